package app.lens;

import android.text.Layout;

/**
 * A {@link TextCue} that implements {@link Comparable} to sort instances by their sort index,
 * highest first.
 */
public final class SortableTextLayout extends TextCue implements Comparable {
  public final int sortIndex;

  public SortableTextLayout(
      CharSequence text,
      Layout.Alignment textAlignment,
      float line,
      int lineType,
      int lineAnchor,
      float position,
      int positionAnchor,
      float size,
      boolean windowColorSet,
      int windowColor,
      int startTime) {
    super(
        text,
        textAlignment,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        size,
        windowColorSet,
        windowColor);
    sortIndex = startTime;
  }

  @Override
  public int compareTo(Object other) {
    int otherIndex = ((SortableTextLayout) other).sortIndex;
    return otherIndex < sortIndex ? -1 : otherIndex > sortIndex ? 1 : 0;
  }
}
