/*
 * Builds a queue from a converter transformer through the stored factory. If the factory throws an
 * IOException, it deletes the cache file and calls the factory once more. After creation it reads
 * the elapsed time, the handler name and the sink count, then returns the queue unchanged.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.lens.ClosableQueue;
import app.lens.ClosableSink;
import app.lens.EventHandler;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class CachedQueueTransformer extends LambdaBase implements ParamFunction {

    public final ParamFunction queueFactory;

    public final File cacheFile;

    public final EventHandler eventHandler;

    /**
     * Stores three things: the factory used on every call, the file removed after a failed first
     * attempt, and the handler whose name is read after creation.
     */
    public CachedQueueTransformer(ParamFunction queueFactory, File file, EventHandler eventHandler) {
        super(1);
        this.queueFactory = queueFactory;
        this.cacheFile = file;
        this.eventHandler = eventHandler;
    }

    @Override
    public Object invoke(Object obj) {
        ClosableSink queue;
        ParamFunction converterTransformer = (ParamFunction) obj;
        Preconditions6.checkParameterIsNotNull(converterTransformer, "converterTransformer");
        // The start time is taken before the first attempt, so the measured span includes any
        // delete-and-retry.
        long nanoTime = System.nanoTime();
        try {
            // Lets the IOException thrown by the factory be caught below.
            if (false) {
                throw (IOException) null;
            }
            queue = (ClosableSink) this.queueFactory.invoke(converterTransformer);
        } catch (IOException e) {
            // On failure the file is deleted and the queue is created again.
            Objects.toString(this.cacheFile);
            this.cacheFile.delete();
            // A failure in this second attempt is not caught here and leaves the method.
            queue = (ClosableSink) this.queueFactory.invoke(converterTransformer);
        }
        long nanoTime2 = System.nanoTime() - nanoTime;
        String str = this.eventHandler.name;
        int count = ((ClosableQueue) queue).sink.count;
        TimeUnit.NANOSECONDS.toMillis(nanoTime2);
        Preconditions6.checkExpressionValueIsNotNull(queue, "queue.also {\n           …]\")\n                    }");
        return queue;
    }
}
