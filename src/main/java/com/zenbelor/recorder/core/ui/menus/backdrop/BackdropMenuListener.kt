/*
 * Told whenever the user picks a backdrop lens, or null for none.
 */
package com.zenbelor.recorder.core.ui.menus.backdrop

import com.zenbelor.recorder.core.model.Lens

interface BackdropMenuListener {

    fun onLensChanged(lens: Lens?)
}
