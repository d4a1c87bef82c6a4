package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.xb8;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ResourceResolverMapper<T, R> implements Function {
    public final ResourceRequestProcessor resolver;

    public ResourceResolverMapper(ResourceRequestProcessor resourceRequestProcessor) {
        this.resolver = resourceRequestProcessor;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Preconditions6.checkNotNullParameter(list, "requests");
        Set set = CollectionUtils.toSet(list);
        set.size();
        ParamFunction requestTransformer = this.resolver.requestTransformer;
        ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(set, 10));
        for (Object obj2 : set) {
            arrayList.add(requestTransformer.transform(obj2));
        }
        ArrayList arrayList2 = new ArrayList(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        for (ResourceRequest resourceRequest : (ArrayList<ResourceRequest>) arrayList) {
            MaybeStream resolved = this.resolver.resourceResolver.resolve(resourceRequest).doOnResult(new ResponseConsumer<>(resourceRequest, this)).map(new UriRequestMapper2<>(resourceRequest));
            Preconditions6.checkNotNullExpressionValue(resolved, "resourceResolver.resolve…{ uri -> request to uri }");
            jx0 feature = jx0.LOOKSERY;
            arrayList2.add(new ObservableDoOnError(resolved, Functions.ALWAYS_TRUE));
        }
        int bufferSize = FlowableConfig.BUFFER_SIZE;
        IterableSource iterableSource = new IterableSource(arrayList2);
        Preconditions.checkPositive(Integer.MAX_VALUE, "maxConcurrency");
        FlatMapObservable2 flatMapObservable2 = new FlatMapObservable2(iterableSource, xb8.INSTANCE, false, Integer.MAX_VALUE, 1);
        ScanSingle scanSingle = new ScanSingle(flatMapObservable2, new LinkedHashSet(), SetAccumulator.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(scanSingle, "Maybe.merge(requestResol…                        }");
        jx0 feature = jx0.LOOKSERY;
        return scanSingle.map(ResultMapper.INSTANCE);
    }
}
