package app.lens;

public final class ActionEventBuilder extends AbstractMessageBuilder2<ActionEvent, ActionEventBuilder> {
    public ActionEventBuilder() {
        super(ActionEvent.getDefaultInstance());
    }
}
