/*
 * Casts the event to InitiatedEvent, queries the first lens from the mapper's lens source using
 * its payload, and maps that through ProcessorComponentMapper; another event type throws
 * ClassCastException.
 */
package app.lens;

public final class LensInitMapper<T, R> implements Mapper2 {

  public LensInitMapper(LensStateMapper3 mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object apply(Object o) {
    LensEvent initiated = (InitiatedEvent) o;

    Preconditions6.checkParameter(initiated, "initiated");
    return LensQueries.queryFirstLens(
      mapper.eventSource.lensSource, initiated.payload)
      .mapResult(ProcessorComponentMapper.INSTANCE);
  }

  public final LensStateMapper3 mapper;
}
