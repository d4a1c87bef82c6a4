/*
 * Turns requests from the source's subject into a shared stream: each request is moved to the
 * source's scheduler and expanded with flatMap through UriKeyboardRequestHandler, which keeps all
 * inner streams running at once.
 */
package com.belrorix.camerakit.internal;

import app.lens.Producer;
import app.lens.TextInputRequestSource;
import app.lens.UriKeyboardRequestHandler;

public final class ObservableSourceProvider extends LambdaBase implements Producer {
    public final TextInputRequestSource holder;

    @Override
    public Object produce() {
        TextInputRequestSource source = this.holder;
        return source.requestSubject.observeOn(source.schedulers.get()).flatMap(new UriKeyboardRequestHandler(this)).share();
    }

    public ObservableSourceProvider(TextInputRequestSource source) {
        super(0);
        this.holder = source;
    }
}
