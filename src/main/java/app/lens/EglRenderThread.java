/*
 * Runs a thread that prepares a Looper, creates a GL context, and hands it to eglClient with a w70
 * built from this, the thread's handler and a task list. The thread then blocks in Looper.loop
 * until dispose quits the looper. After that it sleeps for the timeout, runs the queued tasks,
 * disposes the client and detaches and releases the context. The looper field is shared with
 * dispose under the object's lock. Every failure, including Errors, goes to errorHandler, and
 * cleanup still runs.
 */
package app.lens;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.q47;
import com.belrorix.camerakit.internal.w70;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import callbacks.Consumer;

public final class EglRenderThread implements Runnable, Disposable {

    public final Disposable disposable;
    public final Consumer<Throwable> errorHandler;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Producer<Marker3> contextProvider;
    public final BiFunction<Marker3, ParamFunction<? super Runnable, UnitValue>, Disposable> eglClient;
    /**
     * Set by run and cleared by dispose, both under the object's lock; null before run and after
     * dispose.
     */
    public Looper looper;

    public EglRenderThread(
            Disposable disposable,
            Consumer<Throwable> errorHandler,
            long timeout,
            TimeUnit timeUnit,
            Producer<? extends Marker3> contextProvider,
            BiFunction<? super Marker3, ? super ParamFunction<? super Runnable, UnitValue>, ? extends Disposable> eglClient
    ) {
        Preconditions6.checkParameterNotNull(disposable, "disposable");
        Preconditions6.checkParameterNotNull(errorHandler, "errorHandler");
        Preconditions6.checkParameterNotNull(timeUnit, "queueQuitTimeoutTimeUnit");
        Preconditions6.checkParameterNotNull(contextProvider, "egl14ContextWrapperProvider");
        Preconditions6.checkParameterNotNull(eglClient, "eglClient");
        this.disposable = disposable;
        this.errorHandler = errorHandler;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.contextProvider = (Producer<Marker3>) contextProvider;
        this.eglClient = (BiFunction<Marker3, ParamFunction<? super Runnable, UnitValue>, Disposable>) (BiFunction) eglClient;
    }

    @Override
    public void dispose() {
        // Disposing first makes a run that hasn't started yet return at its disposed check.
        disposable.dispose();
        synchronized (this) {
            Looper looper = this.looper;
            if (looper != null) {
                // quitSafely lets messages that are already due run before loop returns.
                looper.quitSafely();
            }
            this.looper = null;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public void run() {
        Handler handler;

        if (this.disposable.isDisposed()) {
            return;
        }

        // Publishing the looper under the lock lets dispose find it and quit it.
        synchronized (this) {
            Looper.prepare();
            Looper looper = Looper.myLooper();
            Preconditions6.checkNotNull(looper);
            this.looper = looper;
            handler = new Handler(looper);
        }

        Marker3 context = null;
        // Starts as the already-disposed placeholder checked as "Disposables.disposed()", so the
        // finally block can dispose it even when eglClient.apply never ran.
        Disposable eglClientDisposable = a28.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(eglClientDisposable, "Disposables.disposed()");

        try {
            try {
                context = this.contextProvider.produce();
            } catch (q47 createError) {
                // Creation failures are wrapped with a message and reach errorHandler through the
                // q47 catch below.
                throw new q47("Failed to create a valid OpenGL ES 3.0 context", createError);
            }

            // Shared with the w70 and the handler; whatever it holds once the loop ends is run on
            // this thread.
            CopyOnWriteArrayList<Runnable> tasks = new CopyOnWriteArrayList<>();
            Preconditions6.checkNotNull(context);
            eglClientDisposable = this.eglClient.apply(context, new w70(this, handler, tasks));
            // Blocks until the looper quits, normally through dispose.
            Looper.loop();
            // Waits the configured timeout after the loop ends and before draining the remaining
            // tasks.
            SystemClock.sleep(this.timeUnit.toMillis(this.timeout));

            // Run whatever was still queued when the looper quit
            for (Runnable task : tasks) {
                Objects.toString(task);
                task.run();
            }
        } catch (q47 contextError) {
            this.errorHandler.accept(contextError);
            return;
        } catch (Exception exception) {
            this.errorHandler.accept(exception);
            return;
        } catch (Error error) {
            this.errorHandler.accept(error);
            return;
        } finally {
            // The client is disposed before the context is detached and released; a failure during
            // release also goes to errorHandler.
            eglClientDisposable.dispose();
            if (context != null) {
                try {
                    EglContextWrapper wrapper = (EglContextWrapper) context;
                    wrapper.detach();
                    wrapper.release();
                } catch (q47 releaseError) {
                    this.errorHandler.accept(releaseError);
                }
            }

        }
    }
}
