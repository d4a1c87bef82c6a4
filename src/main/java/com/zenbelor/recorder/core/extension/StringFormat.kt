/*
 * Formats with String.format. On any exception it passes the error to the optional callback,
 * ignores failures in that callback, and returns the pattern unformatted.
 */
package com.zenbelor.recorder.core.extension

fun String.Companion.formatSafely(
  formatterString: String,
  vararg params: Any?,
  onError: ((Exception) -> Unit)? = null
): String {
  try {
    return String.format(formatterString, *params)
  } catch (e: Exception) {
    runCatching { onError?.invoke(e) }
    return formatterString
  }
}
