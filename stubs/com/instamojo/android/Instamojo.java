// Stand-in for the Instamojo billing SDK: no payment provider here, so a payment never completes.
package com.instamojo.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Instamojo {
    public enum Environment { TEST, PRODUCTION }

    public interface InstamojoPaymentCallback {
        void onInstamojoPaymentComplete(String orderID, String transactionID, String paymentID, String paymentStatus);

        void onPaymentCancelled();

        void onInitiatePaymentFailure(String errorMessage);
    }

    private static Instamojo instance;
    private Environment environment = Environment.TEST;

    public static Instamojo getInstance() {
        if (instance == null) instance = new Instamojo();
        return instance;
    }

    public void initialize(Context context, Environment environment) {
        this.environment = environment;
    }

    public void initiatePayment(Activity activity, String orderID, InstamojoPaymentCallback callback) {
        // Every call reports failure on the main thread with a fixed message, whatever the order
        // ID.
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitiatePaymentFailure("Payment could not be completed"));
    }
}
