package com.zenbelor.camera.live.containergroup

import android.graphics.Bitmap
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.stickers.StickerItem
import g9.GroupMetadata
import g9.Transformation
import p8.LiveChild
import p8.LiveContainer
import s7.IdGenerator

/**
 * A view that contains a group of live children and can be manipulated as one.
 */
interface LiveContainerGroup <T : LiveChild> : LiveContainer {

    /**
     * Takes in a metadata representation, and adds and/or removes the appropriate live elements.
     * @param metadata The metadata that defines the current state of the view
     * @param clearFirst Defines if all previous children should be cleared.
     */
    fun restoreFromMetadata(metadata: GroupMetadata, clearFirst: Boolean = false)

    /**
     * Adds a sticker to this container group.
     * @param item The sticker to add.
     * @param isRedo Whether or not this add was from a redo action.
     * @param id The id of the sticker.
     * @param recordInHistory Whether or not this action should be recorded in the history.
     * @param isSelectable If true, allows the user to select the sticker and modify it.
     * @param onAdded Callback for when the sticker is added.
     */
    fun addSticker(
        item: StickerItem,
        isRedo: Boolean = false,
        id: String = IdGenerator.newId(),
        recordInHistory: Boolean = true,
        isSelectable: Boolean = true,
        onAdded: () -> Unit = {}
    )

    /**
     * Removes all [LiveChild]'s from this container group.
     * @param recordInHistory Whether or not this action should be recorded in the history.
     * @param clearRedoStack Whether or not this action should clear the redo stack.
     * @param releaseBitmaps Whether or not to release the bitmaps referenced by the children.
     */
    fun removeAllLiveViews(
        recordInHistory: Boolean = true,
        clearRedoStack: Boolean = true,
        releaseBitmaps: Boolean = false
    ): Boolean

    /**
     * Adds text to this [LiveContainerGroup].
     *
     * @param preset The [LiveTextConfig] appearance preset.
     * @param text Optionally the text to start with.
     * @param isRedo Whether or not this add was from a redo action.
     * @param id The id of the text.
     * @param recordInHistory Whether or not this action should be recorded in the history.
     * @param index optional index representation to insert [LiveChild] at specific position.
     */
    fun addText(
        preset: LiveTextConfig,
        text: String? = null,
        isRedo: Boolean = false,
        id: String = IdGenerator.newId(),
        transformation: Transformation? = null,
        recordInHistory: Boolean = true,
        index: Int? = null,
        selectLiveView: Boolean = true
    )

    /**
     * Adds a bitmap as a sticker.
     * @param bitmap The bitmap to add as a sticker.
     * @param isRedo Whether or not this add was from a redo action.
     * @param id The id of the sticker.
     * @param transformation Transformation values for the [LiveImageView] that should be added
     * @param recordInHistory Whether or not this action should be recorded in the history.
     * @param isSelectable Whether the [LiveImageView] is selectable or not
     * @param index if passed, the element will be added at this position of the list
     * @param showStickerActionMenu if passed, shows the action menu for the [LiveImageView]
     */
    fun addBitmapSticker(
        bitmap: Bitmap,
        isRedo: Boolean = false,
        id: String = IdGenerator.newId(),
        transformation: Transformation? = null,
        recordInHistory: Boolean = true,
        isSelectable: Boolean = true,
        index: Int? = null,
        showStickerActionMenu: Boolean = true
    )

}
