/*
 * Error callback that forwards every Throwable it receives directly to the view model's onError.
 */
package com.zenbelor.core.recorder

internal class AutoSelectTopicErrorHandler(
  viewModel: SubmissionViewModel,
) : (Throwable) -> Unit by viewModel::onError
