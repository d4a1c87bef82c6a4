/*
 * Holds a named Long sample with a timestamp on top of CustomDimensionEvent, reports the name as
 * its event name, and compares by name, timestamp, value and the inherited dimensions.
 */
package app.lens

internal class HistogramMetric(
    val name: String,
    override val timestamp: Long,
    val value: Long
) : CustomDimensionEvent(name, timestamp) {
    override fun getEventName(): String = name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a subclass instance never equals a HistogramMetric.
        if (javaClass != other?.javaClass) return false

        other as HistogramMetric

        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (value != other.value) return false
        if (dimensions != other.dimensions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + dimensions.hashCode()
        return result
    }

    override fun toString(): String {
        return "Histogram(\n\tname='$name', \n\ttimestamp=$timestamp, \n\tvalue=$value, \n\tdimensions=$dimensions\n)"
    }

}
