package app.lens;

public final class PageViewEventBuilder extends AbstractMessageBuilder2<PageViewEvent, PageViewEventBuilder> {

	public PageViewEventBuilder() {
		super(PageViewEvent.getDefaultInstance());
	}

}
