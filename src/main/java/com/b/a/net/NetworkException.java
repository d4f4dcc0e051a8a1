/*
 * Checked exception type with no fields or messages of its own.
 */
package com.b.a.net;

public final class NetworkException extends Exception {
}
