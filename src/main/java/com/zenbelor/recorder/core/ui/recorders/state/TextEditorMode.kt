/*
 * Names the text property the editor is changing, parcelled by constant name.
 */
package com.zenbelor.recorder.core.ui.recorders.state

enum class TextEditorMode {
    Font,
    TextColor,
    StrokeColor,
    BackgroundColor,
    Alignment
}
