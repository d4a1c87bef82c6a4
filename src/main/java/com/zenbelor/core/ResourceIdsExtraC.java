/*
 * Holds two int constants; resIdSecond is exactly one above resIdFirst.
 */
package com.zenbelor.core;

public final class ResourceIdsExtraC {
    public static final int resIdFirst = 2131820544;

    public static final int resIdSecond = 2131820545;
}
