/*
 * Runs the agents, company, support and notification screens against the mock server. It checks
 * what each screen shows after its fetch, what taps then open, and that a failed fetch closes the
 * screen's loading dialog and shows the error toast. A shared helper finds each screen's loading
 * dialog through its public field name.
 */
package com.lordavel.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.screens.ChatActivity;
import com.lordavel.topup.screens.CompanyActivity;
import com.lordavel.topup.screens.Complain;
import com.lordavel.topup.screens.MessageActivity;
import com.lordavel.topup.screens.NotificationActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The agents, company, support and notifications screens, which fetch through Volley. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends TestSupport {
    /**
     * Two agents with ids 7 and 9. Row 1 must map to id 9.
     */
    private static final String ADMINS = "{\"status\":true,\"data\":[{\"id\":7,\"name\":\"A\"},{\"id\":9,\"name\":\"B\"}]}";

    @Test
    public void agentsListOpensAChatAndRefreshesOnResume() throws Exception {
        server.enqueue(json(200, ADMINS));
        // The controller is kept so that later pause and resume calls can trigger new fetches on
        // the same screen.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class).setup();
        ChatActivity activity = controller.get();
        waitUntil(() -> activity.messageList.getChildCount() == 2 && !activity.loading.dialog.isShowing());
        assertEquals("Bearer " + TOKEN, server.takeRequest().getHeader("Authorization"));

        activity.messageList.getChildAt(1).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The name extra is a fixed label, not the agent's name "B" from the data.
        assertEquals("এজেন্ট", chat.getStringExtra("name"));
        assertEquals(9, chat.getIntExtra("id", 0));

        server.enqueue(json(200, ADMINS));
        // A resume fetches again. Two rows after the second identical reply show that the list is
        // replaced, not added to.
        controller.pause().resume();
        waitUntil(() -> server.getRequestCount() == 2 && !activity.loading.dialog.isShowing());
        assertEquals(2, activity.messageList.getChildCount());

        // A status false reply must still close the loading dialog.
        server.enqueue(json(200, "{\"status\":false}"));
        controller.pause().resume();
        waitUntil(() -> server.getRequestCount() == 3 && !activity.loading.dialog.isShowing());

        // A status true reply with an empty data array leads to the toast "No data found error 1".
        server.enqueue(json(200, "{\"status\":true,\"data\":[]}"));
        controller.pause().resume();
        waitUntil(() -> "No data found error 1".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void companyShowsItsTextAndImages() throws Exception {
        String license = server.url("/img/license.png").toString();
        String certificate = server.url("/img/certificate.png").toString();
        List<String> paths = new ArrayList<>();
        // A dispatcher replaces the queue because the image loads reach the same server, and it
        // records every path in order. Image paths get a body that is not an image.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return request.getPath().startsWith("/img/") ? new MockResponse().setBody("not an image")
                        : json(200, "{\"status\":true,\"data\":{\"trade_license\":\"" + license + "\",\"certificate\":\""
                        + certificate + "\",\"about_company\":\"<b>We</b> top up\"}}");
            }
        });
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        // Three requests are expected: the company data and one load for each image. The HTML
        // about text is shown without its tags, and each image view keeps its URL as a tag.
        waitUntil(() -> paths.size() == 3 && !activity.loading.dialog.isShowing());
        assertEquals("We top up", activity.aboutText.getText().toString());
        assertEquals(license, activity.tradeLicenseImage.getTag());
        assertEquals(certificate, activity.certificateImage.getTag());

        // Tapping the certificate opens an alert and loads that image again as the fourth request.
        // The Close button dismisses the alert once the main looper has run.
        activity.certificateImage.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        waitUntil(() -> paths.size() == 4);
        assertEquals("/img/certificate.png", paths.get(3));
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The license image tap loads its own URL as the fifth request.
        activity.tradeLicenseImage.performClick();
        waitUntil(() -> paths.size() == 5);
        assertEquals("/img/license.png", paths.get(4));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportCardsOpenTheirLinks() throws Exception {
        server.enqueue(json(200, "{\"status\":true,\"data\":{\"messenger\":\"m\",\"telegram\":\"https://t.me/help\","
                + "\"whatsapp\":\"https://wa.me/8801\",\"youtube\":\"y\",\"about\":\"a\"}}"));
        // Only create has run, so the cards have no link yet and a tap starts nothing. The links
        // are set only after the reply arrives once the screen resumes.
        ActivityController<Complain> controller = Robolectric.buildActivity(Complain.class).create();
        Complain activity = controller.get();
        activity.telegramCard.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.start().resume().visible();
        waitUntil(() -> !activity.loading.dialog.isShowing());
        activity.telegramCard.performClick();
        // Telegram and WhatsApp cards each start an ACTION_VIEW intent whose data is the URL from
        // the reply.
        Intent telegram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/help", telegram.getDataString());
        activity.whatsappCard.performClick();
        assertEquals("https://wa.me/8801", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Reads the loading dialog through reflection because the field name differs between screens,
     * then waits until the dialog is hidden and the latest toast starts with the expected text.
     */
    private void failsWithToast(Class<? extends android.app.Activity> screen, String loadingField, String toast)
            throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
        Loading loading = (Loading) screen.getField(loadingField).get(activity);
        waitUntil(() -> !loading.dialog.isShowing() && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
    }

    @Test
    public void failedRequestsHideTheLoadingAndShowTheError() throws Exception {
        // One 500 reply is queued for each of the four screens that follow.
        for (int i = 0; i < 4; i++) {
            server.enqueue(json(500, "{}"));
        }
        failsWithToast(ChatActivity.class, "loading", "Server error: 500");
        failsWithToast(CompanyActivity.class, "loading", "Server error: 500");
        failsWithToast(Complain.class, "loading", "Server error: 500");
        failsWithToast(NotificationActivity.class, "loadingDialog", "Server error: 500");
        // After shutdown there is no HTTP reply at all, so the toast starts with "Network error: "
        // instead of a status code.
        server.shutdown();
        failsWithToast(NotificationActivity.class, "loadingDialog", "Network error: ");
    }
}
