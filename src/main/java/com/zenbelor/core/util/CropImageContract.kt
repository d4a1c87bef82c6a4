/*
 * Launches CropImageActivity for the given file with a fixed 1:1 ratio and reports the outcome as
 * a Boolean.
 */
package com.zenbelor.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

class CropImageContract : ActivityResultContract<File, Boolean?>() {

    override fun createIntent(context: Context, input: File): Intent {
        return CropImageActivity.createIntent(context, input, "1:1")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        // Null unless the result is RESULT_OK and carries an intent; otherwise the EXTRA_CROPPED
        // flag, which defaults to false.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getBooleanExtra("EXTRA_CROPPED", false)
        } else null
    }
}
