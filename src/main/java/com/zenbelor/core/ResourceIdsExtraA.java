/*
 * Holds one int constant, compiled into callers as a literal.
 */
package com.zenbelor.core;

public final class ResourceIdsExtraA {
    public static final int resIdOnly = 2131492883;
}
