/*
 * Holds one country name string behind a plain getter and setter.
 */
package com.MimeDex.model;

public class CountryModel {
    String vcrCountry;

    public String getVcrCountry() {
        return vcrCountry;
    }

    public void setVcrCountry(String vcrCountry) {
        this.vcrCountry = vcrCountry;
    }
}
