/*
 * Handles the admin-list response for ChatActivity. When status is true and a data array is
 * present, it rebuilds the activity's shared users list in place and shows the list. After any
 * status that parses, it posts DelayedTask code 1 to run 400 ms later.
 */
package com.lordavel.topup.screens;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lordavel.topup.model.Users;

import org.json.JSONArray;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AdminListListener implements Response.Listener {
    public final ChatActivity activity;

    public AdminListListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            ChatActivity activity;
            // When status is false nothing is changed, but the delayed task below is still posted.
            if (json.getBoolean("status")) {
                boolean hasData = json.has("data");
                if (hasData) {
                    activity = this.activity;
                    // The list is cleared before the length check, so an empty array also leaves
                    // it empty, and the list view's visibility is left unchanged in that case.
                    activity.users.clear();
                    JSONArray admins = json.getJSONArray("data");

                    Log.i("@@@", admins.toString());
                    if (admins.length() > 0) {
                        for (int index = 0; index < admins.length(); ++index) {
                            JSONObject item = admins.getJSONObject(index);
                            Users users = new Users();
                            // Only the id is stored. getString("name") must still succeed, so an
                            // item without a name stops the loop with a JSONException.
                            users.id = item.getInt("id");
                            item.getString("name");
                            activity.users.add(users);
                        }

                        activity.adminAdapter.d();
                        activity.messageList.setVisibility(View.VISIBLE);
                    } else {
                        activity.showToast("No data found error 1");
                    }
                } else {
                    activity = this.activity;
                    activity.showToast("No data found error 2");
                    this.activity.messageList.setVisibility(View.GONE);
                }
            }

            (new Handler()).postDelayed(new DelayedTask(1, this), 400L);
        } catch (JSONException e) {
            // Wrapping the exception makes a malformed response throw out of onResponse, and the
            // delayed task is then never posted.
            throw new RuntimeException(e);
        }
    }
}
