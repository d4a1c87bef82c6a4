package app.lens;

public final class TypeCheckPredicate<T> implements tb6 {

  @Override
  public final boolean b(Object value) {
    Producer it = (Producer) value;
    ol5.i(it, "");
    return it instanceof ResultsBase;
  }

  public static final TypeCheckPredicate INSTANCE;
  static {
    TypeCheckPredicate value = new TypeCheckPredicate();
    INSTANCE = value;
  }
}
