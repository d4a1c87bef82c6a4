package app.lens;

public final class FormFieldConverter<T> extends ValueEmitter2<T> {
  public final String name;
  public final Transformer2<T, String> valueConverter;

  public FormFieldConverter(String name, Transformer2<T, String> valueConverter) {
    this.name = com.belrorix.camerakit.internal.TypeUtils.checkNotNull(name, "name == null");
    this.valueConverter = valueConverter;
  }

  @Override
  public void emit(RequestBuilder emitter, T value) {
    if (value == null) return; // Skip null values.

    String converted = valueConverter.transform(value);
    if (converted == null) return; // Skip null converted values

    emitter.addFormField(name, converted);
  }
}
