/*
 * Controls the start button for a lens. It keeps the lens stream, a transformer for results, an
 * analytics handler and a display flag. Its action sink, state stream, effects and lens stream
 * each come from a holder made by LazyFactory around a factory that is given this controller.
 * Callers send actions through actions() and read results from state(). dispatchResult passes
 * transition and handled results, with the current state, to analytics.
 */
package app.lens;

import com.belrorix.camerakit.internal.ActionsFactory;
import com.belrorix.camerakit.internal.EffectFactory;
import com.belrorix.camerakit.internal.LensStreamFactory;
import com.belrorix.camerakit.internal.StateFactory;

public final class LensStartController implements LensTransformer3 {

  public final ValueHolder stateStream;
  public final ValueHolder actionStream;
  public final ValueHolder effectStream;
  public final ValueHolder lensStreamHolder;
  public final Observable2<LensCore> lensStream;
  public final StreamTransformer<StartButtonResult, StartButtonResult> startButtonResultTransformer;
  public final AnalyticsHandler analyticsEventHandler;
  public final boolean showStartButton;
  public final ThreadSafeSubject<ControllerAction> actionSubject;

  /**
   * The sink comes from the holder created with ActionsFactory, which the constructor stores in
   * stateStream.
   */
  @Override public ActionSink<ControllerAction> actions() {
    return (ActionSink) stateStream.getValue();
  }

  /**
   * The results come from the holder created with StateFactory, which the constructor stores in
   * actionStream.
   */
  @Override
  public Observable2<StartButtonResult> state() {
    return (Observable2) actionStream.getValue();
  }

  public LensStartController(Observable2<LensCore> lensCore, StreamTransformer<StartButtonResult, StartButtonResult> startButtonResultTransformer, AnalyticsHandler analyticsEventHandler, boolean showStartButton) {
    super();
    Preconditions6.checkNotNull(lensCore, "lensCore");
    Preconditions6.checkNotNull(startButtonResultTransformer, "startButtonResultTransformer");
    Preconditions6.checkNotNull(analyticsEventHandler, "analyticsEventHandler");
    this.lensStream = lensCore;
    this.startButtonResultTransformer = startButtonResultTransformer;
    this.analyticsEventHandler = analyticsEventHandler;
    this.showStartButton = showStartButton;
    // Actions are published through the serialized form of a new publisher, typed as a
    // ThreadSafeSubject.
    ThreadSafeSubject subject = EventPublisher.create().toSerialized();
    Preconditions6.checkNotNullWithMessage(subject, "PublishSubject.create<St\u2026.Action>().toSerialized()");
    this.actionSubject = subject;
    // Each factory is given this controller while the constructor is still running, so the holders
    // are created only after every field they could read has been assigned.
    this.stateStream = LazyFactory.createLazyDefault(new ActionsFactory(this));
    this.actionStream = LazyFactory.createLazyDefault(new StateFactory(this));
    this.effectStream = LazyFactory.createLazyDefault(new EffectFactory(this));
    this.lensStreamHolder = LazyFactory.createLazyDefault(new LensStreamFactory(this));
  }

  /**
   * Static accessor for the lens stream in lensStreamHolder; it takes the controller as an
   * argument instead of reading this.
   */
  public static final Observable2 getLensStream(LensStartController controller) {
    return (Observable2) controller.lensStreamHolder.getValue();
  }

  // Reports start button results that have an analytics event to the analytics handler.
  public static final void dispatchResult(LensStartController controller, StartButtonResult action, AbstractBaseModel2 state) {
    BaseEvent event;
    // Only these two result types produce an event, and the given state becomes its payload; any
    // other result, including null, leaves event null and nothing is reported.
    if (action instanceof TransitionResult) {
      event = new TransitionState(state);
    } else if (action instanceof HandledResult) {
      event = new HandledEvent(state);
    } else {
      event = null;
    }

    if (event != null) {
      controller.analyticsEventHandler.handle(event);
    }
  }
}
