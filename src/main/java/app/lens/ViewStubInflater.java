package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

public final class ViewStubInflater implements StreamTransformer<ViewGroup, ViewStub> {
  public final int firstValue;
  public final int secondValue;
  public final int thirdValue;
  public final ParamFunction<ViewStub, UnitValue> configure;

  public ViewStubInflater(
      int firstValue,
      int secondValue,
      int thirdValue,
      ParamFunction<? super ViewStub, UnitValue> configure
  ) {
    Preconditions6.checkParameterNotNull(configure, "configure");
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.configure = (ParamFunction<ViewStub, UnitValue>) configure;
  }

  @Override
  public ObservableSource2<ViewStub> transform(Observable2<ViewGroup> upstream) {
    Preconditions6.checkParameterNotNull(upstream, "upstream");
    Observable2 switched = upstream.switchMap(new ViewGroupEventMapper<>(this));
    Preconditions6.checkExpressionNotNull(switched, "upstream.switchMap { vie\u2026          }\n            }");
    return switched;
  }
}
