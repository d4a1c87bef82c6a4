package app.lens;

import android.view.ViewStub;

import app.lens.ol5;
import app.lens.p84;
import app.lens.ty6;

public final class LayoutConfiguration {
    public final ty6<ViewStub> closeButtonViewStub;
    public final ty6<ViewStub> ctaViewStub;

    // Bits set in mask keep the corresponding field of the given configuration.
    public static LayoutConfiguration copy$default(LayoutConfiguration configuration, ty6 ctaViewStub, ty6 closeButtonViewStub, int mask, Object unused) {
        ty6 cta = (mask & 1) != 0 ? configuration.ctaViewStub : ctaViewStub;
        ty6 closeButton = (mask & 2) != 0 ? configuration.closeButtonViewStub : closeButtonViewStub;
        return new LayoutConfiguration(cta, closeButton);
    }

    public LayoutConfiguration(ty6<ViewStub> ctaViewStub, ty6<ViewStub> closeButtonViewStub) {
        this.ctaViewStub = ctaViewStub;
        this.closeButtonViewStub = closeButtonViewStub;
    }

    // Default-argument constructor: both stubs start unset.
    public LayoutConfiguration(ty6 ctaViewStub, ty6 closeButtonViewStub, int mask, p84 marker) {
        this(null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LayoutConfiguration) {
                LayoutConfiguration layoutConfiguration = (LayoutConfiguration) obj;
                if (ol5.f(this.ctaViewStub, layoutConfiguration.ctaViewStub) && ol5.f(this.closeButtonViewStub, layoutConfiguration.closeButtonViewStub)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ty6<ViewStub> observable = this.ctaViewStub;
        int i = 0;
        int hashCode = (observable != null ? observable.hashCode() : 0) * 31;
        ty6<ViewStub> observable2 = this.closeButtonViewStub;
        if (observable2 != null) {
            i = observable2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "LayoutConfiguration(ctaViewStub=" + this.ctaViewStub + ", closeButtonViewStub=" + this.closeButtonViewStub + ")";
    }
}
