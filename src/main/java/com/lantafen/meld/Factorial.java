/*
 * Recursive float factorial; any n of 1 or less, negatives included, yields 1.
 */
package com.lantafen.meld;

public final class Factorial {
	 
	public static float factorial (int n) {
	    return (n <= 1) ? 1 : n * factorial(n - 1);
	}
}
