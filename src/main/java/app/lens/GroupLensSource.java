package app.lens;

import com.belrorix.camerakit.internal.ak7;
import com.belrorix.camerakit.internal.gs8;

import java.util.concurrent.TimeUnit;

public final class GroupLensSource<T> implements Callback4 {

    public final GroupLensQuery query;

    public final ChannelStub stub;

    public GroupLensSource(GroupLensQuery query, ChannelStub stub) {
        this.query = query;
        this.stub = stub;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        String str = this.query.context.group.id;
        String str2 = this.query.context.repository.clientId;
        try {
            this.query.context.repository.rateLimiter.await(TimeUnit.MILLISECONDS);
            String str3 = this.query.context.group.id;
            String str4 = this.query.context.repository.clientId;
            GrpcStub grpcStub = this.stub;
            MessageBuilder builder = LensGroupRequest.newBuilder();
            String clientId = this.query.context.repository.clientId;
            builder.copyOnWrite();
            LensGroupRequest.setClientId((LensGroupRequest) builder.instance, clientId);
            String str5 = this.query.context.group.id;
            builder.copyOnWrite();
            LensGroupRequest.setGroupId((LensGroupRequest) builder.instance, str5);
            GroupLensResponse response = LensGrpcMethods.blockingUnaryCall(grpcStub.channel, GroupLensMethod.descriptor(), grpcStub.callOptions, (LensGroupRequest) builder.build());
            Preconditions6.checkExpressionNotNull(response, "stub.getGroupLens(\n     …                        )");
            MediaMessage lensMessage = response.getLens();
            this.query.context.repository.rateLimiter.await(TimeUnit.MILLISECONDS);
            String str6 = this.query.context.group.id;
            String str7 = this.query.context.repository.clientId;
            Lens2 lens = lensMessage != null ? GrpcLensRepository.toLens(this.query.context.repository, lensMessage) : null;
            if (lens != null) {
                emitter.onSuccess(OptionalValues.of(lens));
            } else {
                emitter.onSuccess(gs8.l);
            }
        } catch (ak7 e) {
            String str8 = this.query.context.group.id;
            String str9 = this.query.context.repository.clientId;
            emitter.onSuccess(gs8.l);
            emitter.onError(e);
        }
    }
}
