/*
 * Turns each emitted board result into drawer contents. Success and error each replace the drawer
 * contents, and any other result, such as loading, leaves the drawer as it is.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.live.boards.Board
import drawer.DrawerContent
import drawer.PhotoImport
import drawerdata.BoardsRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow collector that consumes provided boards, showing them in the drawer after a leading
 * [PhotoImport.Config] entry, or showing the error when loading failed.
 */
internal class BoardClickCollector(private val viewModel: CaptureViewModel) : FlowCollector<ProviderResult<List<Board>>> {

  /**
   * Called once per emission of the collected flow, so the drawer is updated again for every new
   * result.
   */
  override suspend fun emit(value: ProviderResult<List<Board>>) {
    value.handleBoards()
  }

  private fun ProviderResult<List<Board>>.handleBoards() {
    when(this) {
      is ProviderSuccess -> {
        // The import entry always comes first, so a result with two boards gives a three-item
        // list.
        val list = listOf(PhotoImport.Config(Board::class)) + value
        DrawerContent.Items(
          BoardsRequest.Loaded(list)
        ).also {
          viewModel.showDrawer(it)
        }
      }
      is AsyncError -> {
        // The error from the result is passed on unchanged to the failed request.
        DrawerContent.Items(
          BoardsRequest.Failed(this.error)
        ).also {
          viewModel.showDrawer(it)
        }
      }
      else -> Unit
    }

  }
}
