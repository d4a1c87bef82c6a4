/*
 * Shows an array of bitmaps as equal-width thumbnails in the timeline's frames layout, one
 * ImageView per frame. Views are rebuilt only when the child count differs from the frame count.
 * Otherwise the existing views are kept and only their bitmaps are replaced.
 */
package app.lens

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import com.belrorix.lenses.videoeditor.TimelineView

class TimelineFramesConsumer<T>(public val timelineView: TimelineView) :
    ValueConsumer2<Array<Bitmap?>> {
    override fun accept(frames: Array<Bitmap?>) {
        // Rebuild one image view per frame when the frame count changes
        if (TimelineView.getFramesLayout(timelineView).childCount != frames.size) {
            TimelineView.getFramesLayout(timelineView).removeAllViews()
            for (i in frames.indices) {
                TimelineView.getFramesLayout(timelineView).addView(
                    ImageView(timelineView.context).apply {
                        // Zero width with weight 1 splits the row evenly, so four frames each take
                        // a quarter of it.
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                )
            }
        }
        // A null bitmap clears its slot's image, and every child at a matching count must be an
        // ImageView or the cast fails.
        for ((i, bitmap) in frames.withIndex()) {
            (TimelineView.getFramesLayout(timelineView).getChildAt(i) as android.widget.ImageView).setImageBitmap(
                bitmap
            )
        }
    }
}
