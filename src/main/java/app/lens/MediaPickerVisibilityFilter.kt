/*
 * Filters carousel events by the media type of their picker request.
 */
package app.lens

import com.belrorix.camerakit.internal.ds5

class MediaPickerVisibilityFilter<T>(val config: ds5) : EventPredicate<T> {
    override fun test(event: T): Boolean {
        val mediaType = (((event as CarouselEvent).value as InterfaceRequest).control() as MediaPickerControl).mediaType
        // An event passes when config.o is false, or when its media type is not in
        // imageCapabilities.
        return !config.o || !ImageCapabilities.imageCapabilities.contains(mediaType)
    }
}
