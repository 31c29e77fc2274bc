package g;

import android.content.DialogInterface;

/** Stand-in for AlertDialog's builder parameters under their minified name: the positive button. */
public final class b_2 {
    public CharSequence g;
    public DialogInterface.OnClickListener h;
}
