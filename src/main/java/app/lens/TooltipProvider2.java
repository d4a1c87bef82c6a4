package app.lens;

public final class TooltipProvider2 implements Supplier {

    public final Supplier<ViewModelBinding2> tooltipBuilder;
    public final ButtonUseCase buttonUseCase;

    public TooltipProvider2(ButtonUseCase buttonUseCase, Supplier<ViewModelBinding2> tooltipBuilder) {
        Preconditions6.checkNotNull(buttonUseCase, "buttonUseCase");
        Preconditions6.checkNotNull(tooltipBuilder, "tooltipBuilder");
        this.buttonUseCase = buttonUseCase;
        this.tooltipBuilder = tooltipBuilder;
    }

    @Override
    public Object get() {
        ViewModelBinding2 binding = this.tooltipBuilder.get();
        RequestFactory2 useCase = binding.getUseCase();
        return new TooltipPresenter(this, binding, useCase);
    }
}
