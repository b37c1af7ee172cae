/*
 * Exposes one public integer constant that callers read directly.
 */
package androidx.lifecycle.a0;

public final class a {
    public static final int a = 2131231582;
}
