package app.lens;

public abstract class BaseAbstractTask extends BaseTask {
   public BaseAbstractTask() {
      super(null);
   }

   public BaseAbstractTask(ViewBuilderMarker marker) {
      this();
   }
}
