/*
 * Handles URI requests for lenses by delegating checks and shutdown to a LensUriDataHandler, and
 * exposes a stream of lens events taken from the lens core. The request stream is an
 * EventConsumer5 bound to this object. The lens event stream comes from LensStreamSupplier, held
 * in a LazyFactory holder and read through getValue(). An AtomicBoolean lets close() reach the
 * handler once and lets isClosed() report that state.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.EventConsumer5;
import app.lens.LazyFactory;
import app.lens.LensCore;
import app.lens.LensEvent;
import app.lens.LensListProvider2;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.SharedProcessor;
import app.lens.UriRequest2;
import app.lens.UriRequestProcessor;
import app.lens.ValueConsumer2;
import app.lens.ValueHolder;

public final class LensRequestChannel implements UriRequestProcessor {

    public final LensCore lensCore;
    public final LensListProvider2 lensRepository;
    public final LensUriDataHandler lensUriDataHandler;
    public final AtomicBoolean closed;
    public final SharedProcessor<UriRequest2> requestProcessor;
    public final ValueConsumer2<UriRequest2> requestStream;
    public final ValueHolder lensStates;

    @Override
    public boolean canProcess(UriRequest2 request) {
        Preconditions6.checkParameterNotNull(request, "request");
        // Converts the request to the handler's form with UriRequestMapper before asking the
        // handler.
        return lensUriDataHandler.canProcess(UriRequestMapper.toHandlerRequest(request));
    }

    public LensRequestChannel(
        LensCore lensCore,
        LensListProvider2 lensRepository,
        LensUriDataHandler lensUriDataHandler
    ) {
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterNotNull(lensRepository, "lensRepository");
        Preconditions6.checkParameterNotNull(lensUriDataHandler, "lensUriDataHandler");
        this.lensCore = lensCore;
        this.lensRepository = lensRepository;
        this.lensUriDataHandler = lensUriDataHandler;
        this.closed = new AtomicBoolean();
        SharedProcessor<UriRequest2> h = SharedProcessor.create();
        // The processor is started in the constructor, so it is already running before
        // requestStream is created.
        h.start();
        Preconditions6.checkExpressionNotNull(h, "MulticastProcessor.creat\u2026y {\n        start()\n    }");
        this.requestProcessor = h;
        this.requestStream = new EventConsumer5<>(this);
        // LensStreamSupplier's chain is wrapped by LazyFactory.createLazyDefault, and
        // getLensStates reads it through getValue().
        this.lensStates = LazyFactory.createLazyDefault(new LensStreamSupplier(this));
    }

    @Override
    public ValueConsumer2<UriRequest2> getRequestStream() {
        return this.requestStream;
    }

    @Override
    public Observable2<LensEvent> getLensStates() {
        return (Observable2) this.lensStates.getValue();
    }

    @Override
    public void close() {
        // compareAndSet lets only the first close reach the handler; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            this.lensUriDataHandler.close();
        }
    }

    @Override
    public boolean isClosed() {
        return this.closed.get();
    }
}
