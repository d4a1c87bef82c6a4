/*
 * Each emitted state, null included, goes to the fragment's handler first, and then the import
 * launcher starts with the view model's current request.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector
import w9.GroupMemberEntryState

class ImportPhotoStateCollector(private val fragment: CaptureFragment) : FlowCollector<GroupMemberEntryState?> {
  override suspend fun emit(value: GroupMemberEntryState?) {
    fragment.apply {
      handleImportPhotoState(value)
      importPhotoLauncher.launch(
        captureViewModel.importPhotoRequest
      )
    }
  }
}
