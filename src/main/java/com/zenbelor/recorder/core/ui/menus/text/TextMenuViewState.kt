package com.zenbelor.recorder.core.ui.menus.text

import androidx.annotation.StringRes
import com.zenbelor.recorder.core.view.live.LiveTextConfig

/**
 * The overall state of the text menu screen.
 *
 * @property title The title of the screen as an @StringRes.
 * @property presets A list of text presets.
 */
data class TextMenuViewState(
    @StringRes val title: Int,
    val presets: List<LiveTextConfig>,
)
