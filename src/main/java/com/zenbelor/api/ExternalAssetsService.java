/*
 * Retrofit interface with a single GET for the sticker JSON, resolved relative to the base URL the
 * service is built with.
 */
package com.zenbelor.api;

import com.zenbelor.model.ExternalAssets;

import io.reactivex.x_2;

import retrofit2.http.GET;

public interface ExternalAssetsService {
    @GET("stickers/v2/stickers.json")
    x_2<ExternalAssets> fetchStickers();
}
