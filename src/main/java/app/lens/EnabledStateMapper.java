/*
 * Shared stateless mapper that turns a Boolean flag into the enabled state for true and the empty
 * state for false.
 */
package app.lens;

public final class EnabledStateMapper<T, R> implements Mapper {

  public static final EnabledStateMapper INSTANCE = new EnabledStateMapper<>();

  @Override
  public Object apply(Object o) {
    Boolean enabled = (Boolean) o;
    Preconditions6.checkNotNullParameter(enabled, "enabled");
    return enabled.booleanValue() ? EnabledState.INSTANCE : EmptyState29.INSTANCE;
  }
}
