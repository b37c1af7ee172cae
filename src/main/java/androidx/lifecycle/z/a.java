/*
 * Exposes one public integer constant that code importing this class reads directly.
 */
package androidx.lifecycle.z;

public final class a {
    public static final int a = 2131231580;
}
