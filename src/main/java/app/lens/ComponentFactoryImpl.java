/*
 * Service factory that builds a LocationMarkerMetadataClient for the given RPC service and
 * deadline.
 */
package app.lens;

public class ComponentFactoryImpl implements ServiceFactory {
    @Override
    public ChannelStub2 create(RpcService rpcService, Deadline deadline) {
        return new LocationMarkerMetadataClient(rpcService, deadline);
    }
}
