/*
 * Holds one counter reading with a name, timestamp and value, plus dimensions inherited from
 * CustomDimensionEvent, and compares by value over all four.
 */
package app.lens

/**
 * Counter metric event.
 */
class CounterMetric(
  /** Name of the counter metric. */
  override val name: String,
  /** Timestamp of the metric. */
  override val timestamp: Long,
  /** Counter value. */
  public val value: Long
) : CustomDimensionEvent(name, timestamp) {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    // Comparing runtime classes means a subclass instance never equals a CounterMetric, which
    // keeps equals symmetric.
    javaClass != other?.javaClass -> false
    other !is CounterMetric -> false
    name != other.name -> false
    timestamp != other.timestamp -> false
    value != other.value -> false
    dimensions != other.dimensions -> false
    else -> true
  }

  /**
   * Combines the same four fields that equals checks, so equal metrics hash alike.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + dimensions.hashCode()
    return result
  }

  override fun toString(): String =
    "Counter(\n\tname='$name', \n\ttimestamp=$timestamp, \n\tvalue=$value, \n\tdimensions=$dimensions\n)"
}
