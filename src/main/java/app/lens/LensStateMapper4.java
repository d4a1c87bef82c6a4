package app.lens;

public final class LensStateMapper4<T, R> implements Mapper2 {
    public final TooltipStateMapper mapper;

    public LensStateMapper4(TooltipStateMapper tooltipStateMapper) {
        this.mapper = tooltipStateMapper;
    }

    @Override
    public Object apply(Object o) {
        TipsCompletionStatus tipsCompletionStatus2 = (TipsCompletionStatus) o;
        Preconditions6.checkNotNullParameter(tipsCompletionStatus2, "");
        CarouselTooltipController carouselTooltipController = this.mapper.repository.tooltipController;
        carouselTooltipController.getClass();
        return ((Observable2) carouselTooltipController.tooltipDismissal.getValue()).scan(tipsCompletionStatus2.isOnboardingTooltipEnabled && !tipsCompletionStatus2.isSnapCaptureTipCompleted ? !tipsCompletionStatus2.isSwipeTipCompleted ? EmptyState15.INSTANCE : EmptyTag.INSTANCE : EmptyState2.INSTANCE, new TooltipStateReducer(carouselTooltipController)).map(new StateToObservable(carouselTooltipController)).distinctUntilChanged();
    }
}
