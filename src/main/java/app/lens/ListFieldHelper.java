package app.lens;

import java.util.List;

public abstract class ListFieldHelper {

  public abstract void makeImmutableListAt(Object message, long offset);

  public abstract <L> void mergeListsAt(Object target, Object source, long offset);

  public abstract <L> List<L> listAt(Object message, long offset);

  public static final ListFieldHelper UNSAFE = new ListFieldUtils();

  public static final ListFieldHelper SAFE = new w80();

  public ListFieldHelper() {
  }

  public ListFieldHelper(ListFieldMarker marker) {
    this();
  }
}
