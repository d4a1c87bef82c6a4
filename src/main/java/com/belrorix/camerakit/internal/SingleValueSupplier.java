/*
 * Each get call builds a stream that flat-maps the view model's showCensoredPrompt values through
 * CensoredPromptFlatMapper and keeps only the first result, failing if the stream ends without
 * one.
 */
package com.belrorix.camerakit.internal;

import app.lens.CensoredPromptFlatMapper;
import app.lens.CensoredPromptViewModel;
import app.lens.NoArgFunction;

public final class SingleValueSupplier extends LambdaBase implements NoArgFunction {
    public final CensoredPromptViewModel source;

    public SingleValueSupplier(CensoredPromptViewModel censoredPromptViewModel) {
        super(0);
        source = censoredPromptViewModel;
    }

    @Override
    public Object get() {
        return source.showCensoredPrompt.flatMap(new CensoredPromptFlatMapper(this)).firstOrError();
    }
}
