/*
 * Creates a share link for a response and reports progress through shareLinkState. It emits
 * Loading, then either Success with the link or Fail with the caught exception. Each emission
 * carries requestedAs.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success

internal suspend fun SubmissionViewModel.createShareLink(
  responseId: String?,
  gridId: String?,
  requestedAs: NavigationSource,
) {
  try {
    // A null ID throws into the catch below, so Fail is emitted without any earlier Loading.
    // Non-numeric text fails the same way through NumberFormatException.
    val responseIdLong = responseId?.toLong() ?: throw Exception("Response ID cannot be null")
    // The grid ID may also arrive as the literal text "null"
    val gridIdLong = if (gridId.isNullOrBlank() || gridId == "null") null else gridId.toLong()

    shareLinkState.emit(
      ShareState(
        requestedAs = requestedAs,
        link = Loading(),
      ),
    )

    // An exception thrown here arrives after Loading has been emitted, so it is followed by Fail.
    val shareLink = shareLinkUseCase.createLink(responseIdLong, gridIdLong)
    shareLinkState.emit(
      ShareState(
        requestedAs = requestedAs,
        link = Success(
          content = shareLink,
        ),
      ),
    )
  } catch (exception: Exception) {
    shareLinkState.emit(
      ShareState(
        requestedAs = requestedAs,
        link = Fail(
          error = exception,
        ),
      ),
    )
  }
}
