package app.lens;

import android.opengl.EGLContext;

import com.looksery.sdk.DefaultEglContextChecker;
import com.looksery.sdk.EglContextChecker;

public final class EglContextCheckerFactory implements EglContextChecker.Factory {
    public static final EglContextCheckerFactory INSTANCE = new EglContextCheckerFactory();

    @Override
    public final EglContextChecker create(EGLContext it) {
        Preconditions6.i(it, "");
        return new DefaultEglContextChecker("LSCoreManagerWrapper", it);
    }
}
