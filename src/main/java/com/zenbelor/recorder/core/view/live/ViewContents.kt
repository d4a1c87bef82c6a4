package com.zenbelor.recorder.core.view.live

/**
 * What a live view shows: text with its preset, image contents, or nothing.
 */
sealed class ViewContents {
    class TextViewContents(val text: String?, val preset: LiveTextConfig) : ViewContents()
    class ImageViewContents(val contents: ImageContents) : ViewContents()
    object EmptyContents : ViewContents()

}
