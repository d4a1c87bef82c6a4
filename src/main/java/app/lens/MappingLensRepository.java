package app.lens;

import java.util.List;

public final class MappingLensRepository implements LensListProvider2 {
    public final LensListProvider2 lensRepository;
    public final ParamFunction mapper;

    @Override
    public FloatValue<List<RequestConfig>> fetchLenses(BaseConfig4 queryCriteria) {
        Preconditions6.checkNotNull(queryCriteria, "queryCriteria");
        FloatValue<List<RequestConfig>> lenses = this.lensRepository.fetchLenses(queryCriteria);
        ParamFunction function = this.mapper;
        Object mapperAdapter = function;
        if(function != null) {
            mapperAdapter = new FunctionMapper(function);
        }

        FloatValue mapped = lenses.map((Mapper2) mapperAdapter);
        Preconditions6.checkNotNullValue(mapped, "lensRepository.query(queryCriteria).map(mapper)");
        return mapped;
    }

    public MappingLensRepository(LensListProvider2 lensRepository, ParamFunction mapper) {
        this.lensRepository = lensRepository;
        this.mapper = mapper;
    }
}
