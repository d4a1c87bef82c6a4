/*
 * Immutable pair of start and end offsets with value equality on both; toString labels it
 * TextSelected.
 */
package app.lens;

public final class TextSelection extends DefaultBase {

  public final int start;
  public final int end;

  public TextSelection(int start, int end) {
    super(null);
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof TextSelection) {
      TextSelection that = (TextSelection) obj;
      return this.start == that.start && this.end == that.end;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash is 31 * start + end, so (2, 5) gives 67; equal selections always hash alike.
    int result = start;
    result = 31 * result + end;
    return result;
  }

  @Override
  public String toString() {
    return "TextSelected(start=" + start + ", end=" + end + ")";
  }
}
