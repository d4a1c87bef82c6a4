/*
 * Downloads a URL into a local file by streaming the response body through a 4 KB buffer and then
 * checking the byte count. One private Retrofit service per instance supplies the body, and
 * download runs on the calling coroutine.
 */
package com.zenbelor.recorder.core.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File

/**
 * ApiDownloader will attempt to download a file from a url without processing headers.
 */
class ApiDownloader {

    /**
     * Built once, when the downloader is constructed, so every download from this instance shares
     * one client.
     */
    private val service = ServiceBuilder().create(DownloadService::class.java)

    private class ServiceBuilder {

        private val clientBuilder = OkHttpClient.Builder()

        private val retrofitBuilder = Retrofit.Builder()
            .baseUrl("http://localhost/")

        // An absolute URL passed through @Url in downloadFile replaces the base URL for that
        // request.
        fun <S> create(serviceClass: Class<S>): S {
            val client = clientBuilder.build()
            val retrofit = retrofitBuilder.client(client).build()
            return retrofit.create(serviceClass)
        }
    }

    private interface DownloadService {
        /**
         * Streaming keeps the body unbuffered, so large files are read a chunk at a time.
         */
        @Streaming
        @GET
        suspend fun downloadFile(@Url fileUrl: String): ResponseBody
    }

    suspend fun download(url: String, destinationFile: File) = service.downloadFile(url).writeToFile(destinationFile)

    private fun ResponseBody.writeToFile(file: File) = byteStream().use { input ->
        file.outputStream().use { output ->
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.flush()
            // Throws IllegalStateException when the written length differs from the length the
            // response reported.
            check(contentLength() == file.length()) { "Download expected ${contentLength()} bytes but received ${file.length()} bytes" }
        }
    }
}
