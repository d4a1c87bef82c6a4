/*
 * Turns a remote asset action into an asynchronous result using the repository held by the
 * receiver store. The request's asset source picks how URIs are obtained: URL, encrypted,
 * encrypted-URL, avatar and device-dependent sources go through the repository's resource
 * resolver, while the manifest source goes through its manifest item provider. The resulting URIs
 * are filtered and mapped to assets, an AssetResultFallback built from the same source and ids is
 * given to orElse, and each value is wrapped by ResultConstructor. A source of no known kind
 * throws UnmatchedBranchException.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.Objects;

import app.lens.AssetRequest;
import app.lens.AssetResultFallback;
import app.lens.AssetSource;
import app.lens.AssetUri;
import app.lens.AssetUriMapper;
import app.lens.AsyncValue;
import app.lens.AvatarAssetSource;
import app.lens.AvatarResourceRequest;
import app.lens.BiParamFunction;
import app.lens.Checksum;
import app.lens.DefaultPredicate;
import app.lens.DeviceDependentAssetSource;
import app.lens.EmptyAsyncValue;
import app.lens.EmptyMap;
import app.lens.EncryptedAssetSource;
import app.lens.EncryptedResourceRequest;
import app.lens.EncryptedUrlAssetSource;
import app.lens.EncryptedUrlResourceRequest;
import app.lens.FilteredAsyncValue;
import app.lens.Id;
import app.lens.Identifier;
import app.lens.ManifestAssetSource;
import app.lens.ManifestItemMapper;
import app.lens.MapUtils;
import app.lens.MapperAdapter;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PrimaryResourceKey;
import app.lens.RemoteAssetAction;
import app.lens.RemoteAssetsRepository;
import app.lens.RemoteAssetsStore;
import app.lens.RemoteResource;
import app.lens.RequestFactory;
import app.lens.RequestPriority;
import app.lens.ResolveRequest;
import app.lens.ResourceRequest;
import app.lens.ResultMapper;
import app.lens.SecondaryResourceKey;
import app.lens.StringUtils;
import app.lens.TertiaryResourceKey;
import app.lens.UrlAssetSource;

public final class RemoteAssetActionFunction extends FunctionReferenceBase implements ParamFunction {

    @Override
    public Object invoke(Object p1) {
        RemoteAssetAction action = (RemoteAssetAction)p1;
        Preconditions6.checkParameterNotNull(action, "p1");
        RemoteAssetsStore store = (RemoteAssetsStore)receiver;
        AssetRequest request = action.request;
        AssetSource assetSource = request.assetSource;
        Identifier assetId = request.assetId;
        Id avatarId = request.avatarId;
        Id lensId = request.lensId;
        byte[] encryptionKey = request.encryptionKey;
        byte[] encryptionIv = request.encryptionIv;
        RemoteAssetsRepository repository = (RemoteAssetsRepository)store.repository;
        // These checks run before any branch, so a missing source or id fails at once, even for
        // sources that would not use it.
        Preconditions6.checkParameterNotNull(assetSource, "assetSource");
        Preconditions6.checkParameterNotNull(assetId, "assetId");
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        Preconditions6.checkParameterNotNull(avatarId, "avatarId");

        AsyncValue uris;
        // URL sources are matched by type since each carries its own uri and checksum; manifest,
        // encrypted, avatar and device-dependent sources are compared to shared instances.
        if (assetSource instanceof UrlAssetSource) {
            UrlAssetSource urlSource = (UrlAssetSource)assetSource;
            AssetUri uri = urlSource.uri;
            String checksumValue = urlSource.checksum;
            ChecksumType checksumType = ChecksumType.FILE_CHECKSUM;
            // A null or blank checksum string leaves the resource without a Checksum object.
            Checksum checksum = checksumValue != null && checksumType != null && !StringUtils.isBlank(checksumValue)
                    ? new Checksum(checksumValue, checksumType) : null;
            RemoteResource resource = new RemoteResource(uri, checksum, urlSource.checksum);
            // The same resource is registered under the primary, secondary and tertiary keys.
            ValuePair[] pairs = new ValuePair[3];
            pairs[0] = new ValuePair<>(PrimaryResourceKey.INSTANCE, resource);
            pairs[1] = new ValuePair<>(SecondaryResourceKey.INSTANCE, resource);
            pairs[2] = new ValuePair<>(TertiaryResourceKey.INSTANCE, resource);
            Map resources = MapUtils.mapOf(pairs);
            // The request carries the asset id, the three-key resource map and the URL origin
            // type.
            ResourceRequest resourceRequest = new ResourceRequest(assetId, resources, OriginType.URL, null, 0, null, 56, null);
            AsyncValue responses = repository.resourceResolver.resolve(
                    RequestFactory.create(new ResolveRequest(resourceRequest), RequestPriority.DEFAULT, false, 2, null));
            uris = responses.map(new MapperAdapter(UrlResourceUriFunction.INSTANCE));
            Preconditions6.checkExpressionNotNull(uris, "resourceResolver.resolve\u2026ap(ResourceResponse::uri)");
        } else if (Preconditions6.areEqual(assetSource, ManifestAssetSource.INSTANCE)) {
            // The lens id is cast to Identifier here, so any other Id kind fails with a
            // ClassCastException.
            Identifier lensIdentifier = (Identifier)lensId;
            // The provider gets the asset id and the lens identifier, and each item it yields is
            // flat-mapped through a ManifestItemMapper bound to the repository.
            AsyncValue items = ((AsyncValue)((BiParamFunction)repository.manifestItemProvider).invoke(assetId, lensIdentifier))
                    .flatMap(new ManifestItemMapper<>(repository));
            uris = items.map(new MapperAdapter(ManifestResourceUriFunction.INSTANCE));
            Preconditions6.checkExpressionNotNull(uris, "manifestItemProvider(ass\u2026ap(ResourceResponse::uri)");
        } else if (!Preconditions6.areEqual(assetSource, DeviceDependentAssetSource.INSTANCE)) {
            String expression;
            if (Preconditions6.areEqual(assetSource, EncryptedAssetSource.INSTANCE)) {
                // Encrypted assets need both a key and an IV; if either is missing, the result is
                // EmptyAsyncValue and nothing is resolved.
                if (encryptionKey == null || encryptionIv == null) {
                    Objects.toString(assetId);
                    Objects.toString(lensId);
                    uris = EmptyAsyncValue.INSTANCE;
                } else {
                    KeyIvEncryption encryption = new KeyIvEncryption(encryptionKey, encryptionIv);
                    AsyncValue responses = repository.resourceResolver.resolve(
                            RequestFactory.create(new EncryptedResourceRequest(assetId, encryption, false), RequestPriority.DEFAULT, false, 2, null));
                    uris = responses.map(new MapperAdapter(EncryptedResourceUriFunction.INSTANCE));
                }
                expression = "if (encryptionKey != nul\u2026empty()\n                }";
            } else if (!(assetSource instanceof EncryptedUrlAssetSource)) {
                // Any source left at this point that is not the avatar source ends in
                // UnmatchedBranchException.
                if (!Preconditions6.areEqual(assetSource, AvatarAssetSource.INSTANCE)) {
                    throw new UnmatchedBranchException();
                }
                // Only an avatarId that is an Identifier is resolved; any other Id kind yields an
                // empty value.
                if (avatarId instanceof Identifier) {
                    Identifier avatarIdentifier = (Identifier)avatarId;
                    AsyncValue responses = repository.resourceResolver.resolve(
                            RequestFactory.create(new AvatarResourceRequest(assetId, avatarIdentifier), RequestPriority.DEFAULT, false, 2, null));
                    uris = responses.map(new MapperAdapter(AvatarResourceUriFunction.INSTANCE));
                } else {
                    uris = EmptyAsyncValue.INSTANCE;
                }
                expression = "if (avatarId is Identifi\u2026empty()\n                }";
            } else {
                // Unlike the encrypted source, an encrypted URL needs only the key, with no IV.
                if (encryptionKey == null) {
                    Objects.toString(assetId);
                    Objects.toString(lensId);
                    uris = EmptyAsyncValue.INSTANCE;
                } else {
                    KeyEncryption encryption = new KeyEncryption(encryptionKey);
                    AssetUri uri = ((EncryptedUrlAssetSource)assetSource).uri;
                    AsyncValue responses = repository.resourceResolver.resolve(
                            RequestFactory.create(new EncryptedUrlResourceRequest(assetId, uri, encryption), RequestPriority.DEFAULT, false, 2, null));
                    uris = responses.map(new MapperAdapter(EncryptedUrlResourceUriFunction.INSTANCE));
                }
                expression = "if (encryptionKey != nul\u2026empty()\n                }";
            }
            // One null check covers whichever of the three inner branches ran.
            Preconditions6.checkExpressionNotNull(uris, expression);
        } else {
            // Device-dependent assets use an empty resource map, the on-demand fetch policy and
            // the primary key.
            ResourceRequest resourceRequest = new ResourceRequest(assetId, EmptyMap.INSTANCE, null, null,
                    OriginType.DEVICE_DEPENDENT_ASSET, FetchPolicy.ON_DEMAND, 1, null, PrimaryResourceKey.INSTANCE);
            AsyncValue responses = repository.resourceResolver.resolve(
                    RequestFactory.create(new ResolveRequest(resourceRequest), RequestPriority.DEFAULT, false, 2, null));
            uris = responses.map(new MapperAdapter(DeviceResourceUriFunction.INSTANCE));
            Preconditions6.checkExpressionNotNull(uris, "resourceResolver.resolve\u2026ap(ResourceResponse::uri)");
        }

        // DefaultPredicate screens the URIs first, then each one is turned into an asset carrying
        // the source and all three ids.
        AsyncValue assets = new FilteredAsyncValue<>(uris, DefaultPredicate.INSTANCE)
                .map(new AssetUriMapper<>(assetSource, assetId, avatarId, lensId));
        AsyncValue withFallback = assets.orElse(
                AsyncValue.from(new AssetResultFallback(assetSource, assetId, avatarId, lensId, EmptyMap.INSTANCE)));
        // ResultConstructor wraps each value, whether it comes from a resolved asset or from the
        // fallback, into the final result.
        AsyncValue results = withFallback.map(new ResultMapper(ResultConstructor.INSTANCE));
        Preconditions6.checkExpressionNotNull(results, "remoteAssetsRepository.r\u2026           .map(::Result)");
        return results;
    }


    /**
     * The receiver must be a RemoteAssetsStore whose repository is a RemoteAssetsRepository,
     * because invoke casts both.
     */
    public RemoteAssetActionFunction(RemoteAssetsStore receiver) {
        super(1, receiver, RemoteAssetsStore.class, "processAction", "processAction(Lcom/belrorix/lenses/assets/RemoteAssetsUseCase$Action;)Lio/reactivex/Maybe;", 0);
    }
}
