/*
 * Carries one payment's identifiers, status and plan amount, all as Strings, set only through the
 * constructor. There are no getters, so after construction only code in this package can read or
 * change the fields.
 */
package com.MimeDex.model;

public class PaymentDetailModel {
    String LoginId;
    String TransactionId;
    String Id;
    String PaymentId;
    String PaymentStatus;
    String SubscriptionId;
    String PlanId;
    String PlanAmount;

    public PaymentDetailModel(String loginId, String transactionId, String id, String paymentId, String paymentStatus, String subscriptionId, String planId, String planAmount) {
        LoginId = loginId;
        TransactionId = transactionId;
        Id = id;
        PaymentId = paymentId;
        PaymentStatus = paymentStatus;
        SubscriptionId = subscriptionId;
        PlanId = planId;
        PlanAmount = planAmount;
    }
}
