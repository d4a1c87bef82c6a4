/*
 * Thin wrapper over EGL14 calls that checks the EGL error state after each call and throws q47 on
 * failure. The destroy, release, terminate, make-current and swap calls run inside a lock from
 * Defaults5.SECOND_INSTANCE; makeCurrent and swapBuffers also take SharedLock2.lock inside it.
 * Each boolean method returns the raw EGL result, which is only ever true when the method returns,
 * because checkError throws on a false result.
 */
package app.lens;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLUtils;

import com.belrorix.camerakit.internal.q47;
import com.belrorix.camerakit.internal.t37;

public final class EglWrapper {
    public EglWrapper(boolean isProd) {
        new FeatureLogger(t37.p.a("EGL14Wrapper"), null, 2, null);
    }

    public final void checkError(String command, boolean success) {
        // eglGetError reports the calling thread's last error and resets it, so this must run
        // right after the EGL call it checks, on the same thread.
        int eglGetError = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (eglGetError != 12288 || !success) {
            q47 glException = new q47(String.format("Command: %s, EGL error: %s",
                    command, GLUtils.getEGLErrorString(eglGetError)), eglGetError);
            Preconditions6.checkExpressionIsNotNull(glException, "GLException.fromEGLError(command, error)");
            // sneakyThrow lets q47 escape without a throws clause on each wrapper method; the
            // throw keyword is there only because sneakyThrow never returns normally.
            throw sneakyThrow(glException);
        }
    }

    public final EGLConfig chooseConfig(EGLDisplay display, int[] attribList, int attribListOffset) throws q47 {
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one matching config, written to configs[0]; the match count goes into a
        // scratch array that is then discarded.
        if (!chooseConfigs(display, attribList, attribListOffset, configs, 0, 1, new int[1], 0)) {
            throw new q47("unable to find RGB888+recordable ES2 EGL config");
        }
        return configs[0];
    }

    public final boolean chooseConfigs(EGLDisplay display, int[] attribList, int attribListOffset, EGLConfig[] configs, int configsOffset, int configSize, int[] numConfig, int numConfigOffset) {
        boolean eglChooseConfig = EGL14.eglChooseConfig(display, attribList, attribListOffset, configs, configsOffset, configSize, numConfig, numConfigOffset);
        checkError("eglChooseConfig", eglChooseConfig);
        return eglChooseConfig;
    }

    public final boolean destroyContext(EGLDisplay display, EGLContext context) {
        boolean eglDestroyContext;
        // The same Defaults5 lock guards every destroy, release, terminate, make-current and swap
        // call in this class, so these calls never interleave across threads.
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            eglDestroyContext = EGL14.eglDestroyContext(display, context);
        }
        checkError("eglDestroyContext", eglDestroyContext);
        return eglDestroyContext;
    }

    public final boolean destroySurface(EGLDisplay display, EGLSurface surface) {
        boolean eglDestroySurface;
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            eglDestroySurface = EGL14.eglDestroySurface(display, surface);
        }
        checkError("eglDestroySurface", eglDestroySurface);
        return eglDestroySurface;
    }

    public final boolean initialize(EGLDisplay display, int[] major, int majorOffset, int[] minor, int minorOffset) {
        // On success, EGL writes the major and minor version into the arrays at the given offsets.
        boolean eglInitialize = EGL14.eglInitialize(display, major, majorOffset, minor, minorOffset);
        checkError("eglInitialize", eglInitialize);
        return eglInitialize;
    }

    public final boolean makeCurrent(EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext eglContext) {
        boolean eglMakeCurrent;
        Preconditions6.checkParameterIsNotNull(drawSurface, "drawSurface");
        Preconditions6.checkParameterIsNotNull(readSurface, "readSurface");
        Preconditions6.checkParameterIsNotNull(eglContext, "eglContext");
        // The locks are taken in the order Defaults5 lock first, then SharedLock2.lock; other code
        // that takes both must keep this order to avoid deadlock.
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            Object obj = SharedLock2.lock;
            Object obj2 = SharedLock2.lock;
            Preconditions6.checkExpressionIsNotNull(obj2, "EGLUtil.getSharedEglLock()");
            synchronized (obj2) {
                eglMakeCurrent = EGL14.eglMakeCurrent(display, drawSurface, readSurface, eglContext);
            }
        }
        checkError("eglMakeCurrent", eglMakeCurrent);
        return eglMakeCurrent;
    }

    public final boolean releaseThread() {
        boolean eglReleaseThread;
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            eglReleaseThread = EGL14.eglReleaseThread();
        }
        checkError("eglReleaseThread", eglReleaseThread);
        return eglReleaseThread;
    }

    public final boolean setPresentationTime(EGLDisplay display, EGLSurface surface, long presentationTime) {
        // Runs without either lock, as do initialize and chooseConfigs.
        boolean eglPresentationTimeANDROID = EGLExt.eglPresentationTimeANDROID(display, surface, presentationTime);
        checkError("eglPresentationTimeANDROID", eglPresentationTimeANDROID);
        return eglPresentationTimeANDROID;
    }

    public final boolean swapBuffers(EGLDisplay eglDisplay, EGLSurface eglSurface) {
        Preconditions6.checkParameterIsNotNull(eglDisplay, "eglDisplay");
        Preconditions6.checkParameterIsNotNull(eglSurface, "eglSurface");
        boolean eglSwapBuffers;
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            Object obj = SharedLock2.lock;
            Object obj2 = SharedLock2.lock;
            Preconditions6.checkExpressionIsNotNull(obj2, "EGLUtil.getSharedEglLock()");
            synchronized (obj2) {
                eglSwapBuffers = EGL14.eglSwapBuffers(eglDisplay, eglSurface);
            }
        }
        checkError("eglSwapBuffers", eglSwapBuffers);
        return eglSwapBuffers;
    }

    public final boolean terminate(EGLDisplay display) {
        boolean eglTerminate;
        synchronized (Defaults5.SECOND_INSTANCE.getLock()) {
            eglTerminate = EGL14.eglTerminate(display);
        }
        checkError("eglTerminate", eglTerminate);
        return eglTerminate;
    }

    // Rethrows any throwable without requiring a throws declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
