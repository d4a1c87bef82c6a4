package app.lens;

import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;
import java.util.Set;

/**
 * Forwards every input and output connection to the processor of the wrapped session.
 */
public final class ImageProcessorDelegate implements com.belrorix.camerakit.r_2.c_2 {

    public final com.belrorix.camerakit.internal.q30 session;

    public ImageProcessorDelegate(com.belrorix.camerakit.internal.q30 session) {
        this.session = session;
    }

    @Override
    public Closeable A(ImageProcessor.Input input) {
        Preconditions6.i(input, "input");
        return session.m.S().z().A(input);
    }

    @Override
    public Closeable b(ImageProcessor.Output output, Set<? extends ImageProcessor.Output.e_2> options) {
        Preconditions6.i(output, "output");
        Preconditions6.i(options, "options");
        return session.m.S().z().b(output, options);
    }

    @Override
    public Closeable c(com.belrorix.camerakit.a_2.a_3 sink) {
        Preconditions6.i(sink, "input");
        return session.m.S().z().c(sink);
    }

    @Override
    public Closeable i(com.belrorix.camerakit.v_2.a_2 input) {
        Preconditions6.i(input, "input");
        return session.m.S().z().i(input);
    }

    @Override
    public Closeable o(com.belrorix.camerakit.e_2.a_2 input) {
        Preconditions6.i(input, "input");
        return session.m.S().z().o(input);
    }

    @Override
    public Closeable q(ImageProcessor.Output output) {
        Preconditions6.i(output, "output");
        return session.m.S().z().q(output);
    }

    @Override
    public Closeable s(com.belrorix.camerakit.d_2.a_2 input) {
        Preconditions6.i(input, "input");
        return session.m.S().z().s(input);
    }

    @Override
    public Closeable w(com.belrorix.camerakit.q_2.a_2 input) {
        Preconditions6.i(input, "input");
        return session.m.S().z().w(input);
    }
}
