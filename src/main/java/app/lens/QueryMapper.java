package app.lens;

public final class QueryMapper<T, R> implements Mapper2 {

  public final ResourceUri source;

  public QueryMapper(ResourceUri resourceUri) {
    source = resourceUri;
  }

  @Override
  public Object apply(Object query) {
    return source.results.map(new ConfigurationTransformer2(this, query)).distinctUntilChanged();
  }
}
