/*
 * Adds only a static flag b, false at start, to o.
 */
package android.support.v4.d;

class p extends o {
    static boolean b = false;
}
