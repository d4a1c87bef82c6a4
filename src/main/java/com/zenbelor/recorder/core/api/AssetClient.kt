/*
 * Exposes board, frame and emoji lookups as x_2 results by delegating each one to a single
 * AssetService.
 */
package com.zenbelor.recorder.core.api

import com.zenbelor.recorder.core.api.model.AssetResponseModel
import com.zenbelor.recorder.core.api.model.BoardResponse
import com.zenbelor.recorder.core.api.model.FrameResponse
import io.reactivex.x_2

/**
 * AssetClient gets boards, frames and emojis from the static asset host.
 */
object AssetClient {
    /**
     * Created on first access, so the service and its HTTP client are built only once.
     */
    private val api by lazy { RetrofitFactory.createService(AssetService::class.java) }

    fun getBoards(): x_2<BoardResponse> = api.getBoards()

    fun getFrames(): x_2<FrameResponse> = api.getFrames()

    fun getEmojis(): x_2<AssetResponseModel> = api.getEmojis()

}
