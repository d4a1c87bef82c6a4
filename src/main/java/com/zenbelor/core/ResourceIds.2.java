/*
 * Holds two int constants; secondStringId is 15 above firstStringId.
 */
package com.zenbelor.core;

public final class ResourceIds {

    public final static int firstStringId = 2131951618;

    public final static int secondStringId = 2131951633;

}
