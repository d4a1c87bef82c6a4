package app.lens;

public final class ClientCallFuture<RespT> extends FutureBase<RespT> {

  public final ClientCall<?, RespT> call;

  public ClientCallFuture(ClientCall<?, RespT> call) {
    this.call = call;
  }

  @Override
  public String pendingToString() {
    return new ToStringHelper(ClientCallFuture.class.getSimpleName())
        .add("clientCall", call)
        .toString();
  }

  @Override
  public void interruptTask() {
    call.cancel("GrpcFuture was cancelled", null);
  }

  public boolean setException(Throwable throwable) {
    ErrorHolder failure = new ErrorHolder(throwable);
    boolean set;
    if (FutureBase.ATOMIC_HELPER.casValue(this, null, failure)) {
      FutureBase.complete(this);
      set = true;
    } else {
      set = false;
    }
    return set;
  }

  public boolean set(RespT value) {
    Object newValue = value == null ? FutureBase.NULL : value;
    boolean set;
    if (FutureBase.ATOMIC_HELPER.casValue(this, null, newValue)) {
      FutureBase.complete(this);
      set = true;
    } else {
      set = false;
    }
    return set;
  }
}
