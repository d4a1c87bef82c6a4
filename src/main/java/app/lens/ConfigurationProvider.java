/*
 * Builds a stream of configuration maps fetched over an RPC stub and shares it among subscribers.
 * A stub is created lazily in a Single from channelProvider and traced. StubObservableMapper and
 * the supplied transformer then turn it into a response stream. Work runs on the given scheduler,
 * and the stream is replayed so every subscriber shares one fetch.
 */
package app.lens;

import com.belrorix.camerakit.internal.hs8;

import java.util.Map;

public final class ConfigurationProvider implements MapStateSource {
    @Override
    public Object getConfigs() {
        return this.configs;
    }

    public final Clock2 clock;
    public final Observable2<Map<String, Object>> configs;

    public ConfigurationProvider(LazyProvider<? extends RpcService> channelProvider, LibraryInfo libraryInfo, ApplicationInfo2 applicationInfo, ThreadedDispatchers qualifiedSchedulers, TransformerFactory<IndexedItem> responseTransformer, Clock2 clock2) {
        Preconditions6.checkNotNullParameter(channelProvider, "channelProvider");
        Preconditions6.checkNotNullParameter(libraryInfo, "libraryInfo");
        Preconditions6.checkNotNullParameter(applicationInfo, "applicationInfo");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNullParameter(responseTransformer, "responseTransformer");
        Preconditions6.checkNotNullParameter(clock2, "clock");
        this.clock = clock2;
        Single stubSingle = Single.fromCallable(new CallableTask(channelProvider));
        Preconditions6.checkNotNullValue(stubSingle, "Single\n        .fromCall…nnelProvider())\n        }");
        Single tracedStub = RxExtensionsKt2.asyncTrace(stubSingle, "GrpcCofConfigurationMapProvider.blockingStub");
        com.belrorix.camerakit.internal.jx0 tag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        FloatValue responses = tracedStub.flatMapPublisher(new StubObservableMapper(this, libraryInfo, applicationInfo)).compose(responseTransformer.transformerFor(DefaultPlaceholder.INSTANCE));
        Preconditions6.checkNotNullValue(responses, "blockingStub.flatMapPubl\u2026le(RetryPolicy.Infinite))");
        hs8 emptyMap = hs8.l;
        // Errors are swapped for the emptyMap value before filtering, so they never reach
        // subscribers; take(1) keeps only the first item ConfigFilter passes, and startWithItem
        // puts emptyMap in front.
        Observable2 configStream = responses.onErrorReturnItem(emptyMap).subscribeOn(qualifiedSchedulers.getScheduler()).toObservable().filter(ConfigFilter.INSTANCE).take(1L).startWithItem(emptyMap);
        Preconditions6.checkNotNullValue(configStream, "blockingStub.flatMapPubl…   .startWith(emptyMap())");
        // replay(1).autoConnect() subscribes upstream once, on the first subscriber, and hands
        // later subscribers the latest map, so the RPC is not repeated per subscriber.
        Observable2 sharedConfigs = configStream.replay(1).autoConnect();
        Preconditions6.checkNotNullValue(sharedConfigs, "blockingStub.flatMapPubl…1)\n        .autoConnect()");
        this.configs = sharedConfigs;
    }
}
