package app.lens;

import com.belrorix.camerakit.internal.dl5;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.rk5;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wi5;
import com.belrorix.camerakit.internal.yi5;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class GrpcLensRepository implements LockScreenService {
  public final String groupId;
  public final RpcService channel;
  public final ThreadedDispatchers qualifiedSchedulers;
  public final Observable<ChannelStub> lensesStub;
  public final FloatValue<List<Lens2>> allLenses;
  public final TransformerFactory<IndexedItem> responseTransformer;
  public final Clock2 clock;

  public GrpcLensRepository(
    String groupId,
    RpcService channel,
    ThreadedDispatchers qualifiedSchedulers,
    TransformerFactory<IndexedItem> responseTransformer,
    Clock2 clock,
    long cacheTimeout,
    TimeUnit cacheTimeoutTimeUnit
) {
    super();
    Preconditions6.checkNotNullParameter(groupId, "groupId");
    Preconditions6.checkNotNullParameter(channel, "channel");
    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
    Preconditions6.checkNotNullParameter(responseTransformer, "responseTransformer");
    Preconditions6.checkNotNullParameter(clock, "clock");
    Preconditions6.checkNotNullParameter(cacheTimeoutTimeUnit, "cacheTimeoutTimeUnit");
    this.groupId = groupId;
    this.channel = channel;
    this.qualifiedSchedulers = qualifiedSchedulers;
    this.responseTransformer = responseTransformer;
    this.clock = clock;
    Observable observable = Observable.fromCallable(new BlockingStubCallable<>(this));
    Preconditions6.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026ngStub(channel)\n        }");
    Observable tagged = Traces.tagged(observable, "GrpcLensRepository.blockingStub");
    jx0 tag2 = jx0.LOOKSERY;
    this.lensesStub = tagged;
    FloatValue floatValue =
            lensesStub.flatMap(new LatestStubMapper<>(this))
            .retryWhen(responseTransformer.transformerFor(DefaultPlaceholder.INSTANCE));
    Preconditions6.checkNotNullExpressionValue(floatValue, "blockingStub\n        .fl\u2026le(RetryPolicy.Infinite))");
    String tag = "allLenses:" + groupId;
    FloatValue subscribed = floatValue.doOnSubscribe(new TaggedConsumer<>(tag2, "GrpcLensRepository", tag));
    Preconditions6.checkNotNullExpressionValue(subscribed, "this.doOnSubscribe { Tim\u2026, tag, onSubscribe(it)) }");
    this.allLenses = subscribed.retry(gs8.l)
      .observeOn(qualifiedSchedulers.provideMain())
      .replay(1)
      .cacheWithTimeout(cacheTimeout, cacheTimeoutTimeUnit);
  }

  public GrpcLensRepository(String str, RpcService rpcService, ThreadedDispatchers threadedDispatchers, TransformerFactory transformerFactory, Clock2 clock2, long j, TimeUnit timeUnit, int i, ViewBuilderMarker viewBuilderMarker) {
    this(str, rpcService, threadedDispatchers, (i & 8) != 0 ? (TransformerFactory) AdapterFactory.INSTANCE : transformerFactory, (i & 16) != 0 ? Clocks.SYSTEM : clock2, (i & 32) != 0 ? 10L : j, (i & 64) != 0 ? TimeUnit.SECONDS : timeUnit);
  }

  @Override
  public final FloatValue<List<Lens2>> fetchLenses(BaseConfig4 baseConfig4) {
    FloatValue floatValue;
    Preconditions6.checkNotNullParameter(baseConfig4, "queryCriteria");
    if (baseConfig4 instanceof AllQueryCriteria) {
      floatValue = allLenses;
      Preconditions6.checkNotNullExpressionValue(floatValue, "allLenses");
    } else {
      if (!(baseConfig4 instanceof LensIdCriteria)) {
        throw new vq8();
      }
      LensId lensId = ((LensIdCriteria) baseConfig4).lensId;
      LensFinder lensFinder = new LensFinder<>(this, lensId);
      int bufferSize = FloatValue.bufferSize;
      floatValue = allLenses.flatMap(lensFinder, false, bufferSize, bufferSize);
      Preconditions6.checkNotNullExpressionValue(floatValue, "allLenses.flatMap { lens\u2026}\n            }\n        }");
    }
    return floatValue;
  }

  public static final Lens2 toLens(GrpcLensRepository grpcLensRepository, MediaMessage mediaMessage) {
    OriginType lensId;
    String str;
    LensesComponent.c_2.b_2.a_2 a;
    ObservableHandle cVar;
    Lens2 lens;
    String id = mediaMessage.getId();
    String obj;
    if (id != null && !Strings.isBlank(obj = id.toString())) {
      lensId = new LensId(obj);
    } else {
      lensId = NoOrigin.INSTANCE;
    }
    LensMetadata content = mediaMessage.getContent();
    String name = mediaMessage.getName();
    if (name != null && !Strings.isBlank(name)) {
      str = mediaMessage.getName();
    } else {
      str = null;
    }
    Map<String, String> vendorDataMap = mediaMessage.getVendorDataMap();
    if (vendorDataMap == null || !(!vendorDataMap.isEmpty())) {
      vendorDataMap = null;
    }
    if (content.hasPreview()) {
      Preconditions6.checkNotNullExpressionValue(content, "content");
      LensPreview preview = content.getPreview();
      Preconditions6.checkNotNullExpressionValue(preview, "content.preview");
      String previewImageUrl = preview.getImageUrl();
      if (previewImageUrl != null && previewImageUrl.length() != 0) {
        LensPreview preview2 = content.getPreview();
        Preconditions6.checkNotNullExpressionValue(preview2, "content.preview");
        String imageUrl = preview2.getImageUrl();
        Preconditions6.checkNotNullExpressionValue(imageUrl, "content.preview.imageUrl");
        a = new LensesComponent.c_2.b_2.a_2(imageUrl);
      } else {
        a = null;
      }
    } else {
      a = null;
    }
    if (vendorDataMap != null || a != null) {
      Map map = vendorDataMap;
      if (map == null) {
        map = hs8.l;
      }
      LensParams cVar2 = new LensParams(map, a);
      ClassReference classReference = ReflectionFactories.getOrCreateKotlinClass(LensParams.class);
      cVar = new SingleValue<>(cVar2, classReference);
    } else {
      cVar = InstanceResolver.INSTANCE;
    }
    boolean isThirdParty = mediaMessage.isThirdParty();
    if (lensId instanceof LensId) {
      Iterable<AssetRequest> iter = content.getAssetManifestList();
      Preconditions6.checkNotNullExpressionValue(iter, "content.assetManifestList");
      ArrayList assetManifestCollection = new ArrayList<>();
      for (AssetRequest assetRequest : iter) {
        Preconditions6.checkNotNullExpressionValue(assetRequest, "");
        String id2 = assetRequest.getId();
        String obj2;
        OriginType originType;
        if (id2 != null && !Strings.isBlank(obj2 = id2.toString())) {
          originType = new LensId(obj2);
        } else {
          originType = NoOrigin.INSTANCE;
        }
        com.belrorix.camerakit.internal.yt0 type = assetRequest.getType();
        yi5 assetType;
        if (type != null) {
          int n2 = type.ordinal();
          if (n2 == 0) {
            assetType = yi5.DEVICE_DEPENDENT_ASSET;
          } else if (n2 == 1) {
            assetType = yi5.ASSET;
          } else {
            if (n2 != 2) {
              throw new vq8();
            }
            assetType = yi5.UNRECOGNIZED;
          }
        } else {
          assetType = yi5.UNRECOGNIZED;
        }
        com.belrorix.camerakit.internal.wt0 requestTiming = assetRequest.getRequestTiming();
        wi5 loadMode;
        if (requestTiming != null) {
          int n3 = requestTiming.ordinal();
          if (n3 == 0) {
            loadMode = wi5.PRELOAD;
          } else if (n3 == 1) {
            loadMode = wi5.ON_DEMAND;
          } else if (n3 == 2) {
            loadMode = wi5.REQUIRED;
          } else {
            if (n3 != 3) {
              throw new vq8();
            }
            loadMode = wi5.UNRECOGNIZED;
          }
        } else {
          loadMode = wi5.UNRECOGNIZED;
        }
        AssetsManifestItem result = null;
        if (originType instanceof LensId) {
          result = new AssetsManifestItem((LensId) originType, null, assetType, loadMode, 0, null, 50, null);
        }
        if (result != null) {
          assetManifestCollection.add(result);
        }
      }
      String hintId = content.getDefaultHintId();
      String hintId2;
      if (hintId != null) {
        Locale root = Locale.ROOT;
        Preconditions6.checkNotNullExpressionValue(root, "Locale.ROOT");
        hintId2 = hintId.toLowerCase(root);
        Preconditions6.checkNotNullExpressionValue(hintId2, "(this as java.lang.String).toLowerCase(locale)");
      } else {
        hintId2 = null;
      }

      Map<String, String> hintTranslationsMap = content.getHintTranslationsMap();
      RequestDescriptor2 hints;
      if (hintId2 != null && !Strings.isBlank(hintId2) && !Preconditions6.areEqual(hintId2, "unknown_lens_hint")) {
        String str2 = hintId2.toString();
        OriginType hintOrigin = Strings.isBlank(str2) ? NoOrigin.INSTANCE : new LensId(str2);
        Map map4 = hintTranslationsMap == null ? hs8.l : hintTranslationsMap;
        hints = new FilledHints(hintOrigin, map4);
      } else if (hintTranslationsMap != null && !hintTranslationsMap.isEmpty()) {
        NoOrigin noOrigin = NoOrigin.INSTANCE;
        hints = new FilledHints(noOrigin, hintTranslationsMap);
      } else {
        hints = NoHints.EMPTY;
      }
      dl5 visibility = isThirdParty ? dl5.PUBLIC : dl5.PRIVATE;
      String iconUrl = content.getIconUrl();
      AssetUriFactory companion2 = AssetUri.FACTORY;
      AssetUri shared = companion2.create(iconUrl);
      AssetUri shared2 = companion2.create(content.getLnsUrl());
      String lnsSha256 = content.getLnsSha256();
      rk5 checksumType = rk5.FILE_CHECKSUM;
      Validation checksum = null;
      if (lnsSha256 != null && checksumType != null && !Strings.isBlank(lnsSha256)) {
        checksum = new Validation(lnsSha256, checksumType);
      }
      ZstdCodec codec = ZstdCodec.zstd;
      String sourceGroupId = grpcLensRepository.groupId;
      CustomSource customSource = new CustomSource(sourceGroupId, true);
      DefaultRectProvider context = LensContext.CONTEXT_KEY;
      LensContext mixedContext = LensContext.MIXED_CONTEXT;
      lens = new Lens2(
              (LensId) lensId,
              shared2,
              checksum,
              null,
              codec,
              str,
              shared,
              hints,
              mixedContext,
              null,
              customSource,
              null,
              null,
              assetManifestCollection,
              null,
              false,
              null,
              null,
              null,
              null,
              null,
              null,
              0,
              visibility,
              null,
              false,
              cVar,
              58710536,
              null);
    } else {
      lens = null;
    }
    return lens;
  }
}
