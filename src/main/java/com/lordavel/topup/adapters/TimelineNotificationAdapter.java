/*
 * Shows notifications as a vertical timeline and gives each row a view type based on its place in
 * the list, so the first, last, only and middle rows are built differently. c picks the type. g
 * inflates a row and sets the TimelineView's p and q from that type, and f fills in the title,
 * body and time. notifications must be assigned before the list is shown, because a() reads its
 * size.
 */
package com.lordavel.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.lordavel.topup.R;
import com.lordavel.topup.model.Notifications;

import j0.W_2;
import j0.x_2;

import java.util.ArrayList;

public class TimelineNotificationAdapter extends x_2 {

    public ArrayList notifications;

    @Override
    public int a() {
        return notifications.size();
    }

    // 1 for the first item, 2 for the last, 3 for a single item, 0 otherwise
    @Override
    public int c(int position) {
        int size = notifications.size();
        // With four items, position 0 gives 1, positions 1 and 2 give 0, and position 3 gives 2.
        // With one item, position 0 gives 3.
        int lineType = 1;
        if (size == 1) {
            lineType = 3;
        } else if (position != 0) {
            lineType = position == size - 1 ? 2 : 0;
        }
        return lineType;
    }

    @Override
    public void f(W_2 holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Notifications p = (Notifications) notifications.get(position);
        vh.titleView.setText(p.title);
        vh.bodyView.setText(p.body);
        vh.timeView.setText(p.time);
    }

    @Override
    public W_2 g(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_notifications, parent, false);

        ViewHolder vh = new ViewHolder(view);
        vh.titleView = view.findViewById(R.id.titleView);
        vh.bodyView = view.findViewById(R.id.bodyView);
        vh.timeView = view.findViewById(R.id.timeView);

        TimelineView timeline = view.findViewById(R.id.timelineView);
        // The view type is fixed when the row is inflated. Type 1 clears p and sets q, type 2 does
        // the reverse, type 3 clears both, and any other type sets both. b() is then called once
        // both are set.
        if (viewType == 1) {
            timeline.p = false;
            timeline.q = true;
        } else if (viewType == 2) {
            timeline.p = true;
            timeline.q = false;
        } else if (viewType == 3){
            timeline.p = false;
            timeline.q = false;
        }
        else {
            timeline.p = true;
            timeline.q = true;
        }
        timeline.b();
        return vh;
    }


    public class ViewHolder extends W_2 {

        public TextView titleView;
        public TextView bodyView;
        public TextView timeView;

        public ViewHolder(View view) {
            super(view);

        }
    }
}
