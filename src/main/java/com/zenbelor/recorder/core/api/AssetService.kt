/*
 * Declares the Retrofit GET endpoints for boards, frames and emojis, each returning x_2. The paths
 * are relative, so they resolve against the base URL given when RetrofitFactory builds the
 * service.
 */
package com.zenbelor.recorder.core.api

import com.zenbelor.recorder.core.api.model.AssetResponseModel
import com.zenbelor.recorder.core.api.model.BoardResponse
import com.zenbelor.recorder.core.api.model.FrameResponse
import io.reactivex.x_2
import retrofit2.http.GET

/**
 * AssetService declares the endpoints for boards, frames and emojis.
 */
interface AssetService {

    @GET("camera/v2/boards.json")
    fun getBoards(): x_2<BoardResponse>

    @GET("camera/v2/frames.json")
    fun getFrames(): x_2<FrameResponse>

    @GET("segoe_emojis/emojis.json")
    fun getEmojis(): x_2<AssetResponseModel>
}
