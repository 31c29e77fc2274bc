/*
 * Loads three notifications from the mock server and checks them in NotificationActivity: the
 * request path and token, the title, body and time shown in the rows, and the timeline lines. The
 * first row should have no line above its marker and the last row none below. A tap on back should
 * finish the activity.
 */
package com.lordavel.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lordavel.topup.screens.NotificationActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends TestSupport {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNotificationsAsATimelineAndGoesBack() throws Exception {
        server.enqueue(json(200, "{\"status\":true,\"data\":["
                + "{\"title\":\"Recharge\",\"body\":\"50 sent\",\"time\":\"10:00\"},"
                + "{\"title\":\"Bonus\",\"body\":\"5 added\",\"time\":\"11:00\"},"
                + "{\"title\":\"Notice\",\"body\":\"Maintenance\",\"time\":\"12:00\"}]}"));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        // Waits for the rows and also for the loading dialog to close, since the rows can be bound
        // before the dialog is dismissed.
        waitUntil(() -> activity.timelineRecycler.getChildCount() == 3 && !activity.loadingDialog.dialog.isShowing());
        View first = activity.timelineRecycler.getChildAt(0);
        View last = activity.timelineRecycler.getChildAt(2);
        assertEquals("Recharge", text(first, R.id.titleView));
        assertEquals("50 sent", text(first, R.id.bodyView));
        assertEquals("10:00", text(first, R.id.timeView));
        assertEquals("Notice", text(last, R.id.titleView));
        TimelineView firstLine = first.findViewById(R.id.timelineView);
        TimelineView lastLine = last.findViewById(R.id.timelineView);
        // In the TimelineView here, p draws the line above the marker and q the line below. The
        // middle row's lines are not checked.
        assertFalse(firstLine.p);
        assertTrue(firstLine.q);
        assertTrue(lastLine.p);
        assertFalse(lastLine.q);
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/notifications", request.getPath());
        assertEquals("Bearer " + TOKEN, request.getHeader("Authorization"));

        activity.findViewById(R.id.backBtn).performClick();
        // Checks that the back button calls finish().
        assertTrue(activity.isFinishing());
    }
}
