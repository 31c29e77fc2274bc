/*
 * Runs MobileRechargeActivity against the shared mock server. Each test queues the catalog reply
 * before building the activity, because setup sends the catalog request straight away. Once the
 * five operator rows are in, the tests check how number prefixes and taps change the selection,
 * how the form is checked, what the recharge request carries, and which toast each server answer
 * gives. The server hands requests back in the order they were sent, so a test that inspects the
 * recharge request first takes the catalog request off the queue.
 */
package com.lordavel.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavel.topup.screens.MobileRechargeActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeActivityTest extends TestSupport {
    /**
     * The entries differ in shape: Robi has "operator" instead of name and code, and id 15 has
     * only a code. The tests expect "Robi" and the fixed label "Operator" for these two rows.
     */
    private static final String OPERATORS = "{\"status\":true,\"data\":["
            + "{\"id\":11,\"name\":\"Grameenphone\",\"code\":\"GP\"},"
            + "{\"id\":12,\"name\":\"Banglalink\",\"code\":\"BL\"},"
            + "{\"id\":13,\"operator\":\"Robi\"},"
            + "{\"id\":14,\"name\":\"Airtel\",\"code\":\"AT\"},"
            + "{\"id\":15,\"code\":\"TT\"}]}";
    /**
     * The reply must be queued before setup, since the first request to reach the server takes it.
     */
    private MobileRechargeActivity start(String catalog) {
        server.enqueue(json(200, catalog));
        return Robolectric.buildActivity(MobileRechargeActivity.class).setup().get();
    }

    private static MobileRechargeActivity loaded(MobileRechargeActivity activity) throws Exception {
        // Five rows means every catalog entry was bound. Each check also pumps the looper, so the
        // reply gets delivered.
        waitUntil(() -> activity.operatorList.getChildCount() == 5);
        return activity;
    }

    private static String rowName(MobileRechargeActivity activity, int row) {
        // Reads the text shown in the row, not the model, so it also checks how labels are chosen.
        return ((TextView) activity.operatorList.getChildAt(row).findViewById(R.id.operatorName)).getText().toString();
    }

    private static void toastSaid(String text) throws Exception {
        // Only the latest toast counts, so a later, different toast hides an earlier match.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadsTheOperatorsWithTheToken() throws Exception {
        MobileRechargeActivity activity = loaded(start(OPERATORS));

        assertEquals("Grameenphone", rowName(activity, 0));
        assertEquals("Robi", rowName(activity, 2));
        assertEquals("Operator", rowName(activity, 4));
        // The first recorded request is the catalog call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/service-catalog/recharge", request.getPath());
        assertEquals("Bearer " + TOKEN, request.getHeader("Authorization"));
    }

    @Test
    public void withoutATokenNothingIsSent() {
        // Removes the token saved by TestSupport before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
        Robolectric.buildActivity(MobileRechargeActivity.class).setup();

        // No wait is needed here: the toast is shown during setup, and a request count of zero
        // shows the catalog call was skipped.
        assertEquals("Login token not found. Please login again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void theNumberPicksItsOperator() throws Exception {
        MobileRechargeActivity activity = start(OPERATORS);
        // The number is typed before the catalog arrives; the next assert shows it is matched
        // again after loading: 019 gives id 12.
        activity.mobileInput.setText("0191");
        loaded(activity);
        assertEquals(12, activity.selectedOperator.id);

        // Prefix trace: 017 gives 11, 018 gives 13, 015 gives 15 and 016 gives 14. 012, a bare
        // "01" and "88016" give no operator, and the adapter position drops to -1.
        activity.mobileInput.setText("0178");
        assertEquals(11, activity.selectedOperator.id);
        assertEquals(0, activity.operatorAdapter.selectedPosition);
        activity.mobileInput.setText("018");
        assertEquals(13, activity.selectedOperator.id);
        activity.mobileInput.setText("012");
        assertNull(activity.selectedOperator);
        activity.mobileInput.setText("015");
        assertEquals(15, activity.selectedOperator.id);
        activity.mobileInput.setText("01");
        assertNull(activity.selectedOperator);
        activity.mobileInput.setText("016");
        assertEquals(14, activity.selectedOperator.id);
        activity.mobileInput.setText("88016");
        assertNull(activity.selectedOperator);
        assertEquals(-1, activity.operatorAdapter.selectedPosition);
        // Reselects 11 first, so the null below proves that 015 cleared the selection. With entry
        // 15 removed from the list, 015 finds nothing.
        activity.mobileInput.setText("0178");
        activity.operators.remove(4);
        activity.mobileInput.setText("015");
        assertNull(activity.selectedOperator);
    }

    @Test
    public void aTapPicksTheOperator() throws Exception {
        MobileRechargeActivity activity = loaded(start(OPERATORS));

        activity.operatorList.getChildAt(3).performClick();

        assertSame(activity.operators.get(3), activity.selectedOperator);
        assertEquals(3, activity.operatorAdapter.selectedPosition);
        View row = activity.operatorList.getChildAt(3);
        // The tapped row's background is a GradientDrawable filled with #008000.
        assertEquals(Color.parseColor("#008000"), ((GradientDrawable) row.getBackground()).getColor().getDefaultColor());
    }

    private void fill(MobileRechargeActivity activity, String number, String amount, String pin) {
        activity.mobileInput.setText(number);
        activity.amountInput.setText(amount);
        activity.confirmInput.setText(pin);
    }

    @Test
    public void submitSendsTheRechargeAndShowsTheAnswer() throws Exception {
        MobileRechargeActivity activity = loaded(start(OPERATORS));
        // Discards the catalog request, so the next takeRequest returns the recharge request.
        server.takeRequest();
        // The dash and spaces are expected to be stripped, giving 01712345678, while the amount is
        // sent exactly as typed.
        fill(activity, "017-1234 5678", "100.50", "1234");
        server.enqueue(json(200, "{\"status\":true,\"message\":\"Recharge done\"}"));

        activity.submitButton.performClick();
        // The label changes right after the click, before any reply, and goes back once the
        // answer's toast appears.
        assertEquals("PROCESSING...", activity.submitButton.getText().toString());
        toastSaid("Recharge done");
        assertEquals("SUBMIT RECHARGE", activity.submitButton.getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/recharge", request.getPath());
        assertEquals("Bearer " + TOKEN, request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("01712345678", body.getString("number"));
        assertEquals("Grameenphone", body.getString("operator_name"));
        assertEquals("GP", body.getString("sub_operator"));
        // getString also turns a JSON number into text, so this line passes whether the id is sent
        // as 11 or "11".
        assertEquals("11", body.getString("operator_id"));
        assertEquals("GP", body.getString("operator_code"));
        assertEquals("100.50", body.getString("amount"));
        assertEquals("prepaid", body.getString("type"));
        assertEquals("1234", body.getString("pin"));

        // Only the type changes, and the same form is sent again. A status of false with no
        // message gives the fallback "Recharge failed".
        activity.findViewById(R.id.postpaidRadio).performClick();
        server.enqueue(json(200, "{\"status\":false}"));
        activity.submitButton.performClick();
        toastSaid("Recharge failed");
        assertEquals("postpaid", new JSONObject(server.takeRequest().getBody().readUtf8()).getString("type"));
    }

    @Test
    public void submitChecksTheFormInOrder() throws Exception {
        MobileRechargeActivity activity = start(OPERATORS);
        // Before the catalog loads, submit is refused with a toast, ahead of any field check.
        activity.submitButton.performClick();
        assertEquals("Please select operator", ShadowToast.getTextOfLatestToast());
        loaded(activity);
        activity.operatorList.getChildAt(0).performClick();

        // Each row lists the mobile, amount and PIN to enter, the field that should carry the
        // error, and the error text. Each row fills in one more field than the row before, so
        // together they fix the order of the checks.
        String[][] cases = {
                {"", "", "", "mobile", "Enter mobile number"},
                {"0121234567", "", "", "mobile", "Enter valid Bangladesh mobile number"},
                {"01712345678", "", "", "amount", "Enter amount"},
                {"01712345678", "1.2.3", "", "amount", "Invalid amount"},
                {"01712345678", "0", "", "amount", "Amount must be greater than 0"},
                {"01712345678", "10", "", "pin", "Enter PIN"}};
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2]);
            activity.submitButton.performClick();
            EditText field = c[3].equals("mobile") ? activity.mobileInput
                    : c[3].equals("amount") ? activity.amountInput : activity.confirmInput;
            // String.valueOf turns a missing error into "null", which fails with a readable
            // message.
            assertEquals(c[4], String.valueOf(field.getError()));
        }
        // The only request is the catalog call, so no case reached the recharge call.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void loadErrorsAreShown() throws Exception {
        // Each row gives a status code, a body and the expected toast. 404 and 503 put the code in
        // the message, and an empty data list has its own message.
        String[][] cases = {
                {"401", "{}", "Unauthorized. Please login again."},
                {"404", "{}", "Operator API not found (404)."},
                {"503", "{}", "Server error (503). Please try again."},
                {"200", "{\"status\":false,\"message\":\"Catalog closed\"}", "Catalog closed"},
                {"200", "{\"status\":true,\"data\":[]}", "No recharge operator found"}};
        // A new activity is built each round, and each one consumes the next queued reply.
        for (String[] c : cases) {
            server.enqueue(json(Integer.parseInt(c[0]), c[1]));
            Robolectric.buildActivity(MobileRechargeActivity.class).setup();
            toastSaid(c[2]);
        }
    }

    @Test
    public void submitErrorsAreShown() throws Exception {
        MobileRechargeActivity activity = loaded(start(OPERATORS));
        fill(activity, "01712345678", "50", "9999");
        // 401 and 500 show fixed texts whatever the server says, while 422 shows the server's
        // message.
        String[][] cases = {
                {"401", "{\"message\":\"bad token\"}", "Unauthorized. Please login again."},
                {"422", "{\"message\":\"Wrong PIN\"}", "Wrong PIN"},
                {"500", "{\"message\":\"boom\"}", "Server error. Please try again."}};
        for (String[] c : cases) {
            server.enqueue(json(Integer.parseInt(c[0]), c[1]));
            activity.submitButton.performClick();
            toastSaid(c[2]);
        }

        // With the server stopped, the call fails to connect, the toast starts with "Network
        // error: ", and the button label is restored.
        server.shutdown();
        activity.submitButton.performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Network error: "));
        assertEquals("SUBMIT RECHARGE", activity.submitButton.getText().toString());
    }
}
