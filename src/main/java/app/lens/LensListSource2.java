/*
 * Fetches one lens group over a blocking unary call and emits the lenses it could convert. The
 * request carries the source's group id, the response lenses go through RemoteLensSource.toLens
 * one by one, and the surviving configs are emitted as a single list. An ak7 failure emits gs8.l
 * first and then the error.
 */
package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.gs8;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class LensListSource2<T> implements Callback4 {

    public final LatestStubMapper dataSource;

    public final ChannelStub request;

    public LensListSource2(final LatestStubMapper dataSource,
                           final ChannelStub request) {
        this.dataSource = dataSource;
        this.request = request;
    }

    @Override
    public final void subscribe(final ErrorAwareObserver emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        final RemoteLensSource source = dataSource.source;
        final String method = source.groupId;
        try {
            Clock clock = source.clock;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The clock readings before and after the call have no effect on the result.
            clock.now(unit);
            String requestedGroupId = dataSource.source.groupId;
            ServiceStub stub = this.request;
            MessageBuilder builder = EventIdMessage.newBuilder();
            String groupId = dataSource.source.groupId;
            // copyOnWrite gives the builder its own instance before the id is set on it.
            builder.copyOnWrite();
            EventIdMessage.setId((EventIdMessage) builder.instance, groupId);
            EventIdMessage requestMessage = (EventIdMessage) builder.build();
            // Blocks the subscribing thread until the response arrives or the call fails; only ak7
            // is caught below, so other exceptions leave subscribe.
            final Group2 response = BlockingCalls.unaryCall(
                    stub.channel,
                    GroupMethods.getGroupMethod(),
                    stub.callOptions,
                    requestMessage);
            dataSource.source.clock.now(unit);
            String respondedGroupId = dataSource.source.groupId;
            Preconditions6.checkNotNullExpressionValue(response, "remoteCollection");
            response.getLenses().size();
            final Iterable groupLenses = response.getLenses();
            Preconditions6.checkNotNullExpressionValue(groupLenses, "remoteLenses");
            RemoteLensSource lensSource = dataSource.source;
            final ArrayList lenses = new ArrayList<>();
            for (MediaMessage lens : (Iterable<MediaMessage>) groupLenses) {
                RequestConfig config = RemoteLensSource.toLens(lensSource, lens);
                // Lenses that convert to null are dropped, so the emitted list can be shorter than
                // the group or empty.
                if (config != null) {
                    lenses.add(config);
                }
            }
            emitter.onNext(lenses);
        } catch (final ak7 e) {
            String failedGroupId = dataSource.source.groupId;
            // Observers see the gs8.l item before the error.
            emitter.onNext(gs8.l);
            emitter.onError(e);
        }
    }
}
