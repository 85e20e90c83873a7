/*
 * Read-only payment record: no setters exist, so values can only arrive through reflection such as
 * Gson's, which matches JSON keys to the exact field names; unset strings are null and status
 * false.
 */
package com.MimeDex.model;

public class paymentslistModel {
    String id;
    String payment_request;
    String name;
    String email;
    String phone;
    String amount;
    boolean status;

    public String getId() {
        return id;
    }

    public String getPayment_request() {
        return payment_request;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isStatus() {
        return status;
    }
}
