package app.lens;

import java.util.concurrent.TimeUnit;

/**
 * For an {@link InitAction}, merges two combined streams built from the lens state and the lens;
 * any other action emits {@link EmptyValue#INSTANCE}.
 */
public final class LensActionMapper<T, R> implements Mapper {
  public final LensStatusMapper state;
  public final RequestConfig lens;

  public LensActionMapper(LensStatusMapper state, RequestConfig lens) {
    this.state = state;
    this.lens = lens;
  }

  @Override
  public Object apply(Object o) {
    AbstractLensBase4 action = (AbstractLensBase4) o;
    Preconditions6.checkNotNullParameter(action, "action");
    Observable output;
    if (action instanceof InitAction) {
      LensStatsProvider stats = state.lensStats;
      ComponentHolder component = state.component;
      output = Observable.u(
          StreamUtils.withDefaults(((ViewStreamHolder) component.get()).stream(), 0L, null, 3, null),
          ((Observable) stats.cameraFps.getValue()).s0(0.0),
          ProcessingTimeCombiner.INSTANCE
      );
      Preconditions6.checkNotNullValue(output, "Observable.combineLatest\u2026raFps)\n                })");
      LensStatsProvider contentStats = state.lensStats;
      ComponentHolder contentComponent = state.component;
      RequestConfig lens = this.lens;
      Preconditions6.checkNotNullValue(lens, "lens");
      Observable content = Observable.u(
          Observable.g(0L, 1L, TimeUnit.SECONDS, contentStats.schedulers.scheduler())
              .x0(new TickMapper<>(contentComponent)),
          (SourceStream) ((TextureLoader) contentStats.textureLoader).load(lens),
          new LensContentCombiner<>(lens)
      );
      Preconditions6.checkNotNullValue(content, "Observable.combineLatest\u2026              }\n        )");
      output = Observable.q(output, content);
    } else {
      output = Observable.k0(EmptyValue.INSTANCE);
    }
    return output;
  }
}
