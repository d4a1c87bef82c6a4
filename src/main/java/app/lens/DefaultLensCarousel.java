/*
 * Implements the carousel interface by sending lens requests and answering each one through a
 * Boolean callback. Both entry points answer false at once when the parent container is already
 * disposed. Otherwise they run a completable that dispatches the request, wait for the first
 * matching event from the camera use case, and pass that event to a consumer that wraps the
 * callback. Each new subscription is passed, with the holder's disposable, to z18.b. The holder
 * itself is added to the parent container in the constructor.
 */
package app.lens;

import app.callback.Callback;
import com.belrorix.camerakit.internal.cb0;
import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.z18;
import com.belrorix.camerakit.internal.za0;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Objects;

public final class DefaultLensCarousel implements LensesComponent.Carousel {

    public final LensEventSource6 cameraUseCase;
    public final LensListProvider2 lensRepository;
    public final DisposableContainer parentDisposable;
    /**
     * Created in the constructor and added to the parent container there.
     */
    public final DisposableHolder disposables;

    public DefaultLensCarousel(
            LensEventSource6 cameraUseCase,
            LensListProvider2 lensRepository,
            DisposableContainer parentDisposable) {

        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNull(lensRepository, "lensRepository");
        Preconditions6.checkNotNull(parentDisposable, "parentDisposable");
        this.cameraUseCase = cameraUseCase;
        this.lensRepository = lensRepository;
        this.parentDisposable = parentDisposable;
        DisposableHolder holder = new DisposableHolder();
        parentDisposable.add(holder);
        this.disposables = holder;
    }

    // Requests the given lens (or none when it is null or its id is empty)
    // and reports the result to the callback.
    @Override
    public void a(LensesComponent.c_2 lens, Callback<Boolean> callback) {

        Preconditions6.checkNotNull(callback, "callback");
        // Once the parent is disposed, no request is sent and the caller gets false synchronously.
        if (this.parentDisposable.disposed) {
            callback.accept(Boolean.FALSE);
            return;
        }

        String lens_id = (lens == null) ? null : lens.getId();
        OriginType origin;
        // A null or empty id selects NoOrigin. For example, id "abc" builds LensId("abc") and a
        // LensRequest, while id "" leads to an IdleState7 request.
        if (lens_id != null && !Strings.isEmpty(lens_id.toString())) {
            origin = new LensId(lens_id.toString());
        } else {
            origin = NoOrigin.INSTANCE;
        }

        AbstractProvider request;
        if (origin instanceof LensId) {
            request = new LensRequest(
                    (LensId) origin,
                    false,
                    0,
                    0,
                    "DefaultLensCarousel",
                    14,
                    null);
        } else {
            request = new IdleState7(0, 0, "DefaultLensCarousel", 3, null);
        }
        DisposableHolder disposables = this.disposables;

        LensCompletable completable = new LensCompletable(this, request);
        // The completable sends the request first. Only after it completes does the chain listen
        // to camera events, taking the first one that ResultMatcher accepts for this same request.
        Observable2 observable = new CompletableAdapter(completable)
                .andThen(this.cameraUseCase.events().filter(new ResultMatcher(request)).take(1L));

        Preconditions6.checkNotNullExpression(observable,
                "Completable\n            \u2026   .take(1)\n            )");
        Objects.toString(lens);
        jx0 debugTag = jx0.LOOKSERY;

        za0 acceptFunction = new za0(callback);

        ConsumerDelegate consumerDelegate = new ConsumerDelegate(acceptFunction);
        // The callback is reached only through the next-value consumer; the error, completion and
        // subscription handlers are the shared Functions defaults.
        Disposable disposable = observable.subscribe(
                consumerDelegate,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER);
        z18.b(disposables.disposable, disposable);
    }

    // Dispatches the no-lens event and reports the result to the callback.
    @Override
    public void b(Callback<Boolean> callback) {
        Preconditions6.checkNotNull(callback, "callback");
        if (this.parentDisposable.disposed) {
            callback.accept(Boolean.FALSE);
            return;
        }

        // No lens is requested here: the no-lens state is sent, and the wait ends with the first
        // event that SuccessPredicate accepts.
        NoneState8 noneState8 = NoneState8.INSTANCE;
        DisposableHolder disposables = this.disposables;

        EventDispatcher eventDispatcher = new EventDispatcher(this, noneState8);
        Observable2 observable = new CompletableAdapter(eventDispatcher)
                .andThen(this.cameraUseCase.events().filter(SuccessPredicate.INSTANCE).take(1L));

        Preconditions6.checkNotNullExpression(observable,
                "Completable\n            \u2026   .take(1)\n            )");
        jx0 debugTag = jx0.LOOKSERY;

        cb0 acceptFunction = new cb0(callback);
        ConsumerDelegate consumerDelegate = new ConsumerDelegate(acceptFunction);
        Disposable disposable = observable.subscribe(
                consumerDelegate,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER);
        z18.b(disposables.disposable, disposable);
    }
}
