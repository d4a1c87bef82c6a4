/*
 * Turns an upload-theme event into a call to the fragment's onUploadThemeClicked.
 */
package com.zenbelor.core.group

import kotlin.jvm.functions.Function0

internal class GroupThemePickerUploadThemeListener(
    private val fragment: GroupThemePickerFragment
) : Function0<Unit> {

    override fun invoke() {
        this.fragment.onUploadThemeClicked()
    }
}
