/*
 * Media filter choices: all media, images, images with faces, or videos.
 */
package com.belrorix.camerakit.internal;

public enum MediaType4 {
    ALL_MEDIAS,
    IMAGES,
    IMAGES_WITH_FACES,
    VIDEOS;

}
