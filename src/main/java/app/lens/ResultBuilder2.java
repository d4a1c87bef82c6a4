package app.lens;

public final class ResultBuilder2 extends AbstractMessageBuilder2<TargetKeyboardEvent, ResultBuilder2> {

  public ResultBuilder2() {
    super(TargetKeyboardEvent.getDefaultInstance());
  }
}
