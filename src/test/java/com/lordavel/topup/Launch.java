/*
 * Builds the activity named by the screen system property under Robolectric, with a running
 * StubServer and that server's token stored where the app reads it, then prints what the screen
 * shows. The activity class comes from the app's own manifest, so only declared activities can be
 * opened. After setup, the main looper is pumped for a fixed time so that replies can arrive. The
 * visible view tree is then walked for its texts, and the server is stopped whether or not any
 * step throws.
 */
package com.lordavel.topup;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: serves StubServer at api.server, saves its user's token, opens the screen named by
 * -Dscreen (default MainActivity) and prints what it shows once its requests have finished.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The server is started before the try, so the finally block only stops a server that is
        // actually running.
        StubServer server = new StubServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so the token is already stored when the activity
            // reads it during setup.
            app.getSharedPreferences("user", 0).edit().putString("token", server.token()).commit();
            String name = System.getProperty("screen", "MainActivity");
            Class<? extends Activity> screen = null;
            for (ActivityInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // The leading dot stops partial matches: "MainActivity" matches ".MainActivity"
                // but not ".OtherMainActivity". If several entries match, the last one in the
                // manifest wins.
                if (info.name.endsWith("." + name)) {
                    screen = Class.forName(info.name).asSubclass(Activity.class);
                }
            }
            if (screen == null) {
                throw new IllegalArgumentException("No activity named " + name + " in the manifest");
            }
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Forty rounds of 50 ms real sleep plus 200 ms of looper time give background threads
            // about 2 s and advance the main clock by about 8 s for delayed posts.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
            // Only the most recent toast is printed; earlier ones are not.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first. A view that is INVISIBLE or GONE hides its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView text) {
            // Text wins over hint. An empty field with hint "PIN" prints "[PIN]", and a field with
            // neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(shown);
            }
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
