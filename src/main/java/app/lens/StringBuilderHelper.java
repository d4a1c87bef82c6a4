/*
 * Collects string parts, either plain values or key=value pairs, and renders them in list form.
 * For example, append(1).appendPair("a", 2) gives [1, a=2].
 */
package app.lens;

import java.util.ArrayList;

public final class StringBuilderHelper {

  public final ArrayList<String> parts = new ArrayList<String>();

  public StringBuilderHelper append(Object value) {
    this.parts.add(String.valueOf(value));
    return this;
  }

  public StringBuilderHelper appendPair(String key, Object value) {
    this.parts.add(key + "=" + value);
    return this;
  }

  @Override
  public String toString() {
    return this.parts.toString();
  }
}
