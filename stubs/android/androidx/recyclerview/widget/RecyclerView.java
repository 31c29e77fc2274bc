package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import j0.W_2;
import j0.x_2;

/**
 * Stand-in for RecyclerView, whose AndroidX library needs Android's build tools: a LinearLayout that
 * makes and binds one row for each item of its adapter.
 */
public class RecyclerView extends LinearLayout {
    private x_2 adapter;
    private final ArrayList<W_2> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /**
     * This stub ignores the size, unlike RecyclerView, which keeps that many off-screen rows
     * cached.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setAdapter(x_2 adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        rebuild();
    }

    public void rebuild() {
        removeAllViews();
        holders.clear();
        // Every item gets its own row at once; RecyclerView creates rows only for what is on
        // screen and reuses them.
        for (int i = 0; i < adapter.a(); i++) {
            W_2 holder = adapter.g(this, adapter.c(i));
            holder.position = i;
            holders.add(holder);
            addView(holder.a);
            adapter.f(holder, i);
        }
    }

    public void bindRow(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.f(holders.get(position), position);
        }
    }
}
