package j0;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView's adapter observer under its minified name: c(i) re-binds row i. */
public final class y_2 {
    public RecyclerView view;

    public void c(int position) {
        if (view != null) {
            view.bindRow(position);
        }
    }
}
