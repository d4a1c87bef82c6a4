package app.lens;

import java.util.Objects;

public final class VolumeEventMapper<T, R> implements Function {
   public final LensCore component;

   public VolumeEventMapper(LensCore component) {
      super();
      this.component = component;
   }

   @Override
   public Object apply(Object input) {
      BaseSavedState state = (BaseSavedState) input;
      Preconditions6.checkNotNullParameter(state, "");
      Observable result;
      if(state instanceof InitiatedEvent) {
         Single volumeChanges = this.component.getAudio().getVolume().observe(FalseFlagState.INSTANCE);
         EmptyResultMapper10 mapper = EmptyResultMapper10.INSTANCE;
         Objects.requireNonNull(volumeChanges);
         result = new MappingObservable<>(volumeChanges, mapper);
      } else {
         result = EmptyObservable3.EMPTY;
      }

      return result;
   }
}
