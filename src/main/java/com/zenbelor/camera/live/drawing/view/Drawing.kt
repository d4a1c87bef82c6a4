/*
 * Holds one drawing as a brush size plus an ordered list of colored points, and flattens it into a
 * Parcel. The brush size float goes first, then the point count, then each point in order.
 * createFromParcel reads those fields back in exactly that order, so the writer and the reader
 * must always change together.
 */
package com.zenbelor.camera.live.drawing.view

import android.os.Parcel
import android.os.Parcelable

import com.zenbelor.camera.live.drawing.DrawingManager

/**
 * Represents a full drawing.
 */
internal data class Drawing constructor(
    val brushSize: Float,
    /**
     * All points in the drawing.
     */
    val points: List<DrawingManager.PointWithColor> = mutableListOf()
) : Parcelable {
    /**
     * Mutable view of [points] used to append new points.
     */
    private val _points: MutableList<DrawingManager.PointWithColor>
        get() = points as MutableList<DrawingManager.PointWithColor>

    /**
     * Appends to the same list object held in points, so the new point shows up through points and
     * is written by writeToParcel.
     */
    fun addPoint(x: Float, y: Float, color: Int) {
        _points.add(DrawingManager.PointWithColor(x, y, color))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(brushSize)

        parcel.writeInt(points.size)
        points.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Drawing> {
        override fun createFromParcel(parcel: Parcel): Drawing {
            val brushSize = parcel.readFloat()
            val pointCount = parcel.readInt()
            // The count written ahead of the points sizes the list and bounds the loop; a count of
            // zero gives a drawing with an empty point list.
            val points = ArrayList<DrawingManager.PointWithColor>(pointCount)
            for (i in 0 until pointCount) {
                points.add(DrawingManager.PointWithColor.CREATOR.createFromParcel(parcel))
            }

            return Drawing(brushSize, points)
        }

        override fun newArray(size: Int): Array<Drawing?> = arrayOfNulls(size)
    }
}
