/*
 * Lens owner kinds: UserGenerated and its V2 variant.
 */
package com.belrorix.camerakit.internal;

public enum LensOwnerType {
    UserGenerated,
    UserGeneratedV2
}
