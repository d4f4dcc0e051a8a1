/*
 * Adds nothing to t; k picks it on API 21 and up.
 */
package android.support.v4.d;

final class u extends t {
}
