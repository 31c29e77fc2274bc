package j0;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder under its minified name: a is the row's view, b() its position. */
public class W_2 {
    public final View a;
    public int position = -1;

    public W_2(View view) {
        a = view;
    }

    public final int b() {
        return position;
    }
}
