/*
 * Lists the agents as one-line rows and hands a tap, by its position, to AdminUserClickListener.
 */
package com.lordavel.topup.adapters;

import android.content.Context;
import android.view.View;

import com.lordavel.topup.model.Users;

import java.util.ArrayList;

/** The agents; a tap opens the chat with that agent. */
public class AdminAdapter extends RowAdapter {
    public final Context context;
    /**
     * The same list object as the base class's items, so changes the owner makes appear after it
     * refreshes the adapter.
     */
    public final ArrayList users;

    public AdminAdapter(Context context, ArrayList users) {
        super(users);
        this.context = context;
        this.users = users;
    }

    @Override
    public String label(Object item) {
        // For an agent with id 7 the row reads "এজেন্ট 7".
        return "এজেন্ট " + ((Users) item).id;
    }

    @Override
    public View.OnClickListener click(int position) {
        return new AdminUserClickListener(this, position);
    }
}
