package app.lens;

import com.snapchat.analytics.blizzard.ServerEventBatch;

public final class ServerEventBatchDefault extends AbstractMessageBuilder2<ServerEventBatch, ServerEventBatchDefault> {

    public ServerEventBatchDefault() {
        super(ServerEventBatch.u());
    }

}
