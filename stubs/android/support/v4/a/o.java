// Stand-in for the support library's fragment manager, handed on to the platform's
// android.app.FragmentManager of the activity it was made for.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

public final class o {

    private final Activity activity;

    public o(Activity activity) {
        this.activity = activity;
    }

    /** Begins a transaction; the platform's manager is asked for only now. */
    public Transaction a() {
        return new Transaction(activity.getFragmentManager().beginTransaction());
    }

    public static final class Transaction {

        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Adds the fragment to the container view. */
        public Transaction a(int containerId, Fragment fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        /** Commits the transaction. */
        public int b() {
            return transaction.commit();
        }
    }
}
