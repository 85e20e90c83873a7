/*
 * Carries updated registration fields plus a subscription ID, all Strings set once by the
 * constructor. There are no getters, so afterward only code in this package can read them.
 */
package com.MimeDex.model;

public class RegisterupdateModel {
    String PlanId;
    String PlanName;
    String Name;
    String EmailId;
    String Mobile;
    String Country;
    String State;
    String City;
    String SubscriptionId;

    public RegisterupdateModel(String planId, String planName, String name, String emailId, String mobile, String country, String state, String city, String subscriptionId) {
        PlanId = planId;
        PlanName = planName;
        Name = name;
        EmailId = emailId;
        Mobile = mobile;
        Country = country;
        State = state;
        City = city;
        SubscriptionId = subscriptionId;

    }
}
