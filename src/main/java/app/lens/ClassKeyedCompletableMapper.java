/*
 * Maps an incoming pair to a completable task. The pair's l part is cast to Class and its m part
 * to Boolean. When the flag is true, the task registered under that Class in the source's map is
 * returned. When the flag is false, or no task is registered, CompletedTask.INSTANCE is returned
 * instead.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ClassKeyedCompletableMapper<T, R> implements ValueMapper {
    public final ImageLoadSource source;

    @Override
    public Object apply(Object o) {
        wq8 pair = (wq8) o;
        Class type = (Class) pair.l;
        CompletableTask task;
        if ((Boolean) pair.m) {
            task = (CompletableTask) source.map.get(type);
            if (task == null) {
                task = CompletedTask.INSTANCE;
            }
        } else {
            task = CompletedTask.INSTANCE;
        }
        return task;
    }

    public ClassKeyedCompletableMapper(ImageLoadSource source) {
        this.source = source;
    }
}
