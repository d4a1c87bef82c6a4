package app.lens;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamDrainer extends ScopedRunnable2 {

    public final ClientCallSession.StreamListener owner;
    public final StreamSupplier reader;

    public StreamDrainer(ClientCallSession.StreamListener owner, CallContext context, StreamSupplier inputStreamSupplier) {
        super(ClientCallSession.contextOf(owner.parent));
        this.owner = owner;
        reader = inputStreamSupplier;
    }

    @Override
    public void execute() {
        TimedKey tag = owner.parent.timedKey;

        try {
            drainStreams();
        } finally {
            tag = owner.parent.timedKey;
        }

    }

    public final void drainStreams() {
        if (owner.failureStatus != null) {
            StreamSupplier reader = this.reader;
            Logger logger = StreamUtils.logger;
            while (true) {
                InputStream stream = reader.next();
                if (stream == null) {
                    return;
                }
                StreamUtils.closeQuietly(stream);
            }
        }
        try {
            while (true) {
                InputStream stream = reader.next();
                if (stream == null) {
                    return;
                }
                try {
                    owner.listener.onMessage(owner.parent.method.parseResponse(stream));
                } catch (Throwable error) {
                    StreamUtils.closeQuietly(stream);
                    throw error;
                }
                stream.close();
            }
        } catch (Throwable error) {
            StreamSupplier reader = this.reader;
            Logger logger = StreamUtils.logger;
            while (true) {
                InputStream stream = reader.next();
                if (stream == null) {
                    break;
                }
                StreamUtils.closeQuietly(stream);
            }
            ClientCallSession.StreamListener.reportFailure(owner, CallStatus.FAILURE.withCause(error).withDescription("Failed to read message."));
        }
    }
}
