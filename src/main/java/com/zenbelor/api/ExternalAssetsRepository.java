/*
 * Lazily created singleton that builds one service for the assets host on first use and exposes
 * its sticker request. getInstance creates the instance on its first call and returns the same one
 * afterward.
 */
package com.zenbelor.api;

import com.zenbelor.model.ExternalAssets;

import io.reactivex.x_2;

public class ExternalAssetsRepository {
    private static ExternalAssetsRepository instance;
    private final ExternalAssetsService service;

    private ExternalAssetsRepository() {
        service = ZenbelorApi.createServiceForUrl("https://assets.videoapp.example/p/", ExternalAssetsService.class, true);
    }

    public static ExternalAssetsRepository getInstance() {
        if (instance == null) {
            instance = new ExternalAssetsRepository();
        }

        return instance;
    }

    /**
     * Each call returns a new request from the service; nothing is cached here.
     */
    public x_2<ExternalAssets> fetchExternalAssets() {
        return service.fetchStickers();
    }
}
