package app.lens;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.lens.mk6;
import app.lens.ol5;
import app.lens.x72;
import app.lens.x84;

public final class RoundedCornerDecoration extends RecyclerView.n_2 {

    @Override
    public void i(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.z_2 state) {
        ol5.i(canvas, "");
        ol5.i(recyclerView, "parent");
        ol5.i(state, "state");
        this.path.reset();
        final Iterable indices = x84.e(0, recyclerView.getChildCount());
        final ArrayList list = new ArrayList<>(mk6.g(indices, 10));
        final Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            list.add(recyclerView.getChildAt(((x72) iterator).a()));
        }
        final Path path = this.path;
        for (View view : (ArrayList<View>) list) {
            ol5.g(view, "view");
            final float cornerRadius = this.cornerRadius;
            this.rect.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
            path.addRoundRect(this.rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.clipPath(this.path);
        super.i(canvas, recyclerView, state);
    }

    public RoundedCornerDecoration(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.path = new Path();
        this.rect = new RectF();
    }

    public final Path path;
    public final RectF rect;
    public final float cornerRadius;
}
