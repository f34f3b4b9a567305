// Stand-in for the support library's permission check, handed on to the platform's
// Context.checkPermission for this process.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
