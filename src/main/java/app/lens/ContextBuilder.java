package app.lens;

import java.util.IdentityHashMap;
import java.util.Map;

public final class ContextBuilder {
  public AttributeBag base;
  public Map<NamedKey<?>, Object> overrides;

  public ContextBuilder(AttributeBag base) {
    assert base != null;
    this.base = base;
  }

  public <T> ContextBuilder withValue(NamedKey<T> key, T value) {
    if (overrides == null) {
      overrides = new IdentityHashMap<>(1);
    }
    overrides.put(key, value);
    return this;
  }

  public AttributeBag build() {
    if (overrides != null) {
      for (Map.Entry<NamedKey<?>, Object> entry : base.values.entrySet()) {
        if (!overrides.containsKey(entry.getKey())) {
          overrides.put(entry.getKey(), entry.getValue());
        }
      }
      base = new AttributeBag(overrides);
      overrides = null;
    }
    return base;
  }
}
