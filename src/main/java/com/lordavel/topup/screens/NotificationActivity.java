/*
 * Shows a timeline of notifications fetched from a server. onCreate sets up the window's insets
 * handling, builds the endpoint from a colon-separated string returned by the native
 * notifications() method and binds an adapter to notificationList, which the adapter holds by
 * reference. Each onResume shows the loading dialog and sends a fresh uncached GET with the saved
 * token as a bearer header. A reply whose status is true replaces the list contents and refreshes
 * the adapter.
 */
package com.lordavel.topup.screens;

import M.C0_2;
import M.D0_2;
import M.F0_2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lordavel.topup.R;
import com.lordavel.topup.adapters.TimelineNotificationAdapter;
import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.extras.ResponseMsg;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.model.Notifications;
import com.lordavel.topup.utils.Base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationActivity extends g.i {
    public String apiUrl;
    public SharedPreferenceManager prefManager;
    public Loading loadingDialog;
    public ResponseMsg responseHelper;
    public RecyclerView timelineRecycler;
    public TimelineNotificationAdapter timelineAdapter;
    public ArrayList<Notifications> notificationList;

    static {
        // The library must load before notifications() is first called in onCreate, or that call
        // throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private native String notifications();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);

        // Insets controller for the decor view, chosen by API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        e4.c_2 decorHelper = new e4.c_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        r5.m_2 insetsController;
        // For example, on API 28 the second branch picks D0_2; only the API 30+ controller also
        // receives the window through its k field.
        if (sdkInt >= 30) {
            F0_2 controller = new F0_2(window.getInsetsController(), decorHelper);
            insetsController = controller;
            controller.k = window;
        } else {
            insetsController = sdkInt >= 26 ? new D0_2(window, decorHelper) : new C0_2(window, decorHelper);
        }
        insetsController.N(false);
        setContentView(R.layout.activity_notification);

        View mainView = findViewById(R.id.main);
        InsetsApplier insetsListener = new InsetsApplier(3);
        M.H.u(mainView, insetsListener);

        // The native config holds three parts separated by ':'
        String[] config = notifications().split(String.valueOf(':'));

        // Any other part count leaves apiUrl null; the first two parts go through Base.decode and
        // the third is appended as the path.
        if (config.length == 3) {
            String apiKey = config[0];
            String serverUrl = config[1];
            String path = config[2];
            String baseUrl = Base.decode(apiKey, serverUrl);
            apiUrl = baseUrl + path;
        }

        View backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new ActionClickListener(this, 6));

        timelineRecycler = findViewById(R.id.timelineRecycler);
        responseHelper = new ResponseMsg(this);
        loadingDialog = new Loading(this);
        prefManager = new SharedPreferenceManager(this);

        notificationList = new ArrayList<>();
        timelineAdapter = new TimelineNotificationAdapter();
        // The adapter holds this same list, so onResume refills it in place instead of assigning a
        // new one.
        timelineAdapter.notifications = notificationList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        timelineRecycler.setLayoutManager(layoutManager);
        timelineRecycler.setAdapter(timelineAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadingDialog.show();

        // Per-attempt timeout of 10 s, used with Volley's default retry count and backoff
        // multiplier.
        int timeoutMs = 10000;

        Request request =  new JsonObjectRequest(Request.Method.GET, apiUrl, null, new Response.Listener(){

            @Override
            public void onResponse(Object result){
                JSONObject s = (JSONObject) result;
                try {
                    // A false status leaves the current list as it is. An item missing title, body
                    // or time throws JSONException, which skips the adapter refresh and goes to
                    // the catch below.
                    if (s.getBoolean("status")) {
                        JSONArray dataArray = s.getJSONArray("data");
                        notificationList.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject item = dataArray.getJSONObject(i);
                            String title = item.getString("title");
                            String body = item.getString("body");
                            String time = item.getString("time");
                            Notifications notification = new Notifications();
                            notification.title = title;
                            notification.body = body;
                            notification.time = time;
                            notificationList.add(notification);
                        }
                        timelineAdapter.notifyDataSetChanged();
                    }
                    // Posted 100 ms later whether status was true or false; only the JSON error
                    // path dismisses the loading dialog directly in this listener.
                    new Handler().postDelayed(new DelayedTask(8, NotificationActivity.this), 100L);
                } catch (JSONException e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new MobileRechargeHost(this, 7)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley builds the headers, so a token saved after onCreate is still
                // used.
                String token = prefManager.getToken();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        request.setShouldCache(false);
        // A new queue is created on every resume; caching is off for this request, and the queue's
        // cache is cleared right after the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
        requestQueue.getCache().clear();
    }
}
