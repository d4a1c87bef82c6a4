/*
 * A suspend job that asks the boards provider to fetch, but only when the last known result is
 * neither a success nor still loading. This keeps repeated triggers from starting another fetch.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.live.boards.Board
import com.zenbelor.camera.live.boards.BoardsProvider
import kotlinx.coroutines.CoroutineScope

internal class BoardFetchJob(private val asyncBoard: ProviderResult<List<Board>>?,
                             private val boardsProvider: BoardsProvider): suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    // A null result, an error or any other state counts as needing a fetch.
    if (asyncBoard !is ProviderSuccess && asyncBoard !is AsyncLoading) {
      boardsProvider.fetchBoards()
    }
  }
}
