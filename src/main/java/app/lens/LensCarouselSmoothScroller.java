/*
 * Subclass of q_2 that pairs each base m and n call with a write to the carousel layout manager's
 * J flag. It forwards a to a separate linear layout manager, adds a supplied offset to the base t
 * result, and replaces z and v with fixed values.
 */
package app.lens;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrorix.lenses.camera.carousel.SmoothScrollerLinearLayoutManager;

public final class LensCarouselSmoothScroller extends androidx.recyclerview.widget.q_2 {

    public final LinearLayoutManager linearLayoutManager;
    public final ValueProvider offsetProvider;
    public final SmoothScrollerLinearLayoutManager layoutManager;

    @Override
    public void m() {
        super.m();
        // J is set after the base call, and n clears it, so J stays true from an m until the
        // following n.
        this.layoutManager.J = true;
    }

    @Override
    public void n() {
        super.n();
        this.layoutManager.J = false;
    }

    @Override
    public PointF a(int targetPosition) {
        // Delegates to the linear layout manager's d for the same position, not to the carousel
        // layout manager.
        return this.linearLayoutManager.d(targetPosition);
    }

    @Override
    public int t(View view, int snapPreference) {
        Preconditions.checkParameterIsNotNull(view, "view");
        // The offset provider is invoked on each call, so the offset may change between scrolls;
        // for example, a base result of 120 plus an offset of 16 gives 136.
        return super.t(view, snapPreference) + ((Number)this.offsetProvider.invoke()).intValue();
    }

    @Override
    public int z() {
        // Returns the constant -1 in place of the base computation.
        return -1;
    }

    @Override
    public float v(DisplayMetrics displayMetrics) {
        Preconditions.checkParameterIsNotNull(displayMetrics, "displayMetrics");
        // Returns 50 divided by densityDpi, for example 0.3125 at 160 dpi and about 0.119 at 420
        // dpi, so the value shrinks as density grows.
        return 50.0F / displayMetrics.densityDpi;
    }

    public LensCarouselSmoothScroller(SmoothScrollerLinearLayoutManager layoutManager, ValueProvider offsetProvider, LinearLayoutManager linearLayoutManager, Context context, Context rvContext) {
        super(rvContext);
        this.layoutManager = layoutManager;
        this.offsetProvider = offsetProvider;
        this.linearLayoutManager = linearLayoutManager;
    }
}
