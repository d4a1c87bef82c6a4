package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

public final class TimestampedBooleanMapper<T, R> implements Function {
	public final LensRequestMapper2 mapper;

	public TimestampedBooleanMapper(LensRequestMapper2 requestMapper) {
		this.mapper = requestMapper;
	}

	@Override
	public Object apply(Object it) {
		Boolean value = (Boolean)it;
		Preconditions6.checkNotNullParameter(value, "");
		Long timestamp = this.mapper.session.context.services.clock.now(TimeUnit.MILLISECONDS);
		return new wq8<>(value, timestamp);
	}
}
