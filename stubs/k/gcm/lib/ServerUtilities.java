// Stand-in for the push-registration library, which is not served here: it registers nothing and
// reaches no network, and only logs that registration was asked for.
package k.gcm.lib;

import android.content.Context;
import android.util.Log;

public final class ServerUtilities {

    private static final String TAG = "ServerUtilities";

    public static void registerWithGCM(Context context) {
        Log.i(TAG, "push registration asked for " + context.getPackageName() + "; stand-in, nothing registered");
    }
}
