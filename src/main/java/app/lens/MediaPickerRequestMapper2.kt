/*
 * Maps a lens core and request pair to a stream of picker input. Frame-source requests open a
 * picker source whose input requirement depends on the control's media type, then switch into
 * MediaInputMapper. Other requests give an empty stream.
 */
package app.lens

import com.belrorix.camerakit.e_2.a_2
import com.belrorix.camerakit.internal.vq8
import com.belrorix.camerakit.internal.wq8

class MediaPickerRequestMapper2<T, R>(val mediaPickerSource: a_2) : ValueMapper<Any, Any> {
    override fun apply(triple: Any): Any {
        // Fails with a ClassCastException if the input, or either of its parts, has a different
        // type.
        val pair = triple as wq8<*, *>
        val lensCore = pair.l as LensCore
        val request = pair.m as InterfaceRequest
        return if (isFrameSource(request)) {
            val settings = request.control() as MediaPickerControl
            // Picker media types map to input requirements by declaration order
            val mediaType = when (settings.mediaType.ordinal) {
                // Any ordinal above 3 throws vq8, so adding a new media type needs a new branch
                // here.
                0 -> a_2.a_3.a_4.a_5.a
                1 -> a_2.a_3.a_4.b_2.a_5.a
                2 -> a_2.a_3.a_4.b_2.b_3.a
                3 -> a_2.a_3.a_4.c_2.a_5.a
                else -> throw vq8()
            }
            // Because this is switchMap, a new picker value cancels the media stream of the
            // previous one.
            Observable2.create(
                CameraKitSource(
                    mediaPickerSource,
                    a_2.a_3.c_2(mediaType)
                )
            ).switchMap(MediaInputMapper(lensCore))
        } else {
            EmptyObservable3.EMPTY
        }
    }
}
