// Stand-in for the support library's activity base: a platform Activity whose
// getSupportFragmentManager() gives its fragment manager, usable before onCreate.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
