package org.jetbrains.anko;

import android.view.View;

/**
 * Stand-in for Anko's view property helpers, which no reachable registry serves: sets a view's
 * background colour.
 */
public final class a {
    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }
}
