/*
 * Adds a named form field to a request builder, first turning the value into a string with the
 * converter.
 */
package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

public final class FormField<T> extends ValueEmitter2<T> {

  public final String name;
  public final Transformer2<T, String> valueConverter;
  public final boolean encoded;

  public FormField(String name, Transformer2<T, String> valueConverter, boolean encoded) {
    // A null name fails here, at construction, rather than later when a value is emitted.
    this.name = TypeUtils.checkNotNull(name, "name == null");
    this.valueConverter = valueConverter;
    this.encoded = encoded;
  }

  @Override
  public void emit(RequestBuilder requestBuilder, T value) {
    if (value == null) return; // Skip null values.

    String converted = valueConverter.transform(value);
    if (converted == null) return; // Skip converted but null values

    // The encoded flag set at construction is passed along unchanged with each field.
    requestBuilder.addFormField(name, converted, encoded);
  }
}
