package app.lens;

import com.belrorix.camerakit.internal.EmptyList;
import com.belrorix.camerakit.internal.UnboundedRequestConsumer;
import com.belrorix.camerakit.internal.UnknownResultException;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;
import java.util.ArrayList;

public final class LensQueryComponent implements LensesComponent.Repository {
    public final Mapper<String, LensListProvider2> lensRepositoryProvider;
    public final CompositeDisposable parentDisposable;

    public LensQueryComponent(Mapper<? super String, ? extends LensListProvider2> lensRepositoryProvider, CompositeDisposable parentDisposable) {
        Preconditions6.checkNotNull(lensRepositoryProvider, "lensRepositoryProvider");
        Preconditions6.checkNotNull(parentDisposable, "parentDisposable");
        this.lensRepositoryProvider = (Mapper<String, LensListProvider2>) lensRepositoryProvider;
        this.parentDisposable = parentDisposable;
    }

    public final Closeable queryLenses(long limit, LensesComponent.Repository.QueryCriteria queryCriteria, rf.Consumer<LensesComponent.Repository.Result> onResult) {
        Closeable closeable;
        if (this.parentDisposable.disposed) {
            onResult.accept(LensesComponent.Repository.Result.None.INSTANCE);
            closeable = NoOpCloseable3.INSTANCE;
        } else {
            FloatValue floatValue;
            if (queryCriteria instanceof LensesComponent.Repository.QueryCriteria.ByGroupIds) {
                Iterable groupIds = ((LensesComponent.Repository.QueryCriteria.ByGroupIds) queryCriteria).getGroupIds();
                ArrayList sources = new ArrayList<>(Iterables.collectionSizeOrDefault(groupIds, 10));
                for (String groupId : (Iterable<String>) groupIds) {
                    LensListProvider2 repository = this.lensRepositoryProvider.map(groupId);
                    FloatValue lenses;
                    FloatValue source;
                    if (repository != null && (lenses = repository.query(AllQueryCriteria.ALL)) != null) {
                        source = lenses.onErrorReturnItem(EmptyList.INSTANCE);
                    } else {
                        source = FloatValue.just(EmptyList.INSTANCE);
                        Preconditions6.checkExpressionValueIsNotNull(source, "Flowable.just(emptyList())");
                    }
                    sources.add(source);
                }
                ObjectArrayToListMapper combiner = new ObjectArrayToListMapper<>(queryCriteria);
                int bufferSize = FloatValue.BUFFER_SIZE;
                Preconditions.checkPositive(bufferSize, "bufferSize");
                floatValue = new CombineLatestArray<>(sources, combiner, bufferSize, false);
                Preconditions6.checkNotNullExpressionValue(floatValue, "Flowable.combineLatest(t\u2026List().map { it as T }) }");
            } else {
                if (!(queryCriteria instanceof LensesComponent.Repository.QueryCriteria.ById)) {
                    throw new UnknownResultException();
                }
                LensesComponent.Repository.QueryCriteria.ById byId = (LensesComponent.Repository.QueryCriteria.ById) queryCriteria;
                String lensId = byId.getLensId();
                String identifierText;
                OriginType identifier;
                if (lensId != null && !Strings.isBlank(identifierText = lensId.toString())) {
                    identifier = new LensId(identifierText);
                } else {
                    identifier = NoOrigin.INSTANCE;
                }
                if (identifier instanceof LensId) {
                    LensListProvider2 repository = this.lensRepositoryProvider.map(byId.getGroupId());
                    FloatValue lenses;
                    if (repository == null || (lenses = repository.query(new LensIdCriteria((LensId) identifier))) == null) {
                        lenses = FloatValue.just(EmptyList.INSTANCE);
                        Preconditions6.checkExpressionValueIsNotNull(lenses, "Flowable.just(emptyList())");
                    }
                    floatValue = lenses.map(new LensesMapper<>(queryCriteria)).onErrorReturnItem(LensesComponent.Repository.Result.None.INSTANCE);
                } else {
                    floatValue = FloatValue.just(LensesComponent.Repository.Result.None.INSTANCE);
                }
                Preconditions6.checkExpressionValueIsNotNull(floatValue, "if (identifier is Identi\u2026t.None)\n                }");
            }
            Disposable disposable = (limit < Long.MAX_VALUE ? floatValue.take(limit) : floatValue).subscribe(new LensesEventForwarder<>(onResult), new ErrorResultConsumer<>(onResult), Functions.EMPTY_TASK, UnboundedRequestConsumer.INSTANCE);
            this.parentDisposable.add(disposable);
            closeable = new CloseableHandle(disposable);
        }
        return closeable;
    }

    @Override
    public Closeable query(LensesComponent.Repository.QueryCriteria queryCriteria, rf.Consumer<LensesComponent.Repository.Result> onResult) {
        Preconditions6.checkNotNull(queryCriteria, "queryCriteria");
        Preconditions6.checkNotNull(onResult, "onResult");
        return queryLenses(Long.MAX_VALUE, queryCriteria, onResult);
    }
}
