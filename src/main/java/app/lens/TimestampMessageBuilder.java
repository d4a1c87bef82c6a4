package app.lens;

public final class TimestampMessageBuilder extends AbstractMessageBuilder2<TimestampMessage, TimestampMessageBuilder> {
	public TimestampMessageBuilder() {
		super(TimestampMessage.getDefaultInstance());
	}
}
