/*
 * Holds one int constant, larger than every value in ResourceIdsMain.
 */
package com.zenbelor.core;

public final class ResourceIdsExtraB {
    public static final int resIdOnly = 2131689473;
}
