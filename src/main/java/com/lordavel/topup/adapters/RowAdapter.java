/*
 * A base for the app's one-line lists. It creates each row from item_row, and each bind sets the
 * row's text from label and its tap handler from click.
 */
package com.lordavel.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavel.topup.R;

import j0.W_2;
import j0.x_2;

import java.util.ArrayList;

/** A list of one-line rows: each subclass gives a row's text and what a tap on it does. */
public abstract class RowAdapter extends x_2 {
    /**
     * Kept by reference: owners fill this list and then ask for a refresh, so it must not be
     * replaced.
     */
    public final ArrayList items;

    protected RowAdapter(ArrayList items) {
        this.items = items;
    }

    public abstract String label(Object item);

    public abstract View.OnClickListener click(int position);

    @Override
    public int a() {
        // The row count is the list's current size.
        return items.size();
    }

    @Override
    public void f(W_2 holder, int position) {
        ((TextView) holder.a).setText(label(items.get(position)));
        // A new listener is set on every bind, so a recycled row always acts for its current
        // position.
        holder.a.setOnClickListener(click(position));
    }

    @Override
    public W_2 g(ViewGroup parent, int viewType) {
        // The item_row root must be a TextView, because binding casts the row view to one; it is
        // not attached to parent here.
        return new W_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }
}
