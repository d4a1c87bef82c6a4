/*
 * Builds ExoPlayer data sources that read media over HTTP and keep what they read in a
 * size-bounded disk cache in the app's "exoplayer" cache folder. Construction first deletes some
 * leftover cache entries. The HTTP factory, the cache and the key builder are all lazy, so the
 * first createDataSource call builds the one SimpleCache that every later source shares.
 */
package com.zenbelor.core

import android.content.Context
import cache.CacheKeyBuilder
import cache.MaxSizeCacheEvictor
import com.zenbelor.model.getMediaId
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import database.CacheDatabaseProvider
import logging.ErrorLogger
import java.io.File

class CacheDataSourceFactory(
    val context: Context,
    private val cacheSizeMb: Long
) : DataSource.Factory {
    companion object {
        private val DIGITS = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
    }

    /**
     * Byte budget handed to the evictor; for example, a cacheSizeMb of 100 gives 104,857,600
     * bytes.
     */
    private val evictor by lazy { MaxSizeCacheEvictor(cacheSizeMb * 1024 * 1024) }
    private val databaseProvider by lazy { CacheDatabaseProvider(context) }
    /**
     * Uses user agent "videoclient" with 8000 ms connect and read timeouts, and follows redirects
     * that switch between http and https.
     */
    private val mediaSource by lazy { DefaultHttpDataSourceFactory("videoclient", null, 8000, 8000, true) }

    private val simpleCache by lazy {
        SimpleCache(
            File(context.cacheDir.absolutePath + "/exoplayer"),
            evictor,
            databaseProvider
        )
    }

    // Uses the media id as cache key when the URL carries one, else the full URL.
    private val cacheKeyFactory by lazy {
        CacheKeyBuilder {
            it.uri.toString().getMediaId() ?: it.uri.toString()
        }
    }

    /**
     * Runs at construction, before any lazy cache exists, so the "exoplayer" folder is never
     * touched here; any failure is logged rather than thrown, and the factory still works.
     */
    init {
        runCatching {
            // Clears cache subdirectories named by a single digit.
            DIGITS.forEach { char -> File(context.cacheDir.absolutePath + "/$char").deleteRecursively() }
            // Removes the first cache entry whose name contains "uid".
            context.cacheDir.listFiles()
                ?.find { it.name.contains("uid") }
                ?.delete()
        }.onFailure(ErrorLogger::log)
    }

    override fun createDataSource(): DataSource {
        // Cached bytes are read back through FileDataSource and written by a sink that splits
        // cache files at 5 MiB. A read waits while another source is writing the same span, and a
        // cache error makes the source skip the cache.
        return CacheDataSource(
            simpleCache,
            mediaSource.createDataSource(),
            FileDataSource(),
            CacheDataSink(simpleCache, 5 * 1024 * 1024L),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null,
            cacheKeyFactory
        )
    }
}
