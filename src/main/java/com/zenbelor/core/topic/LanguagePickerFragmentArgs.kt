/*
 * Reads the language picker's navigation argument from a Bundle into an immutable holder.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.Language
import java.io.Serializable

data class LanguagePickerFragmentArgs(
    val language: Language?
) : NavArgs {

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): LanguagePickerFragmentArgs {
            // Setting the class loader lets the stored Language be unmarshalled from the bundle.
            bundle.classLoader = LanguagePickerFragmentArgs::class.java.classLoader
            val __language : Language?
            if (bundle.containsKey("language")) {
                // A Language type that is neither Parcelable nor Serializable is rejected with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Language::class.java) ||
                    Serializable::class.java.isAssignableFrom(Language::class.java)) {
                    __language = bundle.get("language") as Language?
                } else {
                    throw UnsupportedOperationException(Language::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else
            {
                throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
            }
            return com.zenbelor.core.topic.LanguagePickerFragmentArgs(__language)
        }
    }

}
