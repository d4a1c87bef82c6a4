package app.lens;

import com.belrorix.camerakit.internal.nc9;

public final class LaunchDataMerger<T1, T2, R> implements BiFunction2 {
    public final FilterRequest config;

    public LaunchDataMerger(FilterRequest filterRequest) {
        this.config = filterRequest;
    }

    @Override
    public Object apply(Object o, Object o1) {
        byte[] persistentStoreData = (byte[]) o;
        byte[] launchParamsData = (byte[]) o1;
        ol5.i(persistentStoreData, "persistentStoreData");
        ol5.i(launchParamsData, "launchParamsData");
        FilterRequest config = this.config;
        AbstractMessageBuilder2 launchBuilder = LaunchRequest.newBuilder();
        ol5.g(launchBuilder, "this");
        nc9 entryPoint = nc9.LIVE_CAMERA;
        launchBuilder.ensureMutable();
        LaunchRequest.setEntryPoint((LaunchRequest) launchBuilder.message, entryPoint);
        AbstractMessageBuilder2 storeBuilder = StoreMessage.newBuilder();
        com.belrorix.camerakit.internal.jv store = com.belrorix.camerakit.internal.jv.a(persistentStoreData, 0, persistentStoreData.length);
        storeBuilder.ensureMutable();
        StoreMessage.setStore((StoreMessage) storeBuilder.message, store);
        launchBuilder.ensureMutable();
        LaunchRequest.setPersistentStore((LaunchRequest) launchBuilder.message, (StoreMessage) storeBuilder.build());
        AbstractMessageBuilder2 paramsBuilder = DataMessage.newBuilder();
        com.belrorix.camerakit.internal.jv params = com.belrorix.camerakit.internal.jv.a(launchParamsData, 0, launchParamsData.length);
        paramsBuilder.ensureMutable();
        DataMessage.setData((DataMessage) paramsBuilder.message, params);
        launchBuilder.ensureMutable();
        LaunchRequest.setLaunchParams((LaunchRequest) launchBuilder.message, (DataMessage) paramsBuilder.build());
        k93 launchData = launchBuilder.build();
        ol5.g(launchData, "Launchdata.LaunchData.ne\u2026\n        })\n    }.build()");
        return FilterRequest.copy$default(config, null, null, false, null, null, false, false, ((LaunchRequest) launchData).serialize(), null, null, 895, null);
    }
}
