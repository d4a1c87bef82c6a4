/*
 * Returns, on every call, the image picker item stored under the holder's currently selected key,
 * cast to ImageItem.
 */
package com.belrorix.camerakit.internal

import app.lens.ImageItem
import app.lens.ImagePickerItemHolder
import shared.ImagePickerState

class SelectedImageProvider(
    val imagePickerState: ImagePickerState,
    val holder: ImagePickerItemHolder
) : () -> ImageItem {
    override fun invoke(): ImageItem {
        return imagePickerState.items[holder.selectedKey()] as ImageItem
    }
}
