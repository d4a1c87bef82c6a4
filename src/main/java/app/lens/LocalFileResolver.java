package app.lens;

import android.content.Context;

public final class LocalFileResolver implements LensSource3 {

  public final Context context;
  public final ThreadedDispatchers schedulers;
  public final String rootPath;

  public LocalFileResolver(Context context, ThreadedDispatchers qualifiedSchedulers, String rootPath) {
    Preconditions6.checkNotNull(context, "context");
    Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
    Preconditions6.checkNotNull(rootPath, "rootPath");
    this.context = context;
    this.schedulers = qualifiedSchedulers;
    this.rootPath = rootPath;
  }

  @Override
  public Observable2<AbstractHelper> observeStatus(RequestFactory payload) {
    Preconditions6.checkNotNull(payload, "payload");
    Observable2 ty = resolve(new ResourceRequest(payload, FullSpeedConfig.INSTANCE, false))
        .toObservable().map(VoidMapper.INSTANCE).defaultIfEmpty(IdleStatus.INSTANCE);
    Preconditions6.checkExpressionNotNull(ty, "resolve(ResourceRequest(\u2026mpty(ResourceStatus.Idle)");
    return ty;
  }

  @Override
  public SourceObservable5<ResourceProviderBase> resolve(ResourceRequest request) {
    Preconditions6.checkNotNull(request, "request");
    ResourceProvider qualifiedContentUri = getLensFlow(request.payload);
    if (qualifiedContentUri instanceof AbstractStateEvent) {
      AssetExistsCallable callable = new AssetExistsCallable<>(this, request, qualifiedContentUri);
      SourceObservable5 maybe = new CallableSource<>(callable).subscribeOn(schedulers.io());
      Preconditions6.checkExpressionNotNull(maybe, "Maybe.fromCallable<Resou\u2026qualifiedSchedulers.io())");
      return maybe;
    } else {
      SourceObservable5 maybe = EmptyObservable2.INSTANCE;
      Preconditions6.checkExpressionNotNull(maybe, "Maybe.empty()");
      return maybe;
    }
  }

  @Override
  public ResourceProvider getLensFlow(RequestFactory uri) {
    Preconditions6.checkNotNull(uri, "payload");
    ResourceProvider resolved;
    if (uri instanceof TrackingData) {
      String path = rootPath + "/" + ((TrackingData) uri).name;
      Preconditions6.checkNotNull(path, "path");
      String assetUri = "file://android_asset/" + StringExtensions.removePrefix(path, "/");
      Preconditions6.checkNotNull(assetUri, "uri");
      if (!UriSchemes.hasScheme(assetUri, "file")) {
        throw new IllegalArgumentException("Cannot create Uri.Local.File from [" + assetUri
            + "] without a file protocol");
      }
      resolved = new FileSource(assetUri);
    } else {
      resolved = ResourceUris.NONE;
    }
    return resolved;
  }
}
