package app.lens;

public final class LensButtonTooltipProvider implements Supplier {
   public final LensButtonUseCase lensButtonUseCase;
   public final Supplier<ViewModelBase> tooltipBuilder;

   public LensButtonTooltipProvider(LensButtonUseCase lensButtonUseCase, Supplier<ViewModelBase> tooltipBuilder) {
      super();
      Preconditions6.checkNotNullParameter(lensButtonUseCase, "lensButtonUseCase");
      Preconditions6.checkNotNullParameter(tooltipBuilder, "tooltipBuilder");
      this.lensButtonUseCase = lensButtonUseCase;
      this.tooltipBuilder = tooltipBuilder;
   }

   @Override
   public Object get() {
      ViewModelBase tooltip = this.tooltipBuilder.get();
      return new TooltipController(this, tooltip);
   }
}
