package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.zq8;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import app.lens.gg5;
import app.lens.gv3;
import app.lens.k_2;
import app.lens.ke4;
import app.lens.ki0;
import app.lens.mj6;
import app.lens.nb4;
import app.lens.ol5;
import app.lens.p91;
import app.lens.rm;
import app.lens.ta5;
import app.lens.ty6;
import app.lens.uu1;
import app.lens.xe3;
import app.lens.z20;
import app.lens.z25;
import app.lens.zp;

public final class HttpResourceLoader implements
        LensSource3,
        k_2<Event>
{

    @Override
    public ta5<ResourceResponse> loadLensGroups(final ResourceRequest request) {
        ol5.i(request, "request");
        final zq8<Resolvable, ty6<ResourceResponse>, gv3<ResourceStatus>> entry = this.getOrCreateRequest(request.payload);
        if (entry != null) {
            final ty6<ResourceResponse> responses = entry.m;
            if (responses != null) {
                return responses.i0();
            }
        }
        final ta5 empty = ke4.a;
        ol5.g(empty, "Maybe.empty<ResourceResponse>()");
        return empty;
    }

    @Override
    public ty6<ResourceStatus> observeLensState(final RequestFactory payload) {
        ol5.i(payload, "payload");
        final zq8<Resolvable, ty6<ResourceResponse>, gv3<ResourceStatus>> entry = this.getOrCreateRequest(payload);
        ty6 status;
        if (entry != null) {
            final Resolvable resolvable = entry.l;
            final ta5 content = resolvable.content.e(new Lambda2<>(this, resolvable));
            ol5.g(content, "resolvable.content.flatM\u2026chedulers.io())\n        }");
            final SuccessMapper mapper = SuccessMapper.INSTANCE;
            status = new xe3<>(content, mapper).p0((gv3<ResourceStatus>) entry.n);
        }
        else {
            status = ty6.k0(IdleStatus.INSTANCE);
            ol5.g(status, "Observable.just<Resource\u2026tus>(ResourceStatus.Idle)");
        }
        return status;
    }

    public final zq8<Resolvable, ty6<ResourceResponse>, gv3<ResourceStatus>> getOrCreateRequest(final RequestFactory payload) {
        final HttpResource resource = this.httpResourceFactory.create(payload);
        zq8 entry;
        if (resource instanceof Resolvable) {
            final ConcurrentMap requests = this.activeRequests;
            Object existing = requests.get(payload);
            if (existing == null) {
                final ki0 status = ki0.F0(IdleStatus.INSTANCE);
                ol5.g(status, "BehaviorSubject.createDe\u2026tus>(ResourceStatus.Idle)");
                final Resolvable resolvable = (Resolvable) resource;
                final ta5 content = resolvable.content;
                final Lambda2 loader = new Lambda2<>(this, resolvable);
                final ta5 loaded = new zp<>(content, loader);
                ol5.g(loaded, "resolvable.content.flatM\u2026chedulers.io())\n        }");
                final ta5 cached = loaded.d(new CachedResourceCheck<>(this, status, resolvable));
                final ta5 downloadContent = resolvable.content;
                final ResourceLoaderHelper download = new ResourceLoaderHelper<>(this, resolvable, status);
                final zp downloaded = new zp<>(downloadContent, download);
                final ta5 response = new z25<>(cached, downloaded);
                ol5.g(response, "checkCachedResourceExist\u2026cheKey}]\")\n            })");
                final ty6 responses = response.j().U(new LensStateMapper2<>(this, resource, payload));
                final ty6 empty = z20.a;
                final ty6 recovered = responses.u0(new nb4<>(empty));
                final ResourceReaderHolder onTerminate = new ResourceReaderHolder(status, this, resource, payload);
                final ty6 downloader = new gg5<>(recovered, onTerminate).d(1)
                        .E0(this.timeout, this.requestDisposeDelayTimeUnit, this.qualifiedSchedulers.computation());
                ol5.g(downloader, "downloader");
                final zq8 created = new zq8<>(resource, downloader, status);
                // Another caller may have registered the same payload meanwhile; its entry wins.
                existing = requests.putIfAbsent(payload, created);
                if (existing == null) {
                    existing = created;
                }
            }
            entry = (zq8) existing;
        }
        else {
            if (!(resource instanceof UnresolvableResource)) {
                throw new vq8();
            }
            entry = null;
        }
        return entry;
    }

    @Override
    public void a(final rm<? super Event> observer) {
        ol5.i(observer, "observer");
        final ty6 events = this.events;
        if (observer instanceof mj6) {
            events.a(observer);
        }
        else {
            events.a(new mj6(observer));
        }
    }

    public HttpResourceLoader(final com.belrorix.camerakit.internal.d1_2 okHttpClient, final BlobStore blobStore, final CacheBase<? super RequestFactory, ? extends HttpResource> httpResourceFactory, final QualifiedSchedulers qualifiedSchedulers, final QualifiedSchedulersHolder<? extends com.belrorix.camerakit.internal.ly0> networkReachabilityProvider, final FirstHolder<ResultMapperContract> noNetworkTransformerProvider, final Clock2 clock, final int parallelism, final long timeout, final TimeUnit requestDisposeDelayTimeUnit) {
        ol5.i(okHttpClient, "okHttpClient");
        ol5.i(blobStore, "blobStore");
        ol5.i(httpResourceFactory, "httpResourceFactory");
        ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
        ol5.i(networkReachabilityProvider, "networkReachabilityProvider");
        ol5.i(noNetworkTransformerProvider, "noNetworkTransformerProvider");
        ol5.i(clock, "clock");
        ol5.i(requestDisposeDelayTimeUnit, "requestDisposeDelayTimeUnit");
        this.okHttpClient = okHttpClient;
        this.blobStore = blobStore;
        this.httpResourceFactory = (CacheBase<RequestFactory, HttpResource>) httpResourceFactory;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.networkReachabilityProvider = (QualifiedSchedulersHolder<com.belrorix.camerakit.internal.ly0>) networkReachabilityProvider;
        this.noNetworkTransformerProvider = noNetworkTransformerProvider;
        this.clock = clock;
        this.timeout = timeout;
        this.requestDisposeDelayTimeUnit = requestDisposeDelayTimeUnit;
        this.downloadScheduler = SchedulerLimiter.limit(qualifiedSchedulers.io(), parallelism, null, 2, null);
        this.activeRequests = new ConcurrentHashMap<>();
        final uu1<Event> uu = uu1.F0();
        ol5.g(uu, "PublishSubject.create<Event>()");
        this.events = uu;
    }

    @Override
    public MaybeHolder release(final RequestFactory payload) {
        ol5.i(payload, "payload");
        return this.httpResourceFactory.create(payload).release();
    }

    public HttpResourceLoader(final com.belrorix.camerakit.internal.d1_2 okHttpClient, final BlobStore blobStore, final CacheBase httpResourceFactory, final QualifiedSchedulers qualifiedSchedulers, final QualifiedSchedulersHolder networkReachabilityProvider, final FirstHolder noNetworkTransformerProvider, final Clock2 clock, final int parallelism, final long timeout, final TimeUnit requestDisposeDelayTimeUnit, final int defaults, final ViewBuilderMarker marker) {
        this((defaults & 0x1) != 0x0 ? new com.belrorix.camerakit.internal.d1_2() : okHttpClient, blobStore, httpResourceFactory, qualifiedSchedulers, (defaults & 0x10) != 0x0 ? com.belrorix.camerakit.internal.bn0.m : networkReachabilityProvider, (defaults & 0x20) != 0x0 ? (FirstHolder<ResultMapperContract>) (FirstHolder) AdapterFactory.INSTANCE : noNetworkTransformerProvider, (defaults & 0x40) != 0x0 ? DefaultClock.INSTANCE : clock, (defaults & 0x80) != 0x0 ? 2 : parallelism, (defaults & 0x100) != 0x0 ? 1L : timeout, (defaults & 0x200) != 0x0 ? TimeUnit.SECONDS : requestDisposeDelayTimeUnit);
    }

    public final com.belrorix.camerakit.internal.d1_2 okHttpClient;
    public final BlobStore blobStore;
    public final CacheBase<RequestFactory, HttpResource> httpResourceFactory;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final QualifiedSchedulersHolder<com.belrorix.camerakit.internal.ly0> networkReachabilityProvider;
    public final FirstHolder<ResultMapperContract> noNetworkTransformerProvider;
    public final Clock2 clock;
    public final long timeout;
    public final TimeUnit requestDisposeDelayTimeUnit;
    public final p91 downloadScheduler;
    public final ConcurrentHashMap<RequestFactory, zq8<Resolvable, ty6<ResourceResponse>, gv3<ResourceStatus>>> activeRequests;
    public final uu1<Event> events;

}
