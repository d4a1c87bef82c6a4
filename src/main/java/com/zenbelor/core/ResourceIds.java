/*
 * Re-exposes two color resource ids as named public int constants.
 */
package com.zenbelor.core;

public final class ResourceIds {

    public static final int firstResourceId = R.color.a_color;
    public static final int secondResourceId = R.color.a_color_translucent;
}
