/*
 * Headless fragment that opens the system content picker and delivers the chosen image or video to
 * a callback. setParams must run before onCreate, which launches the picker from the stored
 * requirements. When the picker returns, the item's MIME type selects image or video wrapping, and
 * the result goes to the pending callback. A cancelled pick (null uri) delivers nothing.
 */
package com.telriren.plugins.lens

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenbelor.camera.commonktx.extension.getImageRotation
import com.belrorix.camerakit.n_2

internal class GalleryMediaPickerFragment : Fragment() {

  private var pendingCallback: lq.a_2<n_2.a_2.b_2>? = null

  private var requirements: n_2.a_2.a_3? = null

  private val contentResultLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
      uri?.let {
        val mimeType = context?.contentResolver?.getType(it).orEmpty()

        val result =
          if (isImageMediaType(mimeType)) {
            n_2.b_2.a_2.b_3.a_3(it, -1, -1, it.getImageRotation(requireContext()))
          } else if (isVideoMediaType(mimeType)) {
            n_2.b_2.b_3.a_2.a_3(it, -1L)
          } else {
            // A type that is neither image nor video throws here instead of reaching the callback.
            error("Unexpected mime type $mimeType")
          }

        pendingCallback?.accept(n_2.a_2.b_2.b_3(result))
      }
    }

  private fun launchInputTypeGallery(requirements: n_2.a_2.a_3) {
    // Only c_2 requirements whose a() is not b_3 open the picker; any other combination throws.
    if (requirements is n_2.a_2.a_3.c_2 && requirements.a() !is n_2.a_2.a_3.a_4.b_2.b_3) {
      val inputType = toIntentType(requirements.a())
      contentResultLauncher.launch(inputType)
    } else {
      error("$requirements not supported.")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without requirements, for example when the fragment is recreated, since these fields are not
    // saved in the bundle, no picker is launched.
    val requirementLocal = requirements ?: return
    launchInputTypeGallery(requirementLocal)
  }

  fun setParams(requirements: n_2.a_2.a_3, onResult: lq.a_2<n_2.a_2.b_2>) {
    this.requirements = requirements
    pendingCallback = onResult
  }
}
