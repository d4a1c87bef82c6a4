/*
 * Holds two int constants named after their own values, with no constant for the value between
 * them.
 */
package com.belrorix.camerakit;

public final class ResourceIdsAlt {

    public static final int ID_2132083330 = 2132083330;

    public static final int ID_2132083332 = 2132083332;
}
