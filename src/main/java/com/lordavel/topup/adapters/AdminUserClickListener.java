/*
 * Opens MessageActivity for the user at a fixed adapter position, passing a constant display name
 * and that user's id as extras.
 */
package com.lordavel.topup.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lordavel.topup.model.Users;
import com.lordavel.topup.screens.MessageActivity;

public final class AdminUserClickListener implements View.OnClickListener {
    public final AdminAdapter adapter;
    public final int position;

    public AdminUserClickListener(AdminAdapter adminAdapter, int position) {
        this.adapter = adminAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdminAdapter adminAdapter = this.adapter;
        Context context = adminAdapter.context;
        // The index is fixed when the listener is made, but the user is looked up in users only
        // when the row is clicked.
        context.startActivity(new Intent(context, MessageActivity.class).putExtra("name", "এজেন্ট").putExtra("id", ((Users) adminAdapter.users.get(this.position)).id));
    }
}
