/*
 * Reports which item sits at the list's horizontal center as it scrolls. onScrollStateChanged must
 * run first: it caches the LinearLayoutManager and the list's center x, and until then onScrolled
 * does nothing. onScrolled then finds the centered view, chooses a CenteredItem or
 * EmptyAction2.EMPTY, and emits it to config's observer only when it differs from the last emitted
 * value and config is not disposed.
 */
package app.lens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterSnapScrollListener2 extends RecyclerView.OnScrollListener {
	public LinearLayoutManager layoutManager;
	public CenterViewFinder centerPosition;
	public PlaceholderBase lastSelected;
	public int centerX;
	public final RecyclerScrollDisposable config;

	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		Preconditions6.checkNotNull(rv, "rv");
		LinearLayoutManager layoutManager = this.layoutManager;
		if (layoutManager != null) {
			View centerView = this.centerPosition.findCenteredView(layoutManager);
			if (centerView != null) {
				// Distance from the view's midpoint to the list center; e.g. left 400, right 700
				// and centerX 540 give |550 - 540| = 10.
				int distance = Math.abs((centerView.getLeft() + centerView.getRight()) / 2 - this.centerX);
				PlaceholderBase selected;
				boolean centered;
				if (distance == 0 && dx <= 0) {
					centered = true;
				} else {
					centered = false;
				}

				// A view farther than config.threshold counts as no selection; one within it, or
				// exactly centered with dx <= 0, becomes a CenteredItem.
				if (!centered && distance > this.config.threshold) {
					selected = EmptyAction2.EMPTY;
				} else {
					int position = rv.f0(centerView);
					selected = new CenteredItem(position);
				}

				if (!Preconditions6.equal(this.lastSelected, selected) && !this.config.disposed.get()) {
					this.config.observer.emit(selected);
					this.lastSelected = selected;
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		Preconditions6.checkNotNull(recyclerView, "recyclerView");
		// The layout manager is looked up once; a manager that is not a LinearLayoutManager leaves
		// it null, keeping onScrolled inert.
		if (this.layoutManager == null) {
			RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
			if (!(manager instanceof LinearLayoutManager)) {
				manager = null;
			}

			this.layoutManager = (LinearLayoutManager)manager;
		}

		// A centerX of 0 means not yet measured; the finder built in the constructor used 0 and is
		// replaced once the real center is known.
		if (this.centerX == 0) {
			int center = (recyclerView.getLeft() + recyclerView.getRight()) / 2;
			if (this.centerX != center) {
				this.centerX = center;
				this.centerPosition = new CenterViewFinder(center);
			}
		}

	}

	public CenterSnapScrollListener2(RecyclerScrollDisposable config) {
		super();
		this.config = config;
		this.centerPosition = new CenterViewFinder(this.centerX);
	}
}
