package app.lens;

/** Function that tells whether a result equals {@link AbsentValue#INSTANCE}. */
public final class SuccessPredicate<T, R> implements Function {

  public static final SuccessPredicate INSTANCE = new SuccessPredicate<>();

  @Override
  public Object apply(Object result) {
    final AsyncResult asyncResult = (AsyncResult) result;
    Preconditions6.checkNotNull(asyncResult, "result");
    return Preconditions6.equal(asyncResult, AbsentValue.INSTANCE);
  }
}
