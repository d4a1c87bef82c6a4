/*
 * Accepts content preview actions through a consumer that feeds a serialized subject. It exposes a
 * state stream that a deferred supplier builds from this store at subscription time. The state
 * stream replays the latest state to new subscribers and stays connected while at least one
 * subscriber remains.
 */
package app.lens;

import com.belrorix.camerakit.internal.ConsumerAdapter;

/** Store that accepts content preview actions and shares the resulting state stream. */
public final class ContentPreviewsStore implements TransferChannel {

  public final ExplorerContentPreviewsRepository repository;
  public final SerializedSubject<Action> actions;
  public final ValueConsumer2<Action> actionStream;
  public final Observable2<BaseHandle> stateStream;

  public ContentPreviewsStore(ExplorerContentPreviewsRepository explorerContentPreviewsRepository) {
    Preconditions6.checkNotNull(explorerContentPreviewsRepository, "explorerContentPreviewsRepository");
    this.repository = explorerContentPreviewsRepository;
    // Serializing the subject lets actions be pushed from several threads without overlapping
    // emissions.
    SerializedSubject subject = PublishSubject4.create().toSerialized();
    Preconditions6.checkNotNullWithMessage(subject, "PublishSubject.create<Action>().toSerialized()");
    this.actions = subject;
    ConsumerAdapter adapter = new ConsumerAdapter(this.actions);
    this.actionStream = new ConsumerWrapper(adapter);
    // defer delays building the state pipeline until someone subscribes; replay(1).refCount()
    // shares one upstream among all subscribers and drops it when the last one leaves.
    Observable2 states = Observable2.defer(new DeferredSupplier<>(this)).replay(1).refCount();
    Preconditions6.checkNotNullWithMessage(
        states, "Observable.defer {\n     \u2026ay(1)\n        .refCount()");
    this.stateStream = states;
  }

  @Override
  public ValueConsumer2<Action> getActions() {
    return this.actionStream;
  }

  @Override
  public Observable2<BaseHandle> getStates() {
    return this.stateStream;
  }
}
