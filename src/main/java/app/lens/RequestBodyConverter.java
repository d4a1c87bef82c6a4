package app.lens;

import java.io.IOException;

public final class RequestBodyConverter<T> extends ValueEmitter2<T> {
  public final Transformer2<T, TimedSource> converter;

  public RequestBodyConverter(Transformer2<T, TimedSource> converter) {
    this.converter = converter;
  }

  @Override
  public void emit(RequestBuilder request, T value) {
    if (value == null) {
      throw new IllegalArgumentException("Body parameter value must not be null.");
    }
    TimedSource body;
    try {
      body = converter.transform(value);
    } catch (IOException e) {
      throw new RuntimeException("Unable to convert " + value + " to RequestBody", e);
    }
    request.body = body;
  }
}
