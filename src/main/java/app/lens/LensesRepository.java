package app.lens;

import android.content.Context;

import java.util.List;

public final class LensesRepository implements LensListProvider2 {
   public final Context context;
   public final String rootPath;
   public final String extensionFilter;
   public final FloatValue<List<RequestConfig>> lenses;

   @Override
   public FloatValue<List<RequestConfig>> fetchLenses(BaseConfig4 queryCriteria) {
      Preconditions6.checkNotNullParameter(queryCriteria, "queryCriteria");
      FloatValue result;
      if (queryCriteria instanceof LensIdCriteria) {
         result = this.lenses.map(new LensIdFilter<>(queryCriteria));
         Preconditions6.checkNotNullExpressionValue(result, "lensesList.map { lenses \u2026      }\n                }");
      } else {
         result = this.lenses;
      }

      return result;
   }

   public LensesRepository(Context context, ThreadedDispatchers qualifiedSchedulers, String rootPath, String extensionFilter) {
      Preconditions6.checkNotNullParameter(context, "context");
      Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
      Preconditions6.checkNotNullParameter(rootPath, "rootPath");
      Preconditions6.checkNotNullParameter(extensionFilter, "extensionFilter");
      this.context = context;
      this.rootPath = rootPath;
      this.extensionFilter = extensionFilter;
      FloatValue lensesList = FloatValue.fromCallable(new LensAssetLoader<>(this)).subscribeOn(qualifiedSchedulers.provideCompute()).replay(1).refCount();
      Preconditions6.checkNotNullExpressionValue(lensesList, "Flowable\n        .fromCa\u2026ay(1)\n        .refCount()");
      this.lenses = lensesList;
   }
}
