package app.lens;

public final class LensComponentBuilder2 extends ComponentBuilderBase {
   public ComponentContext component;
   public Observable2<ComponentEvent> provider;

   @Override
   public Object setComponent(Object value) {
      ComponentContext component = (ComponentContext) value;
      this.component = component;
      return this;
   }

   @Override
   public Object build() {
      Preconditions7.requireSet(this.component, ComponentContext.class);
      Preconditions7.requireSet(this.provider, Observable2.class);
      return new UpcomingMessageComponent(this.component, this.provider);
   }
}
