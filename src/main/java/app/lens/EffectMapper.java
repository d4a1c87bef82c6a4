/*
 * Decorates another LensResolver by first running a step built from the request's defaults. fetch
 * blocks for that step's result and then passes the original input, paired with the result in a
 * wq8, to upstream.fetch. fetchAsync builds the same kind of chain but with the lookup and
 * prefetch variants, and hands off through KeyedMapper instead of blocking. observe is only
 * fetchAsync as an Observable, and timeoutAfter goes straight to upstream. Only UriProvider
 * defaults start a callable pipeline; any other request gets a constant Single.
 */
package app.lens;

import com.belrorix.camerakit.internal.cw4;
import com.belrorix.camerakit.internal.is8;
import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

public final class EffectMapper implements LensResolver {
    public final LensResolver upstream;
    public final cw4 scheduler;

    @Override
    public Object resolve(Object obj) {
        // Same as fetch, so it blocks the calling thread.
        return fetch(obj);
    }

    @Override
    public Object fetch(Object obj) {
        // A non-Request input throws ClassCastException. Defaults come from a CompositeRequest
        // method or a SimpleRequest field; any other Request leaves them null.
        Request request = (Request) obj;
        DefaultsHolder defaults = null;
        if (request instanceof CompositeRequest) {
            defaults = ((CompositeRequest) request).defaults();
        } else if (request instanceof SimpleRequest) {
            defaults = ((SimpleRequest) request).defaults;
        }
        Single single;
        String message;
        // null defaults fail the instanceof test and take the constant branch. The string passed
        // to the check below is only a label.
        if (defaults instanceof UriProvider) {
            UriSetCallable uriSetCallable = new UriSetCallable<>(defaults, this);
            CallableSource callable = new CallableSource<>(uriSetCallable);
            UriSetMapper mapper = new UriSetMapper<>(defaults, this);
            single = new MappingObservable2<>(callable, mapper);
            message = "fromCallable { disposabl\u2026      }\n                }";
        } else {
            single = Single.just(is8.l);
            message = "just(emptySet())";
        }
        Preconditions6.checkNotNullExpressionValue(single, message);
        ClearAction clearAction = new ClearAction<>(this);
        // Every path, constant or callable, is wrapped with a ClearAction bound to this mapper.
        Single guarded = new ActionSingle<>(single, clearAction);
        Preconditions6.checkNotNullExpressionValue(guarded, "if (uri is Uri.NonEmpty)\u2026nager.clearAndDispose() }");
        // Waits for the guarded Single on the caller's thread; its error is raised here, before
        // upstream is reached.
        Object result = guarded.blockingGet();
        return upstream.fetch(new wq8<>(obj, result));
    }

    @Override
    public Single fetchAsync(Object obj) {
        Request request = (Request) obj;
        DefaultsHolder defaults = null;
        if (request instanceof CompositeRequest) {
            defaults = ((CompositeRequest) request).defaults();
        } else if (request instanceof SimpleRequest) {
            defaults = ((SimpleRequest) request).defaults;
        }
        Single single;
        String message;
        if (defaults instanceof UriProvider) {
            UriLookupCallable uriLookupCallable = new UriLookupCallable<>(defaults, this);
            CallableSource callable = new CallableSource<>(uriLookupCallable);
            ResourcePrefetchMapper mapper = new ResourcePrefetchMapper<>(defaults, this);
            single = new MappingObservable2<>(callable, mapper);
            message = "fromCallable { disposabl\u2026      }\n                }";
        } else {
            single = Single.just(is8.l);
            message = "just(emptySet())";
        }
        Preconditions6.checkNotNullExpressionValue(single, message);
        AsyncClearAction clearAction = new AsyncClearAction<>(this);
        ActionSingle guarded = new ActionSingle<>(single, clearAction);
        Preconditions6.checkNotNullExpressionValue(guarded, "if (uri is Uri.NonEmpty)\u2026nager.clearAndDispose() }");
        // Rather than blocking, the guarded result is mapped together with the original input by
        // KeyedMapper.
        KeyedMapper keyedMapper = new KeyedMapper<>(this, obj);
        MappingObservable2 mapped = new MappingObservable2<>(guarded, keyedMapper);
        Preconditions6.checkNotNullExpressionValue(mapped, "prehookFactory(input)\n  \u2026n.toSingle(input to it) }");
        return mapped;
    }

    @Override
    public Observable observe(Object obj) {
        // The Observable emits whatever the Single from fetchAsync emits.
        Observable observable = fetchAsync(obj).toObservable();
        Preconditions6.checkNotNullExpressionValue(observable, "toSingle(input).toObservable()");
        return observable;
    }

    public EffectMapper(LensResolver upstream, cw4 scheduler) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Statistic> timeoutAfter(long timeout, TimeUnit timeUnit) {
        // Rejects a null unit before delegating.
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        return upstream.timeoutAfter(timeout, timeUnit);
    }
}
