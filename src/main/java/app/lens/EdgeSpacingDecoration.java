/*
 * RecyclerView decoration that adds spacing to each item's offsets. The first item gets
 * edgeItemSpacing.left on its left, and every other item gets edgeSpacing there. The last item
 * gets edgeItemSpacing.right on its right. Every item gets edgeItemSpacing.top and bottom.
 */
package app.lens;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Добавляет кастомные отступы по краям в гориз. списке
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final Rect edgeItemSpacing;
    public final int edgeSpacing;

    public EdgeSpacingDecoration(
            Rect edgeItemSpacing,
            int edgeSpacing) {
        Preconditions6.checkNotNullParameter(edgeItemSpacing, "edgeItemSpacing");
        this.edgeItemSpacing = edgeItemSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Preconditions6.checkNotNullParameter(outRect, "outRect");
        Preconditions6.checkNotNullParameter(view, "view");
        Preconditions6.checkNotNullParameter(parent, "parent");
        Preconditions6.checkNotNullParameter(state, "state");
        // The base implementation clears outRect first, so the additions below start from zero.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A RecyclerView without a layout manager fails here rather than later.
        Preconditions6.checkNotNull(layoutManager);
        Preconditions6.checkNotNullExpressionValue(layoutManager, "parent.layoutManager!!");
        // With a single item, position 0 is both first and last (itemCount-1 is 0), so it gets
        // both edge insets.
        boolean first = layoutManager.getPosition(view) == 0;
        boolean last = layoutManager.getPosition(view) == layoutManager.getItemCount() - 1;
        Rect spacing = this.edgeItemSpacing;
        outRect.left += first ? spacing.left : this.edgeSpacing;
        outRect.right += last ? spacing.right : 0;

        int top = outRect.top;
        outRect.top = top + spacing.top;
        outRect.bottom += spacing.bottom;
    }
}
