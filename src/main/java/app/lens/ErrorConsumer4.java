package app.lens;

import java.util.Objects;

public final class ErrorConsumer4<T> implements mn4 {

  public final ContentLoader reporter;

  public final ContentDescriptor source;

  @Override
  public final void accept(Object value) {
    Throwable throwable = (Throwable) value;
    Objects.toString(source.uri);
    throwable.getMessage();
    reporter.scheduler.a(LoadFailedEvent.INSTANCE);
  }

  public ErrorConsumer4(ContentLoader reporter, ContentDescriptor source) {
    this.reporter = reporter;
    this.source = source;
  }
}
