package app.lens;

import java.util.Set;

import app.lens.cl6;
import app.lens.i9_2;
import app.lens.kn6;
import app.lens.mj6;
import app.lens.n21;
import app.lens.ol5;
import app.lens.rm;
import app.lens.ti0;
import app.lens.ty6;

public final class ResourceRequestProcessor implements RequestStreamHandler {
    public final rm<Set<DefaultsHolder>> requiredResources;
    public final LensSource3 resourceResolver;
    public final cl6<ResourceRequest, ResourceRequest> requestTransformer;
    public final i9_2<ResourceRequest, ResourceProviderBase, ti0> responseHandler;

    public ResourceRequestProcessor(LensSource3 resourceResolver, rm<Set<DefaultsHolder>> requiredResources, cl6<? super ResourceRequest, ResourceRequest> requestTransformer, i9_2<? super ResourceRequest, ? super ResourceProviderBase, ti0> responseHandler) {
        ol5.i(resourceResolver, "resourceResolver");
        ol5.i(requestTransformer, "requestTransformer");
        ol5.i(responseHandler, "responseHandler");
        this.resourceResolver = resourceResolver;
        this.requiredResources = requiredResources;
        this.requestTransformer = (cl6<ResourceRequest, ResourceRequest>) requestTransformer;
        this.responseHandler = (i9_2<ResourceRequest, ResourceProviderBase, ti0>) responseHandler;
    }

    @Override
    public Object process(Object source) {
        ty6 inputSource = (ty6) source;
        ol5.i(inputSource, "resourceRequests");
        NonEmptyListPredicate5 predicate = NonEmptyListPredicate5.INSTANCE;
        ty6 transformed = new n21<>(inputSource, predicate).e0().m0(new ResourceResolverMapper<>(this));
        ol5.g(transformed, "resourceRequests\n       \u2026      }\n                }");
        com.belrorix.camerakit.internal.DebugTag debugTag = com.belrorix.camerakit.internal.DebugTag.LOOKSERY;
        rm<Set<DefaultsHolder>> resources = this.requiredResources;
        kn6 disposable;
        if (resources != null) {
            mj6 wrapper = new mj6<>(resources);
            transformed.a(wrapper);
            disposable = wrapper;
        } else {
            disposable = transformed.z0();
        }
        ol5.g(disposable, "resourceRequests\n       \u2026      }\n                }");
        return disposable;
    }
}
