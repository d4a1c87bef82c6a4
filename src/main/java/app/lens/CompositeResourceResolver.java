package app.lens;

import com.belrorix.camerakit.internal.uk;

import java.util.ArrayList;
import java.util.Collection;

public final class CompositeResourceResolver implements LensSource3 {

    public final LensSource3[] resolvers;

    public CompositeResourceResolver(LensSource3... resourceResolvers) {
        Preconditions6.checkParameterNotNull(resourceResolvers, "resourceResolvers");
        this.resolvers = resourceResolvers;
    }

    @Override
    public ValueSource<ResourceRequestResult> resolve(ResourceRequest resourceRequest) {
        Preconditions6.checkParameterNotNull(resourceRequest, "request");
        LensSource3[] resolvers = this.resolvers;
        ArrayList arrayList = new ArrayList(resolvers.length);
        for (LensSource3 resolver : resolvers) {
            arrayList.add(resolver.resolve(resourceRequest).map(ResourceResponseMapper.INSTANCE).orElse(ValueSource.just(uk.l)));
        }
        ItemComparator zipper = ItemComparator.INSTANCE;
        ValueSource result = new ZipSource<>(arrayList, zipper).flatMap(OptionalResponseMapper.INSTANCE);
        Preconditions6.checkExpressionNotNull(result, "Maybe.zip(\n            r…: Maybe.empty()\n        }");
        return result;
    }

    @Override
    public Observable2<ResourceStatus> status(RequestFactory2 payload) {
        Preconditions6.checkParameterNotNull(payload, "payload");
        LensSource3[] resolvers = this.resolvers;
        Collection arrayList = new ArrayList(resolvers.length);
        for (LensSource3 resolver : resolvers) {
            Observable2<ResourceStatus> statusStream = resolver.status(payload).defaultIfEmpty(IdleStatus.INSTANCE);
            Preconditions6.checkExpressionNotNull(statusStream, "it.status(payload)\n     …mpty(ResourceStatus.Idle)");
            arrayList.add(ObservableSources.wrap(statusStream));
        }
        Observable2 combined = Observable2.combineLatest(arrayList, AggregateStatusMapper.INSTANCE);
        Preconditions6.checkExpressionNotNull(combined, "Observable.combineLatest…}\n            }\n        }");
        return combined;
    }

    @Override
    public DefaultsHolder defaults(RequestFactory2 payload) {
        Preconditions6.checkParameterNotNull(payload, "payload");
        DefaultsHolder defaults = ResourcePolicies.DEFAULT;
        LensSource3[] resolvers = this.resolvers;
        int length = resolvers.length;
        int i = 0;
        while (i < length) {
            defaults = resolvers[i].defaults(payload);
            // The first resolver that returns something other than the default wins.
            if (!Preconditions6.areEqual(defaults, ResourcePolicies.DEFAULT)) {
                break;
            }
            i++;
        }
        return defaults;
    }
}
