/*
 * Merges several media lists into one list on a copy of a camera roll event.
 */
package app.lens

import com.belrorix.camerakit.internal.gs8

class MediaListMerger<T, R>(val cameraRollEvent: CameraRollEvent) : ValueMapper<Array<Any?>, CameraRollEvent> {

    override fun apply(result: Array<Any?>): CameraRollEvent =
            cameraRollEvent.run {
                // With no inputs the list is gs8.l. Otherwise the lists are joined in array order,
                // for example [[a, b], [c]] gives [a, b, c].
                if (result.isEmpty()) copy(mediaItems = gs8.l)
                else copy(mediaItems = result.map { it as List<MediaDescription> }.flatten())
            }

}
