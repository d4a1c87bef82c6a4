/*
 * Function bound to a RemoteAssetsProcessor that handles one remote asset result per call. A cache
 * key is built from the descriptor's lens, key and scope. If the payload is a UriProvider, it is
 * stored in the processor's cache entries under that key. If the payload is a ContentUri, the core
 * resource manager prepares it, and the subscription is stored in the processor's disposables
 * under a request id. Every other payload goes to the processor's scheduler as a
 * RemoteAssetRunnable.
 */
package com.belrorix.camerakit.internal;

import app.lens.AssetCacheKey;
import app.lens.AssetIdExtractor;
import app.lens.ContentUri;
import app.lens.DefaultsHolder;
import app.lens.Disposable;
import app.lens.DisposableMap;
import app.lens.DisposableTracker;
import app.lens.Functions;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RemoteAssetDescriptor;
import app.lens.RemoteAssetsProcessor;
import app.lens.UnitValue;
import app.lens.UriProvider;

public final class RemoteAssetResultHandler extends AdaptedFunctionReference2 implements ParamFunction {
    public RemoteAssetResultHandler(RemoteAssetsProcessor remoteAssetsProcessor) {
        super(1, remoteAssetsProcessor, RemoteAssetsProcessor.class, "processResult", "processResult(Lcom/belrorix/lenses/core/RemoteAssetsProcessor$RemoteAssetDescriptor;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        RemoteAssetsProcessor remoteAssetsProcessor2;
        RemoteAssetDescriptor remoteAssetDescriptor = (RemoteAssetDescriptor) obj;
        Preconditions6.checkNotNullParameter(remoteAssetDescriptor, "p1");
        remoteAssetsProcessor2 = (RemoteAssetsProcessor) this.receiver;
        // getClass() only dereferences the receiver, so a null processor throws
        // NullPointerException before any work starts.
        remoteAssetsProcessor2.getClass();
        AssetCacheKey cacheKey = new AssetCacheKey(remoteAssetDescriptor.lens, remoteAssetDescriptor.key, remoteAssetDescriptor.scope);
        DefaultsHolder possibleCacheInfo = remoteAssetDescriptor.payload;
        // instanceof is false for null, so a null or non-UriProvider payload leaves the cache
        // entries untouched.
        UriProvider possibleCacheInfo2 = possibleCacheInfo instanceof UriProvider ? (UriProvider) possibleCacheInfo : null;
        if (possibleCacheInfo2 != null) {
            remoteAssetsProcessor2.cacheEntries.put(cacheKey, possibleCacheInfo2);
        }
        remoteAssetDescriptor.toString();
        DefaultsHolder possibleContentUri = remoteAssetDescriptor.payload;
        ContentUri contentUri = possibleContentUri instanceof ContentUri ? (ContentUri) possibleContentUri : null;
        if (contentUri != null) {
            // The request id comes from the descriptor's metadata, and the lens id is used when
            // extraction yields null.
            String requestId = AssetIdExtractor.extract(remoteAssetDescriptor.metadata);
            if (requestId == null) {
                requestId = remoteAssetDescriptor.lens.id;
            }
            DisposableMap disposables = remoteAssetsProcessor2.disposables;
            // Successful preparation is handled by a DisposableTracker holding the request id,
            // processor and descriptor; errors go to the shared error consumer.
            Disposable observable = remoteAssetsProcessor2.coreResourceManager.prepare(contentUri)
                    .subscribe(new DisposableTracker<>(requestId, remoteAssetsProcessor2, remoteAssetDescriptor), Functions.ERROR_CONSUMER);
            Preconditions6.checkNotNull(observable, "coreResourceManager.prep\u2026      }\n                }");
            // The subscription is recorded under the request id, the same key the tracker
            // receives.
            disposables.put(requestId, observable);
        } else {
            // This branch takes every payload that is not a ContentUri, including null and
            // UriProvider payloads that were cached above.
            remoteAssetsProcessor2.scheduler.schedule(new RemoteAssetRunnable(remoteAssetsProcessor2, remoteAssetDescriptor));
        }
        return UnitValue.INSTANCE;
    }
}
