package app.lens;

public final class SubcomponentBuilder extends TranslucentViewStubBinder {
   public ContextProvider parent;
   public Observable2<Boolean> flagProvider;
   public Observable2<ActionStream> modelProvider;

   @Override
   public Object bindParent(Object value) {
      ContextProvider parent = (ContextProvider)value;
      parent.getClass();
      this.parent = parent;
      return this;
   }

   @Override
   public Object build() {
      Preconditions7.requireSet(this.parent, ContextProvider.class);
      Preconditions7.requireSet(this.flagProvider, Observable2.class);
      Preconditions7.requireSet(this.modelProvider, Observable2.class);
      return new LazyCloseButtonSource(this.parent, this.flagProvider, this.modelProvider);
   }
}
