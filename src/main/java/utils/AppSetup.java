/*
 * Keeps the application context rather than the one passed in, so a given activity is not held.
 */
package utils;

import android.content.Context;

/**
 * The one setup object that MyApplication keeps for the whole process. It holds the application
 * context.
 */
public class AppSetup {
    private final Context context;

    public AppSetup(Context context) {
        this.context = context.getApplicationContext();
    }
}
