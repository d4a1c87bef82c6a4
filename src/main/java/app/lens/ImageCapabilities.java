/*
 * Holds one constant set of the two rg4 values IMAGES and IMAGES_WITH_FACES, built once when the
 * class loads.
 */
package app.lens;

import java.util.Set;

public abstract class ImageCapabilities {
    public static final Set<com.belrorix.camerakit.internal.rg4> IMAGE_TYPES = SetBuilders.setOf(
            new com.belrorix.camerakit.internal.rg4[]{com.belrorix.camerakit.internal.rg4.IMAGES,
                    com.belrorix.camerakit.internal.rg4.IMAGES_WITH_FACES});
}
