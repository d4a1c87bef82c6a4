package app.lens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CenterViewFinder {
    public final int center;

    public CenterViewFinder(int center) {
        this.center = center;
    }

    public final View findCenteredView(LinearLayoutManager layoutManager) {
        Preconditions6.checkParameter(layoutManager, "");
        boolean searching = true;
        int v2 = layoutManager.v2();
        View view = null;
        int bestDistance = 0;
        while (true) {
            if (v2 > layoutManager.y2() || !searching) {
                break;
            }
            View child = layoutManager.Z(v2);
            if (child == null) {
                break;
            }
            int target = this.center;
            double middle = 0.0d;
            if (layoutManager.J2() != 0) {
                middle = (child.getTop() + child.getBottom()) / 2.0;
            } else {
                middle = (child.getLeft() + child.getRight()) / 2.0;
            }
            int distance = (int) Math.abs(((double) target) - Math.rint(middle));
            // Stop once the distance to the center starts growing again
            if (distance > bestDistance && v2 != layoutManager.v2()) {
                searching = false;
            } else {
                view = child;
                bestDistance = distance;
            }
            v2++;
        }
        return view;
    }
}
