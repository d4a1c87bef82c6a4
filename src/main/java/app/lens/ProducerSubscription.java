package app.lens;

import com.belrorix.camerakit.internal.gk8;
import com.belrorix.camerakit.internal.jz4;
import com.belrorix.camerakit.internal.z18;

/**
 * Subscribes an emitter by scheduling work through LensEngine.runWhenReady with the source config.
 */
public final class ProducerSubscription<Event> implements ResultCallback2<UnitValue> {
	public final StatusUpdateSource source;
	public final Object tag;

	public ProducerSubscription(final StatusUpdateSource source, final Object tag) {
		this.source = source;
		this.tag = tag;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void subscribe(final TypedMarker3<UnitValue> emitter) {
		Preconditions6.checkNotNullParameter(emitter, "emitter");
		// The emitter must be a gk8; any other type throws ClassCastException here.
		gk8<UnitValue> subscription = (gk8) emitter;
		if (subscription.o()) {
			return;
		}
		z18.b(subscription, LensEngine.runWhenReady(
			source.config,
			new jz4(this, emitter))
		);
	}
}
