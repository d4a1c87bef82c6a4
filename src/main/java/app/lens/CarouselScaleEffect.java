package app.lens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class CarouselScaleEffect implements RecyclerViewBinder {

    public final ParamFunction<View, Boolean> scaleSelector;
    public final float startOffset;
    public final int itemStride;
    public final float totalWidth;
    public final int itemSize;
    public final float minScale;
    public final float maxScale;

    public CarouselScaleEffect(int itemWidth, int itemSize, int margin, float minScale, float maxScale, ParamFunction<? super View, Boolean> scaleSelector) {
        ol5.i(scaleSelector, "scaleSelector");
        this.itemSize = itemSize;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scaleSelector = (ParamFunction<View, Boolean>) scaleSelector;
        this.itemStride = itemSize + itemWidth;
        this.totalWidth = itemWidth * maxScale + margin;
        this.startOffset = (this.totalWidth - this.itemStride) / 2.0f;
    }

    @Override
    public Object bind(Object o) {
        RecyclerView recyclerView = (RecyclerView) o;
        ol5.i(recyclerView, "carousel");
        float center = recyclerView.getWidth() / 2.0f;
        float halfWidth = this.totalWidth / 2.0f;
        float rightEdge = center + halfWidth;
        float leftEdge = center - halfWidth;
        Iterator iterator = RangeUtilsKt.range(0, recyclerView.getChildCount()).iterator();
        while (iterator.hasNext()) {
            View childAt = recyclerView.getChildAt(((IndexIterator) iterator).nextIndex());
            ol5.g(childAt, "view");
            boolean scaled = this.scaleSelector.invoke(childAt).booleanValue();
            float stride = this.itemStride;
            float childCenter = childAt.getLeft() - this.itemSize / 2.0f + stride / 2.0f;
            // Children are pushed outward in proportion to their distance from the center.
            float offset = childCenter < center ? -1 + (childCenter - (center - stride)) / stride
                    : childCenter > center ? 1 - (center + stride - childCenter) / stride : 0.0f;
            childAt.setTranslationX(this.startOffset * offset);
            float start = childAt.getLeft() - this.itemSize / 2.0f + childAt.getTranslationX();
            float end = start + stride;
            boolean inFocus = (start < rightEdge && rightEdge < end)
                    || (start < leftEdge && leftEdge < end)
                    || (start >= leftEdge && end <= rightEdge);
            float scale;
            if (inFocus) {
                float fraction = childCenter < center ? (childCenter - (center - stride)) / stride
                        : childCenter > center ? (center + stride - childCenter) / stride : 1.0f;
                if (!scaled) {
                    continue;
                }
                scale = this.minScale + (this.maxScale - this.minScale) * fraction;
                childAt.setScaleX(scale);
            } else {
                if (start >= rightEdge) {
                    childAt.setTranslationX(this.startOffset);
                } else if (end <= leftEdge) {
                    childAt.setTranslationX(-this.startOffset);
                }
                if (!scaled) {
                    continue;
                }
                childAt.setScaleX(this.minScale);
                scale = this.minScale;
            }
            childAt.setScaleY(scale);
        }
        return UnitValue.INSTANCE;
    }
}
