/*
 * Enumerates three color targets: background, text and stroke.
 */
package com.telriren.texteditor.model

enum class TextColorStyle {
    BACKGROUND,
    TEXT,
    STROKE
}
