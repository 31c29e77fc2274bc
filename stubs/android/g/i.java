package g;

import android.app.Activity;

/** Stand-in for AppCompatActivity under its minified name: the platform Activity does its work. */
public class i extends Activity {
}
