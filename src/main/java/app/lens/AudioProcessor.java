package app.lens;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void queueInput(ByteBuffer inputBuffer);

    boolean isEnded();

    ByteBuffer getOutput();

    MediaSettings configure(MediaSettings inputFormat) throws com.belrorix.camerakit.internal.o1_2;

    void queueEndOfStream();

    void flush();

    boolean isActive();

    void reset();
}
