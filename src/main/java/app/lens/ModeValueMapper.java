package app.lens;

import com.belrorix.camerakit.internal.SourceMode;

public final class ModeValueMapper<T, R> implements xn5 {

  public final a85 defaultValue;

  public final a85 modeThreeValue;

  @Override
  public final Object a(Object value) {
    SourceMode it = (SourceMode) value;
    ol5.i(it, "mode");
    int ordinal = it.ordinal();
    return (ordinal == 0
        ? EmptyDataSource.INSTANCE
        : (ordinal == 3
            ? (LensDataSource) this.modeThreeValue.getValue()
            : (LensDataSource) this.defaultValue.getValue()));
  }

  public ModeValueMapper(a85 modeThreeValue, r96 modeThreeTag, a85 defaultValue, r96 defaultTag) {
    this.modeThreeValue = modeThreeValue;
    this.defaultValue = defaultValue;
  }
}
