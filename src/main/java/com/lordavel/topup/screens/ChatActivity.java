/*
 * Shows a list of admins for the chat screen. onCreate builds the request URL from a native
 * string, wires the back button and binds an adapter to the users list. Every onResume shows the
 * loading view and sends a fresh Volley request, and its success handler, AdminListListener,
 * refills that list. The same list instance is shared by this activity, its adapter and the
 * listener.
 */
package com.lordavel.topup.screens;

import M.C0_2;
import M.D0_2;
import M.F0_2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lordavel.topup.R;
import com.lordavel.topup.adapters.AdminAdapter;
import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.utils.Base;

import java.util.ArrayList;

public class ChatActivity extends g.i {
    public static final int RESULT_NONE;
    public AdminAdapter adminAdapter;
    public ArrayList users;
    public String adminsUrl;
    public RecyclerView messageList;
    public SharedPreferenceManager prefs;
    public Loading loading;

    static {
        RESULT_NONE = 0;
        // The native library must be loaded before admins() is called in onCreate. The static
        // block loads it once, when the class is first initialized.
        System.loadLibrary("native-lib");
    }

    private native String admins();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        e4.c_2 insets = new e4.c_2(decorView);
        int version = Build.VERSION.SDK_INT;

        r5.m_2 controller;
        // The controller class depends on the SDK level: F0_2 with the window's insets controller
        // from 30 up, D0_2 from 26 to 29, and C0_2 below that.
        if (version >= 30) {
            F0_2 modernController = new F0_2(window.getInsetsController(), insets);
            controller = modernController;
            modernController.k = window;
        } else {
            controller = version >= 26 ? new D0_2(window, insets) : new C0_2(window, insets);
        }

        controller.N(false);
        this.setContentView(R.layout.activity_chat);
        View rootView = this.findViewById(R.id.main);
        InsetsApplier insetsListener = new InsetsApplier(23);
        M.H.u(rootView, insetsListener);
        // The native value has three ':'-separated parts: the first two are decoded, the third is appended
        String encodedAdmins = this.admins();
        String[] parts = encodedAdmins.split(":");
        StringBuilder prefix;
        // If the split does not give exactly three parts, adminsUrl stays null and onResume passes
        // null to the request. For "A:B:C" the URL is Base.decode(A, B) followed by C. split drops
        // trailing empty parts, so "A:B:" gives only two parts.
        if (parts.length == 3) {
            prefix = new StringBuilder();
            prefix.append(Base.decode(parts[0], parts[1]));
            prefix.append(parts[2]);
            this.adminsUrl = prefix.toString();
        }
        // Action 2 makes ActionClickListener cast this screen to ChatActivity and finish it.
        this.findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(this, 2));
        this.messageList = this.findViewById(R.id.messageList);
        this.loading = new Loading(this);
        this.prefs = new SharedPreferenceManager(this);
        this.users = new ArrayList();
        // The adapter shares this list instance. AdminListListener clears and refills it in place, so
        // the field must not be reassigned to a new list.
        this.adminAdapter = new AdminAdapter(this, this.users);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        messageList.setLayoutManager(layoutManager);
        messageList.setItemViewCacheSize(13);
        this.messageList.setAdapter(this.adminAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loading.show();
        // Built on every resume, so the list reloads whenever the screen comes back.
        // MobileRechargeHost is given code 1.
        Request request = new AdminListRequest(this, this.adminsUrl, new AdminListListener(this), new MobileRechargeHost(this, 1));

        request.setShouldCache(false);
        // A new queue is created on each resume. Clearing its cache after the add, together with
        // setShouldCache(false), keeps this fetch out of the cache.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(request);
        queue.getCache().clear();
    }

    public final void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
