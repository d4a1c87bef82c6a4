/*
 * A suspend job that collects the provider's boards flow and routes each result into the drawer
 * through a BoardClickCollector.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.live.boards.BoardsProvider
import kotlinx.coroutines.CoroutineScope

internal class BoardClickJob(private val boardsProvider: BoardsProvider,
                             private val viewModel: CaptureViewModel) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    boardsProvider.boards.collect(BoardClickCollector(viewModel))
  }

}
