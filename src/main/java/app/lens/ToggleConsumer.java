package app.lens;

public final class ToggleConsumer<T> implements ValueConsumer2 {
   public final LifecycleCriteriaMapper owner;

   @Override
   public void accept(Object value) {
      if (((NotAnimatedIcon)value).badged) {
         this.owner.lifecycleState.holder.subject.emit(NullSingletonDefault.INSTANCE);
      }
   }

   public ToggleConsumer(LifecycleCriteriaMapper owner) {
      this.owner = owner;
   }
}
