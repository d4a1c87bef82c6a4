/*
 * Downloads a response's transcript text with an authenticated HTTP call and keeps each successful
 * result in memory keyed by response id, so later requests for the same id complete at once.
 */
package com.zenbelor.core.feed

import com.zenbelor.api.ZenbelorApi
import com.zenbelor.core.extension.getTranscriptTextUrl
import com.zenbelor.model.ResponseV5
import io.reactivex.Single
import java.io.IOException
import java.util.LinkedHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FeedRepository {

  private val okHttpClient by lazy { OkHttpClient() }

  /**
   * Runs on each subscription; the enqueued call reports its outcome on OkHttp's callback thread.
   */
  fun requestTranscriptText(response: ResponseV5): Single<String> = Single.create { emitter ->
    // Serve a transcript that was already downloaded
    transcriptTextByResponseId[response.id]?.let {
      emitter.onSuccess(it)
      return@create
    }
    val request = Request.Builder()
      .url(response.getTranscriptTextUrl())
      .apply { ZenbelorApi.addAuthHeaders(true, this) }
      .build()
    okHttpClient.newCall(request).enqueue(object : Callback {

      override fun onFailure(call: Call, throwable: IOException) {
        emitter.onError(throwable)
      }

      override fun onResponse(call: Call, callResponse: Response) {
        if (!callResponse.isSuccessful) {
          emitter.onError(IOException("Response failed. $response"))
          return
        }
        // A missing body yields an empty string, which is emitted and cached like any other text.
        val transcriptText = callResponse.body?.string() ?: ""
        emitter.onSuccess(transcriptText)
        // Only successful responses are cached; failures leave the map unchanged, so a retry goes
        // to the network again.
        transcriptTextByResponseId[response.id] = transcriptText
      }
    })
  }

  private val transcriptTextByResponseId: MutableMap<Long, String> = LinkedHashMap()
}
