/*
 * Position keyframe whose x and y give the effect's center as fractions of the parent size.
 * absoluteX and absoluteY turn it into the child's corner in pixels, and calculatePositionInRatio
 * does the reverse.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties

data class Position(
    override val relativeTimeMs: Double,
    val x: Double,
    val y: Double
) : MutableNextGenEffectProperties<Position> {
    override fun comparePropertiesOnly(value: Position?) =
        value?.x == x && value.y == y

    override fun newInstance(newRelativeTime: Double) = copy(relativeTimeMs = newRelativeTime)

    /**
     * Example: x 0.5, parent 1000, child 200 gives 500 - 100 = 400.
     */
    fun absoluteX(parentWidth: Int, childWidth: Int) = (x * parentWidth) - (childWidth / 2.0)

    fun absoluteY(parentHeight: Int, childHeight: Int) = (y * parentHeight) - (childHeight / 2.0)

    companion object {
        fun calculatePositionInRatio(
            timeStamp: Double,
            x: Double,
            y: Double,
            parentWidth: Int,
            parentHeight: Int,
            childWidth: Int,
            childHeight: Int
        ): Position {
            // Adds half the child size back to get the center, then divides by the parent: (400 +
            // 100) / 1000 = 0.5.
            return Position(
                timeStamp,
                (x + (childWidth / 2.0)) / parentWidth,
                (y + (childHeight / 2.0)) / parentHeight,
            )
        }
    }
}
