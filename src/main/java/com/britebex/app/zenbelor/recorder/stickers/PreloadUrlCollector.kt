/*
 * Flattens the assets response into a stream of PNG URLs from each category's initial stickers, in
 * category then sticker order.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.britebex.app.zenbelor.model.ExternalAssets

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Collect urls of stickers which should be preloaded.
 */
internal object PreloadUrlCollector : Function<ExternalAssets, ObservableSource<out String>> {

    override fun apply(body: ExternalAssets): ObservableSource<out String> {
        // Stickers lacking assets or a PNG are dropped; no categories yields an empty, completing
        // Observable.
        return body.categories
            .flatMap { category -> category.initialStickers }
            .mapNotNull { it.assets?.png }
            .run (Observable::fromIterable)
    }
}
