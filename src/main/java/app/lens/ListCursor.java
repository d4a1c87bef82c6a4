package app.lens;

import java.util.List;

public final class ListCursor {
  public int mark;
  public int position;

  public List<EquivalentAddressGroup> list;

  public ListCursor(List<EquivalentAddressGroup> list) {
    this.list = list;
  }

  public void reset() {
    this.position = 0;
    this.mark = 0;
  }
}
