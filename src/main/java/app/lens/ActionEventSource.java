package app.lens;

import com.belrorix.camerakit.internal.ActionEventSourceInit;
import com.belrorix.camerakit.internal.ActionSubjectSource;

public final class ActionEventSource implements LensEventSource3 {

	public final AnalyticsHandler analyticsHandler;
	public final SerializedSubject<AbstractLensBase3> actionSubject;
	public final ValueHolder eventsSource;

	public ActionEventSource(AnalyticsHandler analyticsEventHandler) {
		Preconditions6.checkNotNull(analyticsEventHandler, "analyticsEventHandler");
		this.analyticsHandler = analyticsEventHandler;
		SerializedSubject<AbstractLensBase3> create = PublishSubject4.create().toSerialized();
		Preconditions6.checkExpressionNotNull(create, "PublishSubject.create<Fu\u2026.Action>().toSerialized()");
		this.actionSubject = create;
		this.eventsSource = LazyFactory.createLazyDefault(new ActionEventSourceInit(this));
	}

	@Override
	public ValueConsumer2<AbstractLensBase3> getActions() {
		return new ActionValueConsumer(new ActionSubjectSource(this.actionSubject));
	}

	@Override
	public Observable2<AbstractRequest> getEvents() {
		return (Observable2) this.eventsSource.getValue();
	}
}
