package app.lens;

import com.belrorix.camerakit.internal.an;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.ww5;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LensListSource {
   static {
      new LensListSource();
   }

   public static final Observable2<List<ResourceRequest>> observeResourceRequests(LensListProvider2 lensRepository, LensMarker lensCoreAssetsRepository, Map<ww5, LensItemSource<List<RequestConfig>>> resourceRequestTransformers, Observable2<List<ResourceRequest>> trackingDataResourceRequest, long durationSeconds, CameraCallback schedulersProvider, hx0 attributedFeature) {
      Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
      Preconditions6.checkNotNullParameter(lensCoreAssetsRepository, "lensCoreAssetsRepository");
      Preconditions6.checkNotNullParameter(resourceRequestTransformers, "resourceRequestTransformers");
      Preconditions6.checkNotNullParameter(trackingDataResourceRequest, "trackingDataResourceRequest");
      Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
      Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
      SingleResult<List<RequestConfig>> lenses = lensRepository.fetchLenses(AllQueryCriteria.ALL);
      Observable2 sharedLenses = new SingleResultObservable<>(lenses).distinctUntilChanged().replay(1).refCount();
      Preconditions6.checkNotNullExpressionValue(sharedLenses, "lensRepository.query(Len\u2026              .refCount()");
      ww5 iconType = ww5.ICON;
      an<ww5, LensItemSource<List<RequestConfig>>> transformers = (an)resourceRequestTransformers;
      LensItemSource<List<RequestConfig>> iconTransformer = transformers.get(iconType);
      if (iconTransformer == null) {
         StringBuilder message = new StringBuilder();
         message.append(iconType);
         message.append(" resourceRequestTransformer factory is missing!");
         throw new IllegalStateException(message.toString().toString());
      } else {
         Observable2 iconRequests = sharedLenses.compose(iconTransformer);
         ww5 contentType = ww5.CONTENT;
         LensItemSource<List<RequestConfig>> contentTransformer = transformers.get(contentType);
         if (contentTransformer == null) {
            StringBuilder message = new StringBuilder();
            message.append(contentType);
            message.append(" resourceRequestTransformer factory is missing!");
            throw new IllegalStateException(message.toString().toString());
         } else {
            Observable2 contentRequests = sharedLenses.compose(contentTransformer);
            ww5 assetType = ww5.ASSET;
            LensItemSource<List<RequestConfig>> assetTransformer = transformers.get(assetType);
            if (assetTransformer == null) {
               StringBuilder message = new StringBuilder();
               message.append(assetType);
               message.append(" resourceRequestTransformer factory is missing!");
               throw new IllegalStateException(message.toString().toString());
            } else {
               Observable2 assetRequests = sharedLenses.compose(assetTransformer);
               AllAssetsCriteria assetsCriteria = AllAssetsCriteria.ALL;
               ((LensCoreAssetsStore)lensCoreAssetsRepository).query(assetsCriteria);
               Observable2 combined = ObservableCombiner.combine(CollectionUtilsKt.listOf(new Observable2[]{trackingDataResourceRequest, EmptyObservable3.EMPTY.map(AssetListMapper.instance).startWith(gs8.l), iconRequests, contentRequests, assetRequests}));
               if (durationSeconds > 0L) {
                  TaskScheduler scheduler = ((ScheduledExecutor)schedulersProvider).scheduleFor(attributedFeature, "").get();
                  combined = combined.takeUntil(combined.delay(durationSeconds, TimeUnit.SECONDS, scheduler)).map(DistinctBuffer.INSTANCE);
               }

               NonEmptyListCheck condition = NonEmptyListCheck.INSTANCE;
               TakeWhileObservable result = new TakeWhileObservable<>(combined, condition);
               Preconditions6.checkNotNullExpressionValue(result, "trace(tag) {\n           \u2026.isNotEmpty() }\n        }");
               return result;
            }
         }
      }
   }
}
