/*
 * Covers choosing a subscription period, listing its plans and paying for one. plansOf starts
 * SubscriptionDetails from a given intent and waits for its plan list to get an adapter and be
 * laid out before any row is clicked. The unpaid test keeps the default billing object and expects
 * only a toast. The paid test swaps Instamojo's static instance for PaidBilling, follows the
 * receipt screen, and checks the account changes in the backend data.
 */
package com.MimeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MimeDex.activity.PaymentReceiptActivity;
import com.MimeDex.activity.PlanListActivity;
import com.MimeDex.activity.SubscriptionDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instamojo.android.Instamojo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendStub;

public class SubscriptionTest extends AppTestBase {
    private static SubscriptionDetails plansOf(Intent intent) {
        SubscriptionDetails plans = start(SubscriptionDetails.class, intent);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        laidOut(plans, R.id.recyclerView);
        return plans;
    }

    /** Billing that completes the payment and, as the provider would, lists it under its token. */
    static class PaidBilling extends Instamojo {
        /**
         * The callback is called before this method returns, with no thread switch. BackendStub's
         * GET v2/payments route strips a Bearer or Token prefix from the Authorization header and
         * lists only entries whose token equals the rest, so this entry is found for TOKEN-1
         * alone.
         */
        @Override
        public void initiatePayment(Activity activity, String orderID, InstamojoPaymentCallback callback) {
            JsonObject p = new JsonObject();
            p.addProperty("token", "TOKEN-1");
            p.addProperty("payment_request", orderID);
            p.addProperty("name", "Demo User");
            p.addProperty("email", "demo@example.com");
            p.addProperty("phone", "+919876543210");
            p.addProperty("status", true);
            p.addProperty("id", "PAY-1");
            p.addProperty("amount", "2999.00");
            BackendStub.data().getAsJsonArray("payments").add(p);
            callback.onInstamojoPaymentComplete(orderID, "TOKEN-1", "PAY-1", "Credit");
        }
    }

    @Test
    public void periodListsItsPlansAndAnUnpaidPaymentStaysOnTheList() {
        logIn("demo", "demo123");
        PlanListActivity periods = start(PlanListActivity.class);
        RecyclerView list = laidOut(periods, R.id.recyclerView);
        // Order matters, since each name is checked against the row at the same index. Row 1,
        // Monthly, is the one opened below.
        String[] names = {"Free Trial", "Monthly", "Quaterly", "Half Yearly", "Yearly"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], ((TextView) row(list, i, R.id.title)).getText().toString());

        // The opened list holds the two Monthly plans, because BackendStub's GetSubscriptionPlans
        // matches Period case-insensitively after trimming.
        row(list, 1, R.id.rlclick).performClick();
        Intent opened = next(periods);
        assertEquals(SubscriptionDetails.class.getName(), opened.getComponent().getClassName());
        SubscriptionDetails plans = plansOf(opened);
        RecyclerView rows = plans.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Equity Monthly", ((TextView) row(rows, 0, R.id.center)).getText().toString());
        assertEquals("Commodity Monthly", ((TextView) row(rows, 1, R.id.center)).getText().toString());
        assertEquals("2499.0", ((TextView) row(rows, 1, R.id.PlanAmount)).getText().toString());

        // With the default billing object, the test expects the toast and no started activity.
        row(rows, 0, R.id.rlsubmit).performClick();
        waitFor(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(plans));
    }

    @Test
    public void paidPaymentOpensTheReceiptWhichChecksAndRecordsIt() throws Exception {
        logIn("demo", "demo123");
        // This replaces the private static instance field, so code that reads it gets PaidBilling.
        // The finally block puts the previous value back, so later tests in the same run get the
        // original object.
        Field field = Instamojo.class.getDeclaredField("instance");
        field.setAccessible(true);
        Object original = field.get(null);
        field.set(null, new PaidBilling());
        try {
            // The intent is built directly with title Monthly instead of going through the period
            // list.
            SubscriptionDetails plans = plansOf(new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetails.class)
                    .putExtra("title", "Monthly"));
            row(plans.findViewById(R.id.recyclerView), 0, R.id.rlsubmit).performClick();
            Intent receipt = next(plans);
            assertEquals(PaymentReceiptActivity.class.getName(), receipt.getComponent().getClassName());
            assertEquals("pay", receipt.getStringExtra("main"));
            // The order token and PlanID both carry 12, the plan of row 0. The same token must
            // later appear as the Id of the recorded payment.
            assertTrue(receipt.getStringExtra("maintoken").startsWith("ORDER-12-"));
            assertEquals("TOKEN-1", receipt.getStringExtra("Authtoken"));
            assertEquals("12", receipt.getStringExtra("PlanID"));

            PaymentReceiptActivity screen = start(PaymentReceiptActivity.class, receipt);
            // The toast text ends with a space and is compared exactly.
            waitFor(() -> "Payment update ".equals(ShadowToast.getTextOfLatestToast()));
            // Only the first account in the data is read, so these checks hold only while the demo
            // login is that entry. BackendStub's PaymentDetail appends each posted body, dated, to
            // the Payments of the account whose RMUserID equals LoginId. On a success status it
            // also sets that account's PlanID and marks it Paid.
            JsonObject account = BackendStub.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
            JsonArray recorded = account.getAsJsonArray("Payments");
            // Exactly one record shows the receipt screen posted the payment once.
            assertEquals(1, recorded.size());
            JsonObject payment = recorded.get(0).getAsJsonObject();
            assertEquals("success", payment.get("PaymentStatus").getAsString());
            assertEquals("PAY-1", payment.get("PaymentId").getAsString());
            assertEquals(receipt.getStringExtra("maintoken"), payment.get("Id").getAsString());
            assertEquals(12, account.get("PlanID").getAsInt());
            assertEquals("Paid", account.get("PaymentStatus").getAsString());
            assertEquals("Equity Monthly", screen.<TextView>findViewById(R.id.plan).getText().toString());
            assertEquals("2999.0", screen.<TextView>findViewById(R.id.amount).getText().toString());
        } finally {
            field.set(null, original);
        }
    }
}
