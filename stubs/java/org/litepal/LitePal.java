package org.litepal;

import android.content.Context;

/**
 * Stand-in for the LitePal ORM's entry, which no reachable registry serves: the app only hands it
 * the context, which it keeps.
 */
public final class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
