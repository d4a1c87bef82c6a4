package app.lens;

public final class ItemsEventMerger<T, R> implements Mapper {

  public static final ItemsEventMerger INSTANCE;

  static {
    INSTANCE = new ItemsEventMerger();
  }

  @Override
  public Object apply(Object o) {
    StateStream view = (StateStream) o;
    Preconditions6.checkNotNullParameter(view, "view");
    TypeFilterSupport typeFilter = TypeFilterSupport.INSTANCE;
    Observable states = view.states();
    TypeCheckPredicate isType = TypeCheckPredicate.INSTANCE;
    Observable filtered =
        new FilteredObservable<>(states, isType)
            .q0(new CastMapper<>(VisibleItemsChanged.class));
    Preconditions6.checkNotNullValue(filtered, "this.filter { it is R }.cast(R::class.java)");
    Observable items = filtered.q0(ModelSelector.INSTANCE);
    Preconditions6.checkNotNullValue(items, "view.events.filterByType\u2026ed>().map { it.allItems }");
    Observable eventStates = view.states();
    NotInstanceFilter3 notInstance = NotInstanceFilter3.INSTANCE;
    FilteredObservable events = new FilteredObservable<>(eventStates, notInstance);
    Preconditions6.checkNotNullValue(events, "view.events.filter { it \u2026ent.VisibleItemsChanged }");

    Observable merged =
        Observable.u(
            items,
            events,
            new SourcePairing<>());

    return merged;
  }
}
