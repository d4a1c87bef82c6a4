package app.lens;

public final class PayloadMessageBuilder extends ww1<PayloadMessage, PayloadMessageBuilder> {

  public PayloadMessageBuilder() {
    super(PayloadMessage.getDefaultInstance());
  }
}
