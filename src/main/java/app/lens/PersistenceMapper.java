package app.lens;

import com.belrorix.camerakit.internal.MediaSourceType;

import java.util.concurrent.atomic.AtomicReference;

public final class PersistenceMapper<T, R> implements Function {
   public final LensEventProcessor processor;

   @Override
   public Object apply(Object value) {
      LensCore core = (LensCore) value;
      Preconditions6.checkParameterNotNull(core, "");
      Observable events = ((PersistenceProcessor) core.getPersistenceProcessor()).observe();
      core.hashCode();
      MediaSourceType sourceType = MediaSourceType.LOOKSERY;
      Observable mapped = events.map(PersistenceEventMapper.INSTANCE);
      Preconditions6.checkNotNull(mapped, "it.persistenceProcessor.\u2026                        }");

      Consumer<PersistenceEvent> onNext = ((LensRepositoryBroadcaster) this.processor.broadcaster).asConsumer();
      Consumer<Object> onError = Functions.NOOP_CONSUMER;
      Action emptyAction = Functions.EMPTY_TASK;
      Observable published = mapped.doOnEach(onNext, onError, emptyAction, emptyAction);
      AtomicReference reference = new AtomicReference<>();
      PublishSubjectSource subjectSource = new PublishSubjectSource<>(reference);
      LensObservable refCounted = new ConnectableRefCount<>(subjectSource, published, reference);
      LensEventProcessor processor = this.processor;
      return refCounted.refCountWithTimeout(processor.refCountTimeout, processor.refCountUnit, processor.schedulers.scheduler());
   }

   public PersistenceMapper(LensEventProcessor processor) {
      this.processor = processor;
   }
}
