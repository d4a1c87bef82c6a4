package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class LensCtaTransformer<T, R> implements Mapper2 {
   public final OutputsSource owner;

   @Override
   public Object apply(Object value) {
      OriginType origin = (OriginType) value;
      Preconditions6.checkNotNull(origin, "");
      Observable2 result;
      if (origin instanceof LensId) {
         if (Preconditions6.equal((LensId) origin, this.owner.sourceHolder.lensId)) {
            OutputsSource source = this.owner;
            EmptyFeedSource feedSource = (EmptyFeedSource) source.sourceHolder.feedSource;
            feedSource.getClass();
            Observables.empty(feedSource);
            Observable2 analytics = EmptyObservable3.EMPTY.ofType(AbstractLensState2.class);
            Preconditions6.checkValueNotNull(analytics, "ofType(R::class.java)");
            analytics = analytics.filter(EventFilter.INSTANCE).flatMap(new ResultMapper5<>(source));
            Observable2 expandedCta = source.expandedCtaUi
               .map(new ExplorerCtaMapper<>(source))
               .observeOn(((ActionResultsHub) source.schedulers).scheduler())
               .flatMap(new ReadyEventMapper<>(source))
               .map(EmptyResultMapper2.INSTANCE);
            source.sourceHolder.feedSource.getClass();
            ExpandedCtaSelector selector = ExpandedCtaSelector.INSTANCE;
            ValueConsumer2<Object> noOpConsumer = Functions.NOOP_CONSUMER;
            Task emptyTask = Functions.EMPTY_TASK;
            expandedCta = expandedCta.doOnEach(selector, noOpConsumer, emptyTask, emptyTask);
            Preconditions6.checkExpressionNotNull(expandedCta, "expandedCtaUi\n          …raExplorerUseCase.inputs)");
            DebugTag tag = DebugTag.LOOKSERY;
            Preconditions6.checkExpressionNotNull(analytics, "analytics");
            result = Observable2.merge(expandedCta, ExtraObservables.orEmpty(analytics));
            Preconditions6.checkExpressionNotNull(result, "expandedCtaUi\n          …geWith(analytics.empty())");
         } else {
            result = EmptyObservable3.EMPTY;
            Preconditions6.checkExpressionNotNull(result, "Observable.empty()");
         }
      } else {
         result = EmptyObservable3.EMPTY;
      }

      return result;
   }

   public LensCtaTransformer(OutputsSource owner) {
      this.owner = owner;
   }
}
