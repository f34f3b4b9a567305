// Stand-in for the support library's fragment manager, handed on to the platform's
// android.app.FragmentManager of the activity it was made for.
package android.support.v4.app;

import android.app.Activity;

public final class FragmentManager {

    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction; the platform's manager is asked for only now. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(activity.getFragmentManager().beginTransaction());
    }
}
