/*
 * Mirrors three selected booleans into the preset-editor flag of the editor availability state,
 * writing each combined result back through launchSetState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.combine

// The preset editor is visible only while all three source flags are set.
internal suspend fun observeTextPresetEditorVisibility(model: CaptureViewModel) {
    // combine stays silent until every source has emitted once, then recomputes on any later
    // emission.
    combine(
        model.isEditorAllowed().select(EditorAllowed),
        model.editorAvailability().select(EditorAvailabilitySelector),
        model.captureVisibility().select(CaptureVisibilitySelector)
    ) { allowed, available, shown ->
        allowed && available && shown
    }
        .collect { visible ->
            model.editorAvailability().launchSetState {
                copy(isPresetEditorVisible = visible)
            }
        }
}
