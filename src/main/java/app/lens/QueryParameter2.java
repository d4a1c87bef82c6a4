package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

public final class QueryParameter2<T> extends ValueEmitter2<T> {

  public final String name;
  public final Transformer2<T, String> valueConverter;
  public final boolean encoded;

  public QueryParameter2(String name, Transformer2<T, String> valueConverter, boolean encoded) {
    this.name = (String) TypeUtils.checkNotNull(name, "name == null");
    this.valueConverter = valueConverter;
    this.encoded = encoded;
  }

  @Override
  public void emit(RequestBuilder builder, T value) {
    if (value == null) return;
    String converted = valueConverter.transform(value);

    if (converted == null) return;
    builder.addParameter(name, converted, encoded);
  }
}
