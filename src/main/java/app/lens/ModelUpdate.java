/*
 * On-screen state carrying a visible-state model and an attribution flag. Equality and hash use
 * only those two fields, and the text form appends .Updated to the parent's text.
 */
package app.lens;

import android.animation.Animator;

public final class ModelUpdate extends OnScreenState {
    public final NoAnimator animator;
    public final VisibleState3 model;
    public final boolean attributed;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ModelUpdate) {
                ModelUpdate modelUpdate = (ModelUpdate) obj;
                if (Preconditions6.f(this.model, modelUpdate.model) && this.attributed == modelUpdate.attributed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VisibleState3 model = this.model;
        // Example: a model hash h with attributed true gives h * 31 + 1; a null model contributes
        // 0.
        int hashCode = (model != null ? model.hashCode() : 0) * 31;
        return hashCode + (this.attributed ? 1 : 0);
    }

    @Override
    public VisibleState3 getState() {
        return model;
    }

    @Override
    public Animator createAnimator2() {
        // Always returns null, so callers get no animator from this state.
        animator.getClass();
        return null;
    }

    public ModelUpdate(VisibleState3 model, boolean attributed) {
        // The base receives the model and null before the model is checked here.
        super(model, null);
        Preconditions6.i(model, "model");
        this.model = model;
        this.attributed = attributed;

        // Always the NoAnimator instance, whatever the arguments; it is not part of equality.
        animator = NoAnimator.INSTANCE;
    }

    @Override
    public String toString() {
        return super.toString() + ".Updated";
    }
}
