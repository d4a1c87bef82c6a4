/*
 * Supplies camera boards through a state flow. loadBoards moves the state to loading, fetches
 * board decorations from the API and then sets success, empty or error. Each decoration maps to a
 * board with URL images for its icons and its overlay.
 */
package com.zenbelor.core.recorder.boards

import api.BoardsApi
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.live.BoardIcon
import com.zenbelor.camera.live.boards.Board
import com.zenbelor.camera.live.boards.BoardsProvider
import com.zenbelor.model.boards.BoardDecoration
import image.ImageSource.UrlImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class BoardProviderImpl(
    private val boardsApi: BoardsApi
) : BoardsProvider {
    /**
     * Stays idle until the first load.
     */
    private val boardsState =
        MutableStateFlow<ProviderResult<List<Board>>>(com.zenbelor.camera.core.providers.Idle)

    override fun observeBoards(): StateFlow<ProviderResult<List<Board>>> {
        return boardsState.asStateFlow()
    }

    override suspend fun loadBoards() {
        fetchBoards()
    }

    private suspend fun fetchBoards() {
        boardsState.value = com.zenbelor.camera.core.providers.AsyncLoading()

        flow {
            // A response with no body emits null, which later becomes Empty.
            val response = boardsApi.getBoards().body()
            emit(response?.boards)
        }.catch { cause ->
            boardsState.value = com.zenbelor.camera.core.providers.AsyncError(cause.cause ?: Throwable(cause.message))
        }.collect {
            // Only a null list gives Empty; an empty list from the API still gives a success with
            // no boards.
            if (it != null) {
                boardsState.value =
                    com.zenbelor.camera.core.providers.ProviderSuccess(it.map { boardDecoration -> boardDecoration.toBoardItem() })
            } else {
                boardsState.value = com.zenbelor.camera.core.providers.Empty
            }
        }
    }

    /**
     * The landscape and portrait PNG URLs feed the board icons, and the nested icon's PNG URLs
     * feed the overlay.
     */
    private fun BoardDecoration.toBoardItem(): Board {
        return Board(
            name = name,
            landscapeIcon = UrlImage(landscape.png),
            portraitIcon = UrlImage(portrait.png),
            boardOverlayImage = BoardIcon(
                landscapeImage = UrlImage(icon.landscape.png),
                portraitImage = UrlImage(icon.portrait.png)
            )
        )
    }

}
