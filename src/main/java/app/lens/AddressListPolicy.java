package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressListPolicy extends LoadBalancer {
    @Override
    public void shutdown() {
        Callbacks streamToServer = this.subchannel;
        if (streamToServer != null) {
            streamToServer.onFinish();
        }
    }

    @Override
    public void handleNameError(NameError nameError) {
        Callbacks streamToServer = this.subchannel;
        if (streamToServer != null) {
            streamToServer.onFinish();
            this.subchannel = null;
        }
        this.helper.attachHandler(ConnectivityState.TRANSIENT_FAILURE, new ResultHolder3(PickOutcome.forError(nameError)));
    }

    @Override
    public void acceptResolvedAddresses(AddressGroup addressGroup) {
        List list = addressGroup.addresses;
        Callbacks streamToServer = this.subchannel;
        if (streamToServer == null) {
            StreamFactory createSubchannelLogHandler = this.helper;
            AddressesBuilder addressesBuilder = new AddressesBuilder();
            Preconditions3.checkArgument(true ^ list.isEmpty(), "addrs is empty");
            addressesBuilder.addresses = Collections.unmodifiableList(new ArrayList(list));
            streamToServer = createSubchannelLogHandler.createStream(new ResolvedAddresses(addressesBuilder.addresses, addressesBuilder.attributes, addressesBuilder.customOptions));
            streamToServer.onError(new StateTransitionHandler(this, streamToServer));
            this.subchannel = streamToServer;
            this.helper.attachHandler(ConnectivityState.CONNECTING, new ResultHolder3(PickOutcome.forSubchannel(streamToServer)));
            streamToServer.onStart();
        } else {
            streamToServer.onItems(list);
        }
    }

    public AddressListPolicy(StreamFactory streamFactory) {
        Preconditions3.checkNotNull(streamFactory, "helper");
        this.helper = streamFactory;
    }

    public final StreamFactory helper;
    public Callbacks subchannel;
}
