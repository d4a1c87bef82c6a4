package app.lens;

import android.opengl.EGLSurface;
import android.view.Surface;

import com.belrorix.camerakit.internal.t0_2;

/**
 * Wraps an EGLSurface created on the given Surface as a FrameSink; isReady() swaps its buffers.
 */
public class EglSurfaceWrapper implements FrameSink {

    public final Marker3 displayWrapper;
    public final Clock clock;
    public final EGLSurface eglSurface;
    public final Surface surface;
    public t0_2 viewport;
    public boolean ownsSurface = true;

    /**
     * @param surface            Surface to use as presentable.
     * @param displayWrapper     Display wrapper, to provide necessary EGL access.
     * @param clock              Clock, marks each buffer swap.
     * @param takeOwnershipOfSurface If true, EglSurfaceWrapper will manage the life cycle of the Surface passed in.
     */
    public EglSurfaceWrapper(Surface surface,
                      Marker3 displayWrapper,
                      Clock clock,
                      boolean takeOwnershipOfSurface) {
        this.displayWrapper = Preconditions3.checkNotNull(displayWrapper);
        this.clock = clock;
        this.surface = Preconditions3.checkNotNull(surface);
        this.ownsSurface = takeOwnershipOfSurface;
        EglDisplayWrapper display = (EglDisplayWrapper) this.displayWrapper;
        eglSurface = display.createWindowSurface(this.surface);
        int[] size = new int[] {0, 0};
        display.querySurface(eglSurface, size);
        int width = size[0];
        int height = size[1];
        Preconditions3.checkArgument(width > 0);
        Preconditions3.checkArgument(height > 0);
        viewport = new t0_2(width, height, 0,
                new int[]{0, 0, width, height}, null);
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void start() {
        ((EglDisplayWrapper) displayWrapper).enable();
    }

    @Override
    public void stop() {
        ((EglDisplayWrapper) displayWrapper).disable(eglSurface);
    }

    @Override
    public void setTimestamp(long timestampNs) {
        EglDisplayWrapper display = (EglDisplayWrapper) displayWrapper;
        display.egl.setPresentationTime(display.eglDisplay, eglSurface, timestampNs);
    }

    @Override
    public boolean isReady() {
        clock.mark("swapBuffers");
        EglDisplayWrapper display = (EglDisplayWrapper) displayWrapper;
        return display.egl.swapBuffers(display.eglDisplay, eglSurface);
    }

    @Override
    public t0_2 getFrameData() {
        int[] size = new int[] {0, 0};
        ((EglDisplayWrapper) displayWrapper).querySurface(eglSurface, size);
        if (size[0] > 0 && size[1] > 0 && (size[0] != viewport.b || size[1] != viewport.c)) {
            viewport = new t0_2(size[0], size[1], 0,
                    new int[]{0, 0, size[0], size[1]}, null, Clock.now());
        }
        return viewport;
    }

    @Override
    public void release() {
        EglDisplayWrapper display = (EglDisplayWrapper) displayWrapper;
        display.egl.destroySurface(display.eglDisplay, eglSurface);
        if (ownsSurface) {
            surface.release();
            ownsSurface = false;
        }
    }
}
