/*
 * Carries two text blocks, an about-us section and a privacy policy, each behind a plain getter
 * and setter.
 */
package com.MimeDex.model;

public class privacypolicyModel {

    String WhoAreWe;
    String PrivacyPolicy;

    public String getPrivacyPolicy() {
        return PrivacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        PrivacyPolicy = privacyPolicy;
    }

    public String getWhoAreWe() {
        return WhoAreWe;
    }

    public void setWhoAreWe(String whoAreWe) {
        WhoAreWe = whoAreWe;
    }
}
