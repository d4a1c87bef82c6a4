package app.lens;

import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.jx0;

public final class LensUseCaseBinder implements ObservableSourceProvider {
   public final PickImagesProvider useCase;

   @Override
   public Observable2<Object> getObservable() {
      return ObservableFactory.fromSource(this);
   }

   @Override
   public Disposable getScheduler() {
      PickImagesProvider provider = this.useCase;
      Observable2 lensCoreChanges = RxPairs.pairLatest(provider.lensCoreObservable, provider.ignorePickImagesRequests).switchMap(new LensApplyMapper<>(this));
      Preconditions6.checkNotNullExpressionValue(lensCoreChanges, "pairLatest(lensCoreObser\u2026  }\n                    }");
      jx0 feature = jx0.LOOKSERY;
      Observable2 lensCoreResults = this.useCase.lensCoreObservable.switchMap(new LensCoreMapper6<>(this));
      Observable2 inputs;
      String message;
      if (this.useCase.allowPick) {
         Observable2 pickSelectedImageChanges = this.useCase.useCase.getOutputs().ofType(NoneValue2.class);
         Preconditions6.checkExpressionValueIsNotNull(pickSelectedImageChanges, "ofType(R::class.java)");
         Observable2 modeChanges = this.useCase.useCase.getOutputs().ofType(ShownState2.class);
         Preconditions6.checkExpressionValueIsNotNull(modeChanges, "ofType(R::class.java)");
         Observable2 pickResults = RxExtensionsKt.withLatestFrom2(pickSelectedImageChanges, modeChanges).map(PickResultMapper.INSTANCE).distinct().scan(hs8.l, SelectionsCombiner.INSTANCE);
         Preconditions6.checkNotNullExpressionValue(pickResults, "useCase.outputs.ofType<M\u2026Id)\n                    }");
         inputs = pickResults.replay(1).refCount();
         message = "useCase.outputs.ofType<M\u2026              .refCount()";
      } else {
         inputs = Observable2.just(hs8.l);
         message = "just(emptyMap())";
      }

      Preconditions6.checkNotNullExpressionValue(inputs, message);
      Observable2 useCaseActions = Observable2.merge(lensCoreChanges, lensCoreResults);
      Preconditions6.checkNotNullExpressionValue(useCaseActions, "useCaseActions\n         \u2026h(useCaseResultsToInputs)");
      Disposable subscription = RxPairs.pairWithLatest(useCaseActions, inputs).subscribe(new DispatchConsumer<>(this), RxCallbacks.ON_ERROR, RxCallbacks.ON_COMPLETE, RxCallbacks.ON_SUBSCRIBE);
      Preconditions6.checkNotNullExpressionValue(subscription, "useCaseActions\n         \u2026  }\n                    }");
      return subscription;
   }

   public LensUseCaseBinder(PickImagesProvider useCase) {
      this.useCase = useCase;
   }
}
