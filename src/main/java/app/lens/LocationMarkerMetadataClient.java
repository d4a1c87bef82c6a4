package app.lens;

public final class LocationMarkerMetadataClient extends BlockingStubBase<LocationMarkerMetadataClient> {

  public MarkerConfig fetchLocationMarkers(LocationInfo request) {
    RpcService channel = this.channel;
    RpcMethod method = ConverterRegistry.fetchLocationMarkersMethod;
    // The method descriptor is built once and shared.
    if (method == null) {
      synchronized (ConverterRegistry.class) {
        method = ConverterRegistry.fetchLocationMarkersMethod;
        if (method == null) {
          RpcMethodBuilder builder = RpcMethod.newBuilder();
          builder.type = com.belrorix.camerakit.internal.yi7.UNARY;
          builder.fullMethodName = RpcMethod.generateFullMethodName("snapchat.lenses.LocationMarkerMetadataProvider", "LocationMarkerMetadata");
          builder.sampledToLocalTracing = true;
          LocationInfo requestDefault = LocationInfo.getDefaultInstance();
          ExtensionLookup extensionRegistry = MarshallerDefaults.extensionRegistry;
          builder.requestMarshaller = new ProtoMarshaller<>(requestDefault);
          MarkerConfig responseDefault = MarkerConfig.getDefaultInstance();
          builder.responseMarshaller = new ProtoMarshaller<>(responseDefault);
          method = builder.build();
          ConverterRegistry.fetchLocationMarkersMethod = method;
        }
      }
    }
    return (MarkerConfig) ClientCalls.blockingUnaryCall(
        channel, method, callOptions, request
    );
  }

  public LocationMarkerMetadataClient(RpcService channel, kg6 callOptions) {
    super(channel, callOptions);
  }
}
