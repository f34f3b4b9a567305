// Stand-in for the support library's activity base: a platform Activity whose f() gives its
// fragment manager, usable before onCreate.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.o;

public class e extends Activity {

    public o f() {
        return new o(this);
    }
}
