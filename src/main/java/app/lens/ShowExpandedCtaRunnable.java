package app.lens;

import com.belrorix.lenses.camera.cta.expanded.DefaultExpandedCtaView;

public final class ShowExpandedCtaRunnable implements Runnable {
	public final DefaultExpandedCtaView view;

	public ShowExpandedCtaRunnable(DefaultExpandedCtaView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.setVisibility(0);
	}
}
