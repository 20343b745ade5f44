package app.common;

import android.util.Log;

/**
 * Writes the app's messages to the Android log under one tag.
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
