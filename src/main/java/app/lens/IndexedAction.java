package app.lens;

public class IndexedAction implements ResultListener3 {
  public final int index;

  public IndexedAction(ActionHost knob, int index) {
    this.index = index;
  }

  @Override
  public void onResult(StreamState result) {
    result.attempt.select(index);
  }
}
