/*
 * Drives the home screen and the mobile-banking top-up flow under Robolectric, with the mock
 * server answering each request. Helpers build the home screen from one queued reply, build a
 * MobileBanking screen from a ready intent, and open its PIN dialog. The tests then check the form
 * values the confirm listener holds, the request it sends, and how success, refusal and server
 * errors are shown.
 */
package com.lordavel.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavel.topup.fragments.HomeFragment;
import com.lordavel.topup.screens.MobileBanking;
import com.lordavel.topup.screens.PurchaseConfirmActivity;
import com.lordavel.topup.screens.TopUpClickListener;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMobileBankingTest extends TestSupport {
    /**
     * Queues a home reply with balance 1500.00 and two services, then waits until both service
     * rows exist, so callers start with a filled screen.
     */
    private MainActivity home() throws Exception {
        server.enqueue(json(200, "{\"status\":true,\"data\":{\"balance\":\"1500.00\",\"mbanking\":["
                + "{\"id\":3,\"name\":\"bKash\",\"icon\":\"b.png\"},{\"id\":4,\"name\":\"Nagad\",\"icon\":\"n.png\"}]}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup services = activity.findViewById(R.id.serviceList);
        waitUntil(() -> services.getChildCount() == 2);
        return activity;
    }

    /**
     * The short class name is relative to the app package, so screens come back as ".screens.Name"
     * and the home screen as ".MainActivity".
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeShowsTheBalanceTheServicesAndAButtonPerScreen() throws Exception {
        MainActivity activity = home();

        // The balance is also kept in a static field on HomeFragment, which other screens can
        // read.
        assertEquals("1500.00", HomeFragment.balance);
        assertEquals("Balance: ৳1500.00", ((TextView) activity.findViewById(R.id.balanceText)).getText().toString());
        ViewGroup services = activity.findViewById(R.id.serviceList);
        assertEquals("Nagad", ((TextView) services.getChildAt(1)).getText().toString());
        assertEquals("Bearer " + TOKEN, server.takeRequest().getHeader("Authorization"));
        // The names are in the order of the children of screenButtons. Child i must open
        // screens[i].
        String[] screens = {"MobileRechargeActivity", "AddMoney", "NotificationActivity", "Complain", "ChatActivity",
                "CompanyActivity", "History", "InstallmentsActivity", "LoanRecordsActivity"};
        ViewGroup buttons = activity.findViewById(R.id.screenButtons);
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(".screens." + screens[i], startedClass(activity));
        }
    }

    @Test
    public void aServiceTapOpensItsTopUp() throws Exception {
        MainActivity activity = home();

        ((ViewGroup) activity.findViewById(R.id.serviceList)).getChildAt(0).performClick();

        // Row 0 is bKash, so the intent carries its id 3, its name and icon, and the home balance.
        Intent topUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileBanking.class.getName(), topUp.getComponent().getClassName());
        assertEquals("1500.00", topUp.getStringExtra("balance"));
        assertEquals(3, topUp.getIntExtra("mId", 0));
        assertEquals("bKash", topUp.getStringExtra("sName"));
        assertEquals("b.png", topUp.getStringExtra("sIcon"));
    }

    /**
     * Builds the intent a home tap would send, then fills the number and amount so that each test
     * starts from a filled form.
     */
    private static MobileBanking topUp() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MobileBanking.class)
                .putExtra("balance", "800").putExtra("mId", 3).putExtra("sName", "bKash").putExtra("sIcon", "b.png");
        MobileBanking activity = Robolectric.buildActivity(MobileBanking.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.numberInput)).setText("01812345678");
        ((EditText) activity.findViewById(R.id.amountInput)).setText("300");
        return activity;
    }

    /**
     * Every submit tap creates a new dialog, so the latest dialog is the one just opened, and its
     * PIN field is set before it is returned.
     */
    private static Dialog pinDialog(MobileBanking activity, String pin) {
        activity.findViewById(R.id.submitButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinInput)).setText(pin);
        return dialog;
    }

    @Test
    public void mobileBankingTakesTheFormIntoThePinDialog() {
        MobileBanking activity = topUp();
        assertEquals("bKash", ((TextView) activity.findViewById(R.id.serviceName)).getText().toString());
        assertEquals("Balance: ৳800", ((TextView) activity.findViewById(R.id.balanceText)).getText().toString());
        // Picking the agent radio before submit makes the listener's type "agent".
        activity.findViewById(R.id.agentRadio).performClick();

        Dialog dialog = pinDialog(activity, "");

        assertTrue(dialog.isShowing());
        // The listener is read straight from the confirm button to show that it received the form
        // values when submit was tapped, before any PIN check.
        TopUpClickListener confirm = (TopUpClickListener) shadowOf((android.view.View) dialog.findViewById(R.id.confirmButton)).getOnClickListener();
        assertEquals("bKash", confirm.bankName);
        assertEquals("agent", confirm.type);
        assertEquals("01812345678", confirm.number);
        assertEquals("300", confirm.amount);
    }

    @Test
    public void confirmSendsTheTopUpAndShowsItsOutcome() throws Exception {
        MobileBanking activity = topUp();
        // A five-digit PIN is refused on the field itself, and the request count of zero shows
        // that nothing was sent.
        Dialog dialog = pinDialog(activity, "12345");
        EditText pin = dialog.findViewById(R.id.pinInput);
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("৬ সংখ্যার পিন দিন", String.valueOf(pin.getError()));
        assertEquals(0, server.getRequestCount());

        // With six digits the request goes out. A status true reply closes the dialog and opens
        // the confirmation screen with amount 300.
        server.enqueue(json(200, "{\"status\":true,\"message\":\"ok\"}"));
        pin.setText("123456");
        dialog.findViewById(R.id.confirmButton).performClick();
        waitUntil(() -> !dialog.isShowing());
        Intent confirmed = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseConfirmActivity.class.getName(), confirmed.getComponent().getClassName());
        assertEquals("300", confirmed.getStringExtra("amount"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /api/mobile-banking HTTP/1.1", request.getRequestLine());
        assertEquals("Bearer " + TOKEN, request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The radio was not touched here, so the body's type is "personal".
        assertEquals("bKash 01812345678 300 personal 123456", body.getString("mbank_name") + " " + body.getString("number")
                + " " + body.getString("amount") + " " + body.getString("type") + " " + body.getString("pin"));

        // A new dialog is opened for the refusal. The status false message is shown on its PIN
        // field, the dialog stays open, and the loading closes.
        Dialog retry = pinDialog(activity, "654321");
        server.enqueue(json(200, "{\"status\":false,\"message\":\"Wrong PIN\"}"));
        retry.findViewById(R.id.confirmButton).performClick();
        EditText retryPin = retry.findViewById(R.id.pinInput);
        waitUntil(() -> "Wrong PIN".equals(String.valueOf(retryPin.getError())) && !activity.loading.dialog.isShowing());
        assertTrue(retry.isShowing());

        // A 500 reply goes to the error listener, which closes the loading and shows "Server
        // error: " with the code.
        server.enqueue(json(500, "{}"));
        retry.findViewById(R.id.confirmButton).performClick();
        waitUntil(() -> "Server error: 500".equals(ShadowToast.getTextOfLatestToast()) && !activity.loading.dialog.isShowing());
    }

    /**
     * Opens the confirmation screen directly with amount 300, then checks that its Home button
     * starts MainActivity and finishes the screen.
     */
    @Test
    public void purchaseConfirmationShowsTheAmountAndGoesHome() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PurchaseConfirmActivity.class)
                .putExtra("amount", "300");
        PurchaseConfirmActivity activity = Robolectric.buildActivity(PurchaseConfirmActivity.class, intent).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.infoText)).getText().toString().contains("300"));

        activity.findViewById(R.id.backBtn).performClick();

        assertEquals(".MainActivity", startedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
