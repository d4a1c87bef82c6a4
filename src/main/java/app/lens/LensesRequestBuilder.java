package app.lens;

public final class LensesRequestBuilder extends LiteMessageBuilder<LensesRequest, LensesRequestBuilder> {
  public LensesRequestBuilder() {
    super(LensesRequest.getDefaultInstance());
  }
}
