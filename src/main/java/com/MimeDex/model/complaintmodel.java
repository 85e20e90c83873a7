/*
 * Bundles a complaint for sending. The constructor sets all seven text fields at once, and Gson
 * writes each one under the key named in its SerializedName annotation.
 */
package com.MimeDex.model;

import com.google.gson.annotations.SerializedName;

public class complaintmodel {

    @SerializedName("LoginId")
    String LoginId;

    @SerializedName("SubscriptionId")
    String SubscriptionId;

    @SerializedName("Name")
    String Name;

    @SerializedName("Email")
    String Email;

    @SerializedName("Mobile")
    String Mobile;

    @SerializedName("Subject")
    String Subject;

    @SerializedName("Comments")
    String Comments;


    /**
     * No getters exist, so after construction the values can be reached only from this package or
     * by reflection, as Gson does when serialising.
     */
    public complaintmodel(String loginId, String subscriptionId, String name, String email, String mobile, String subject, String comments) {
        LoginId = loginId;
        SubscriptionId = subscriptionId;
        Name = name;
        Email = email;
        Mobile = mobile;
        Subject = subject;
        Comments = comments;
    }


}
