package app.lens;

public final class MediaTypePredicate<T> implements tb6 {

  @Override
  public final boolean b(Object value) {
    CollectionTypeAdapterFactoryMarkerHolder it = (CollectionTypeAdapterFactoryMarkerHolder) value;
    ol5.i(it, "");
    return (it instanceof LensStateStore) || (it instanceof ListenerHolder);
  }

  public static final MediaTypePredicate INSTANCE;
  static {
    MediaTypePredicate value = new MediaTypePredicate();
    INSTANCE = value;
  }
}
