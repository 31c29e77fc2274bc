package j0;

import android.view.ViewGroup;

/**
 * Stand-in for RecyclerView.Adapter under its minified name: a() counts the rows, c(i) gives row i's
 * type, g(...) makes a row, f(...) binds one; d() and notifyDataSetChanged() rebuild the rows.
 */
public abstract class x_2 {
    public final y_2 a = new y_2();

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(W_2 holder, int position);

    public abstract W_2 g(ViewGroup parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    public final void notifyDataSetChanged() {
        if (a.view != null) {
            a.view.rebuild();
        }
    }
}
