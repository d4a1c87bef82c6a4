/*
 * Lists editor modes, with NONE meaning that no mode is active.
 */
package com.telriren.texteditor.model

internal enum class TextEditorMode {
    Font,
    TextColor,
    StrokeColor,
    BackgroundColor,
    Alignment,
    NONE
}
