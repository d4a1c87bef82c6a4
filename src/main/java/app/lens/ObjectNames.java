/*
 * Returns the last dot-separated part of an object's runtime class name; for example,
 * app.lens.Outer$Inner gives Outer$Inner.
 */
package app.lens;

public abstract class ObjectNames {

  public static final String simpleClassName(Object value) {
    Preconditions6.checkNotNullParameter(value, "value");
    String s = value.getClass().getName();
    Iterable parts = StringHelpers.split(s, new String[]{"."}, false, 0, 6, null);
    String klass = (String) CollectionHelpers.last(parts);
    return klass;
  }
}
