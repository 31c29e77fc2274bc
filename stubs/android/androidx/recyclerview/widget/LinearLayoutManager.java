package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for LinearLayoutManager: it only carries the list's orientation. */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }
}
