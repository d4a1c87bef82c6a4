package app.lens;

public final class NavigationButtonEventBuilder extends AbstractMessageBuilder2<NavigationButtonEvent, NavigationButtonEventBuilder> {
    public NavigationButtonEventBuilder() {
        super(NavigationButtonEvent.getDefaultInstance());
    }
}
