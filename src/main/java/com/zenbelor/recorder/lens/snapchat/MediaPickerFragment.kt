/*
 * Headless fragment that opens the system content picker and converts the chosen Uri into an image
 * or video media object for the callback stored by requestMedia. The launcher is registered while
 * the fragment is constructed, and requestMedia launches it using the mime filter derived from the
 * requirements.
 */
package com.zenbelor.recorder.lens.snapchat

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenbelor.recorder.core.extension.getExifRotation
import com.belrorix.camerakit.e_2
import rf.a_2

class MediaPickerFragment : Fragment() {

    @Volatile
    private var resultCallback: a_2<e_2.a_2.b_2>? = null

    /**
     * A cancelled pick yields a null uri, in which case the callback is never invoked.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            // A null resolver or unknown type becomes "", which matches neither check and reaches
            // the exception branch. "image/png" takes the image branch.
            val mimeType = context?.contentResolver?.getType(it).orEmpty()
            val media = when {
                mimeType.isImageMimeType() -> {
                    // The EXIF rotation is read so the image media carries its stored orientation.
                    val rotation = it.getExifRotation(requireContext())
                    e_2.b_2.a_2.b_3.a_3(it, -1, -1, rotation)
                }
                mimeType.isVideoMimeType() -> {
                    e_2.b_2.b_3.a_2.a_3(it, -1)
                }
                else -> throw IllegalStateException("Unexpected mime type $mimeType")
            }
            // The media is wrapped in b_3 before being delivered to the latest callback.
            resultCallback?.accept(e_2.a_2.b_2.b_3(media))
        }
    }

    fun requestMedia(
        requirements: e_2.a_2.a_3,
        onResult: a_2<e_2.a_2.b_2>
    ) {
        resultCallback = onResult
        // Only c_2 requirements whose a() is not b_2.b_3 are launched. Anything else throws after
        // the callback has already been stored.
        if (requirements is e_2.a_2.a_3.c_2 &&
            requirements.a() !is e_2.a_2.a_3.a_4.b_2.b_3
        ) {
            val mimeType = requirements.a().getMimeType()
            pickMediaLauncher.launch(mimeType)
        } else {
            throw IllegalStateException("$requirements not supported.")
        }
    }

    override fun onStart() = super.onStart()

    override fun onStop() = super.onStop()
}
