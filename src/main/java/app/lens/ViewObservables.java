package app.lens;

import android.view.View;

public abstract class ViewObservables {
  /** 视图连接的可观察事件。 */
  public static final Observable<UnitValue> attachEvents(View $this$attaches) {
    Preconditions6.checkParameterIsNotNull($this$attaches, "$this$attaches");
    return new ViewAttachObservable($this$attaches, true);
  }

  /** 视图分离的可观察事件。 */

  public static final Observable<UnitValue> detachEvents(View $this$detaches) {
    Preconditions6.checkParameterIsNotNull($this$detaches, "$this$detaches");
    return new ViewAttachObservable($this$detaches, false);
  }

  public static final Observable<UnitValue> clickEvents(View $this$clicks) {
    Preconditions6.checkParameterIsNotNull($this$clicks, "$this$clicks");
    return new ClickObservable($this$clicks);
  }
}
