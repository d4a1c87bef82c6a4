/*
 * When invoked, asks the fragment's view model to tell its listeners to refresh the preview.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

internal class CameraFragmentOnCreateView1(
    private val fragment: CameraFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.notifyPreviewRefresh()
    }
}
