/*
 * Holds two int constants, each equal to the number in its name.
 */
package com.belrorix.camerakit;

public final class ResourceIds {

    public static final int ID_2131951621 = 2131951621;

    public static final int ID_2131951622 = 2131951622;
}
