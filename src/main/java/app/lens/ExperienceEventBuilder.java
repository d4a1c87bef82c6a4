package app.lens;

public final class ExperienceEventBuilder extends AbstractMessageBuilder2<ExperienceEvent, ExperienceEventBuilder> {
	public ExperienceEventBuilder() {
		super(ExperienceEvent.getDefaultInstance());
	}
}
