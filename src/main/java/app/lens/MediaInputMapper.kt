/*
 * Turns a media processor input result into an asynchronous media load. A single-item result
 * becomes a MediaSource matching the item's kind, and that source is fetched through the host's
 * media loader. Every other result maps to NeverSingle.
 */
package app.lens

import com.belrorix.camerakit.MediaProcessor
import com.belrorix.camerakit.internal.ImageRotation

class MediaInputMapper<T, R>(
  private val host: LensCore
) : Mapper2<MediaProcessor.Input.Result, Single<*>> {
  override fun apply(inputResult: MediaProcessor.Input.Result): Single<*> {
    return when (inputResult) {
      is MediaProcessor.Input.Result.WithSingleMediaItem -> {
        // The host's state holder must be a MediaComponent, or this cast throws
        // ClassCastException.
        val loader = (host.stateHolder() as MediaComponent).mediaLoader()
        val item = inputResult.item
        // Items that are none of the three kinds below make `error` throw IllegalStateException,
        // including face images that wrap a non-URI image.
        val source: MediaSource = when {
          item is MediaProcessor.Media.Image.Original.ByUri ->
            OriginalImage(
              MediaUri.parse(item.uri.toString()),
              item.height,
              item.width,
              item.rotationDegrees.toRotation()
            )
          // A face image is used only when it wraps an original by-URI image; the face bounds are
          // scaled with that image's width and height.
          item is MediaProcessor.Media.Image.WithFace &&
            item.image is MediaProcessor.Media.Image.Original.ByUri -> {
            val image = item.image as MediaProcessor.Media.Image.Original.ByUri
            WithFaceInfo(
              MediaUri.parse(image.uri.toString()),
              image.height,
              image.width,
              image.rotationDegrees.toRotation(),
              item.face.scaleBounds(image.width, image.height)
            )
          }
          // Video sources use fixed values and normal rotation rather than any size or rotation
          // from the item.
          item is MediaProcessor.Media.Video.Original.ByUri ->
            VideoSource(
              MediaUri.parse(item.uri.toString()),
              0.0f,
              1.0f,
              1.0f,
              ImageRotation.NORMAL
            )
          else -> error("Unexpected media type $item")
        }
        loader.fetchAsync(source)
      }
      else -> NeverSingle.INSTANCE
    }
  }
}
