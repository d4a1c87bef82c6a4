/*
 * Maps each camera result to a follow-up stream. A task result builds a lens-state stream from the
 * camera lens source, pairs it with the latest AR bar lenses state, keeps compatible pairs and
 * maps them to a render mode. An absent result yields the carousel listener's attached empty
 * stream. Any other result type throws.
 */
package app.lens;

import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.TypePairFilter;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class CameraResultMapper<T, R> implements ValueMapper {
  public final CarouselController owner;

  public CameraResultMapper(CarouselController owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object input) {
    DefaultBase3 cameraResult = (DefaultBase3) input;
    Preconditions6.checkParameter(cameraResult, "cameraResult");
    Observable2 result;
    if (cameraResult instanceof AbstractBaseTask) {
      EmptyLensProvider2 cameraLensSourceUseCase = (EmptyLensProvider2)this.owner.cameraUseCase.lensSource;
      cameraLensSourceUseCase.getClass();
      EmptyStreams.empty(cameraLensSourceUseCase);
      // The first item is skipped before the stream is narrowed to AbstractSessionHolder and
      // switched through the state mapper.
      Observable2<Object> lensSource = EmptyObservable3.EMPTY.skip(1L);
      Preconditions6.checkExpression(lensSource, "cameraLensSourceUseCase.…                 .skip(1)");
      Observable2 nonEmptyLensSource = lensSource.ofType(AbstractSessionHolder.class);
      Preconditions6.checkValue(nonEmptyLensSource, "ofType(R::class.java)");
      Observable2 appliedLensState = nonEmptyLensSource.switchMap(new ResultToStateMapper2<>(this));
      Preconditions6.checkExpression(appliedLensState, "cameraLensSourceUseCase.…                        }");
      // Repeated lens states are dropped here, so only changes reach the pairing with the applied
      // lens state.
      Observable2<BaseProvider> outputs = this.owner.arBarUseCase.outputs().transform(LensesState.INSTANCE).distinctUntilChanged();
      Preconditions6.checkExpression(outputs, "arBarUseCase.outputs\n   …  .distinctUntilChanged()");
      Observable2 currentState = RxExtensionsKt.withLatestFrom2(appliedLensState, outputs);
      result = currentState
              .filter(new CompatiblePairFilter(TypePairFilter.INSTANCE))
              .map(RenderMode.INSTANCE);
    } else {
      // A result that is neither a task nor an absent value fails with UnknownResultException.
      if (!(cameraResult instanceof AbsentValue)) {
        throw new UnknownResultException();
      }
      CarouselListener listener = this.owner.carouselListener;
      DebugTag debugTag = DebugTag.LOOKSERY;
      result = listener.attach(EmptyObservable3.EMPTY);
    }
    return result;
  }
}
