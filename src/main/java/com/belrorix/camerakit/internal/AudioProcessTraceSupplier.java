/*
 * Supplier that builds a fresh audio status stream over the holder's lens core, labelled with the
 * audio processor's process trace name.
 */
package com.belrorix.camerakit.internal;

public final class AudioProcessTraceSupplier extends LambdaBase implements app.lens.Supplier {
    public final app.lens.LensHolder context;

    public AudioProcessTraceSupplier(app.lens.LensHolder core) {
        super(0);
        this.context = core;
    }

    @Override
    public Object get() {
        // Each call gets its own holder with a new scratch buffer, so streams built by separate
        // calls never share a buffer.
        MutableValueHolder<app.lens.ScratchBuffer>
                valueHolder = new MutableValueHolder<app.lens.ScratchBuffer>();
        valueHolder.value = new app.lens.ScratchBuffer();

        app.lens.AudioStatusStream stream = new app.lens.AudioStatusStream(
                context.lensCore,
                false,
                "DefaultAudioProcessor#process",
                false,
                app.lens.UnitValue.INSTANCE,
                valueHolder
        );
        stream.toString();
        return stream;
    }
}
