package app.lens;

public final class EmptyTrigger<T, R> implements Function {
   
    public final static app.lens.EmptyTrigger INSTANCE = new app.lens.EmptyTrigger<>();


    @Override
    public Object apply(Object value) {
      UnitValue unit = (UnitValue)value;
      Preconditions6.checkNotNullParameter(unit, "<anonymous parameter 0>");
      // The input is only null-checked. Each call returns a new one-item observable.
      return Observable.just(EmptyFrameSource.INSTANCE);
   }

}
