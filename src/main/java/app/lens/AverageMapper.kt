/*
 * Averages an array of Float values and clamps the mean into 0 to 1.
 */
package app.lens

import app.lens.xn5

class AverageMapper : xn5<Array<Any?>, Float> {
  override fun a(t: Array<Any?>): Float {
    val values = t.asList().map { it as Float }
    return (values.sum() / values.size).coerceIn(0f, 1f)
  }
}
