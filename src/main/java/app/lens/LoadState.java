package app.lens;

public class LoadState {

  public final int index;
  public final boolean enabled;
  public int offset;


  public LoadState(final int index, final boolean enabled, final int offset) {
    this.index = index;
    this.enabled = enabled;
    this.offset = offset;
  }

}
