package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class LensLaunchHandler<T> implements ValueConsumer2 {
   public final LensListMapper3 owner;
   public final RequestConfig requestConfig;

   public LensLaunchHandler(LensListMapper3 owner, RequestConfig requestConfig) {
      this.owner = owner;
      this.requestConfig = requestConfig;
   }

   @Override
   public void accept(Object value) {
      DefaultBase3 result = (DefaultBase3) value;
      // The request is recorded before any event is sent to the event sink.
      owner.lensRepository.launchTracker.record(this.requestConfig);
      ValueConsumer2<LensEvent> events = owner.lensRepository.eventSink.get();
      LensId requestedLens = this.requestConfig.lensId;
      LensListMapper3 mapper = owner;
      LensMarkerC cache = mapper.lensRepository.launchCache;
      // The owner's scheduler field is cast to LensId; any other type throws ClassCastException.
      LensId lensId = (LensId) mapper.scheduler;
      LensesComponent.c_2.a_2 launchData = mapper.lensesSource;
      LensCache2 lensCache = (LensCache2) cache;
      lensCache.getClass();
      Preconditions6.checkNotNullParameter(lensId, "lensId");
      Preconditions6.checkNotNullParameter(launchData, "launchData");
      // The launch data counts as changed unless the cache already held the owner's launch data.
      boolean changed = !Preconditions6.areEqual(
            (LensesComponent.c_2.a_2) lensCache.lensMap.put(lensId.value, launchData), owner.lensesSource);
      // changed tells listeners whether the cache entry differed from the owner's launch data.
      events.accept(new LensRequest(requestedLens, changed, 0, 0, "DefaultLensProcessor", 12, null));
   }
}
