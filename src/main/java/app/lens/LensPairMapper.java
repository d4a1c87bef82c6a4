package app.lens;

import com.belrorix.camerakit.internal.zd4;

import java.util.List;

public final class LensPairMapper<T, R> implements Function {
   public final LensArchiveSettings settings;

   @Override
   public final Object apply(Object list0) {
      List list = (List)list0;
      Preconditions6.checkNotNullParameter(list, "lenses");
      Observable<zd4> observable = this.settings.archiveResolveMode;
      Preconditions6.checkNotNullExpressionValue(observable, "archiveResolveMode");
      Observable<Boolean> observable1 = this.settings.forceReload;
      Preconditions6.checkNotNullExpressionValue(observable1, "forceReload");
      Preconditions6.checkParameterIsNotNull(observable, "$receiver");
      Preconditions6.checkParameterIsNotNull(observable1, "other");
      Observable zipped = Observable.zip(Functions.toFunction(PairCombiner6.INSTANCE), observable, observable1);
      Preconditions6.checkExpressionValueIsNotNull(zipped, "zipWith(other, BiFunction { t, u -> Pair(t,u) })");
      LensMapper4 lensMapper = new LensMapper4<>(list);
      MappedSource2 mappedSource = new MappedSource2<>(zipped, lensMapper);
      return mappedSource;
   }

   public LensPairMapper(LensArchiveSettings lensArchiveSettings) {
      super();
      this.settings = lensArchiveSettings;
   }
}
