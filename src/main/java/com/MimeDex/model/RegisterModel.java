/*
 * Carries registration details as Strings for Gson serialization. Each field carries a
 * @SerializedName equal to its own name, so the JSON keys stay fixed even if a field is renamed or
 * a field-naming policy is set on the Gson instance. Amount is also a String, so no numeric check
 * happens here.
 */
package com.MimeDex.model;

import com.google.gson.annotations.SerializedName;

public class RegisterModel {
    @SerializedName("PlanId")
    String PlanId;
    @SerializedName("PlanName")
    String PlanName;
    @SerializedName("ExchangeId")
    String ExchangeId;
    @SerializedName("ExchangeName")
    String ExchangeName;
    @SerializedName("Name")
    String Name;
    @SerializedName("EmailId")
    String EmailId;
    @SerializedName("Mobile")
    String Mobile;
    @SerializedName("Country")
    String Country;
    @SerializedName("State")
    String State;
    @SerializedName("City")
    String City;
    @SerializedName("UserName")
    String UserName;
    @SerializedName("Password")
    String Password;
    @SerializedName("Amount")
    String Amount;

    /**
     * Arguments map by position. The fifth, named userName, fills Name, and the eleventh,
     * userName2, fills UserName, so the value meant for Name must be passed fifth and the one for
     * UserName eleventh.
     */
    public RegisterModel(String planId, String planName, String exchangeId, String exchangeName, String userName, String emailId, String mobile, String country, String state, String city, String userName2, String password, String amount) {
        PlanId = planId;
        PlanName = planName;
        ExchangeId = exchangeId;
        ExchangeName = exchangeName;
        Name = userName;
        EmailId = emailId;
        Mobile = mobile;
        Country = country;
        State = state;
        City = city;
        UserName = userName2;
        Password = password;
        Amount = amount;
    }
}
