package app.lens;

public interface ErrorAwareObserver<T> extends BaseObserver<T>
{
    boolean handleError(final Throwable error);
}
