package app.lens;

import com.belrorix.camerakit.internal.hm7;
import app.lens.l57;

public final class FailedStreamOperation extends NoopListener {
    public final l57 error;
    public final hm7 progress;
    public boolean started;

    public FailedStreamOperation(l57 error, hm7 progress) {
        Preconditions3.checkArgument(!error.j(), "error must not be OK");
        this.error = error;
        this.progress = progress;
    }

    @Override
    public void describe(StringBuilderHelper builder) {
        builder.appendPair("error", error).appendPair("progress", progress);
    }

    @Override
    public void start(ResultListener listener) {
        Preconditions3.checkState(!started, "already started");
        started = true;
        listener.onResponse(error, progress, new Metadata2());
    }
}
