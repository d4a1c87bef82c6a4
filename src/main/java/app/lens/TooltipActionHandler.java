package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.ne4;
import com.belrorix.camerakit.internal.vq8;

public final class TooltipActionHandler<T, R> implements Function {

    public final ActionStore actionStore;

    public TooltipActionHandler(ActionStore actionStore) {
        this.actionStore = actionStore;
    }

    @Override
    public Object apply(Object obj) {
        Observable2 result;
        String str;
        ActionRequest action = (ActionRequest) obj;
        Preconditions6.checkParameterNotNull(action, "action");
        if (action instanceof RemoteAssetAction) {
            result = ((TooltipSettings) this.actionStore.settings).enabled.flatMap(new TooltipEnabledMapper<>(this));
            str = "settings.enabled\n       …                        }";
        } else {
            if (action instanceof NoneItem) {
                Settings completion = ((TooltipSettings) this.actionStore.settings).store.edit().putBoolean(ne4.LENSES_FAVORITES_TOOLTIP_SHOWN, true).commit();
                jx0 origin = jx0.LOOKSERY;
                result = completion.andThen(Observable2.just(EmptyState6.INSTANCE));
                str = "settings.markAsCompleted…ipUseCase.Result.Hidden))";
            } else {
                if (!(action instanceof EmptyStateHolder2)) {
                    throw new vq8();
                }
                result = Observable2.just(EmptyState6.INSTANCE);
                str = "just(InfoCardButtonTooltipUseCase.Result.Hidden)";
            }
        }
        Preconditions6.checkExpressionNotNull(result, str);
        return result;
    }
}
