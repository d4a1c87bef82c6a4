package app.lens;

import java.util.Objects;

public final class ShowActionTransformer<T, R> implements Function {
   public final Observable2 secondarySignal;
   public final Observable2 signal;
   public final com.belrorix.camerakit.internal.ir5 store;

   public ShowActionTransformer(
      com.belrorix.camerakit.internal.ir5 store,
      Observable2 signal,
      Observable2 secondarySignal
   ) {
      this.store = store;
      this.signal = signal;
      this.secondarySignal = secondarySignal;
   }

   @Override
   public Object apply(Object value) {
      PresetGroup showAction = (PresetGroup)value;
      Preconditions6.checkNotNullParameter(showAction, "showAction");
      Observable2 results = this.store.m.f.takeUntil(this.signal);
      Integer seed = 0;
      MaxCombiner combiner = MaxCombiner.INSTANCE;
      Objects.requireNonNull(seed, "seed is null");
      AccumulatingObservable accumulated = new AccumulatingObservable<>(results, seed, combiner);
      ScanSource scanned = new ScanSource<>(accumulated);
      Observable2 secondary = this.secondarySignal.takeUntil(this.signal);
      SubscribeAdapter adapted = new SubscribeAdapter<>(secondary);
      Function zipper = Functions.toFunction(new ShowActionResultMapper<>(this, showAction));
      TypedMarker[] sources = new TypedMarker[]{scanned, adapted};
      return new ZipObservable3<>(sources, zipper);
   }
}
