package app.lens;

public abstract class AbstractBase6 {
   public AbstractBase6() {
   }

   public AbstractBase6(Preconditions7 marker) {
      this();
   }
}
