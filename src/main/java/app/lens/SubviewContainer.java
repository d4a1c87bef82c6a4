package app.lens;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.u_2;

import com.belrorix.camerakit.internal.mm2;
import com.belrorix.camerakit.internal.nm2;
import com.belrorix.camerakit.internal.yq8;

public final class SubviewContainer {
    public AbstractDisposableBase currentState = new HiddenState6((Animator) null);
    public final ValueHolder containerLazy = LazyFactory.createLazyDefault(new nm2(this));
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final ViewGroup parent;

    public final ViewGroup getContainer() {
        return (ViewGroup) this.containerLazy.getValue();
    }

    public final void setState(AbstractDisposableBase newState) {
        AbstractDisposableBase oldState = this.currentState;
        this.currentState = newState;
        if (Preconditions6.equal(ReflectionFactories.getOrCreateKotlinClass(newState.getClass()), ReflectionFactories.getOrCreateKotlinClass(oldState.getClass())) && newState.getAnimator() == null) {
            return;
        }
        Animator oldAnimator = oldState.getAnimator();
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }
        Animator newAnimator = newState.getAnimator();
        if (newAnimator != null) {
            newAnimator.start();
        }
    }

    public final <T extends View> void showSubview(ViewBinder2<T> subview, ParamFunction<? super T, UnitValue> update) {
        View view2;
        Preconditions6.checkNotNull(subview, "subview");
        Preconditions6.checkNotNull(update, "update");
        AbstractDisposableBase state = this.currentState;
        VisibleChange visibleChange = (VisibleChange) (!(state instanceof VisibleChange) ? null : state);
        if (visibleChange == null || !Preconditions6.equal(visibleChange.subview, subview)) {
            getContainer().removeAllViews();
            LayoutInflater from = LayoutInflater.from(this.parent.getContext());
            View inflate = from.inflate(subview.getLayoutRes(), this.getContainer(), false);
            if (!(inflate instanceof View)) {
                view2 = null;
            } else {
                view2 = inflate;
            }
            if (view2 != null) {
                ((ViewBinder2) subview).bind(view2);
                this.getContainer().addView(view2);
            } else {
                throw new ClassCastException("Wrong view type");
            }
        } else {
            // The same subview is already shown, so its view is reused.
            ViewGroup container = this.getContainer();
            Preconditions6.checkExpressionValue(container, "");
            if (!(container.getChildCount() > 0)) {
                container = null;
            }
            if (container != null) {
                view2 = container.getChildAt(0);
            } else {
                view2 = null;
            }
            if (!(view2 instanceof View)) {
                view2 = null;
            }
            if (view2 == null) {
                throw new ClassCastException("Wrong view type");
            }
        }
        ((ParamFunction) update).invoke(view2);
        ValueHolder createLazyDefault = LazyFactory.createLazyDefault(new mm2(this));
        if (u_2.S(this.parent)) {
            this.setState(new VisibleChange(subview, (Animator) ((yq8) createLazyDefault).getValue()));
        } else {
            this.parent.setAlpha(0.0f);
            this.parent.post(new AnimatorRunnable(this, subview, createLazyDefault, (ViewBuilderMarker) null));
        }
        this.parent.setVisibility(0);
    }

    public final void animateHide() {
        ViewGroup viewGroup = this.parent;
        viewGroup.setPivotX(((float) viewGroup.getWidth()) / 2.0f);
        viewGroup.setPivotY((float) viewGroup.getHeight());
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.parent, "scaleX", new float[]{1.0f, 0.5f});
        ofFloat.setDuration(133);
        ofFloat.setInterpolator(this.interpolator);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.parent, "scaleY", new float[]{1.0f, 0.5f});
        ofFloat2.setDuration(133);
        ofFloat2.setInterpolator(this.interpolator);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.parent, "alpha", new float[]{1.0f, 0.0f});
        ofFloat3.setDuration(133);
        ofFloat3.setInterpolator(this.interpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3});
        Animator withEndAction = AnimatorEndHelper.withEndAction(animatorSet, new com.belrorix.camerakit.internal.om2(this));
        this.setState(new HiddenState6(withEndAction));
    }

    public SubviewContainer(ViewGroup parent) {
        Preconditions6.checkNotNull(parent, "parent");
        this.parent = parent;
    }
}
