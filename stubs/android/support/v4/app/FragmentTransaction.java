// Stand-in for the support library's fragment transaction, handed on to the platform's
// android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.Fragment;

public final class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container view. */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
