/*
 * Constants only: a one-element int array and an index into it.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    /**
     * Zero selects the array's single entry, so a[b] is valid.
     */
    public static final int b = 0;
    public static final int[] a = {2130969624};
}
