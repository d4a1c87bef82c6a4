package app.lens;

public final class CarouselConfiguration {
    public final Integer carouselBottomMarginRes;
    public final Integer carouselBottomPaddingRes;
    public final Integer carouselHeightRes;
    public final Integer carouselItemLayoutRes;
    public final ScalingParams carouselScalingAnimation;
    public final Integer carouselTopPaddingRes;
    public final Integer carouselViewBottomMarginRes;
    public final Integer closeButtonBottomMarginRes;
    public final boolean disableCloseButton;
    public final boolean downloadStatusOnBadgeEnabled;
    public final boolean smoothScrollToOriginal;

    public CarouselConfiguration(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, ScalingParams scalingParams, Integer num7, boolean z, boolean z2, boolean z3) {
        this.carouselItemLayoutRes = num;
        this.carouselHeightRes = num2;
        this.carouselTopPaddingRes = num3;
        this.carouselBottomPaddingRes = num4;
        this.carouselBottomMarginRes = num5;
        this.carouselViewBottomMarginRes = num6;
        this.carouselScalingAnimation = scalingParams;
        this.closeButtonBottomMarginRes = num7;
        this.disableCloseButton = z;
        this.smoothScrollToOriginal = z2;
        this.downloadStatusOnBadgeEnabled = z3;
    }

    public CarouselConfiguration(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, ScalingParams scalingParams, Integer num7, boolean z, boolean z2, boolean z3, int i, ViewBuilderMarker viewBuilderMarker) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) != 0) {
            num4 = null;
        }
        if ((i & 16) != 0) {
            num5 = null;
        }
        if ((i & 32) != 0) {
            num6 = null;
        }
        if ((i & 64) != 0) {
            scalingParams = null;
        }
        this(num, num2, num3, num4, num5, num6, scalingParams, (i & 128) != 0 ? null : num7, (i & 256) != 0 ? false : z, (i & 512) != 0 ? false : z2, (i & 1024) != 0 ? false : z3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CarouselConfiguration) {
                CarouselConfiguration carouselConfiguration = (CarouselConfiguration) other;
                if (Preconditions6.areEqual(this.carouselItemLayoutRes, carouselConfiguration.carouselItemLayoutRes) && Preconditions6.areEqual(this.carouselHeightRes, carouselConfiguration.carouselHeightRes) && Preconditions6.areEqual(this.carouselTopPaddingRes, carouselConfiguration.carouselTopPaddingRes) && Preconditions6.areEqual(this.carouselBottomPaddingRes, carouselConfiguration.carouselBottomPaddingRes) && Preconditions6.areEqual(this.carouselBottomMarginRes, carouselConfiguration.carouselBottomMarginRes) && Preconditions6.areEqual(this.carouselViewBottomMarginRes, carouselConfiguration.carouselViewBottomMarginRes) && Preconditions6.areEqual(this.carouselScalingAnimation, carouselConfiguration.carouselScalingAnimation) && Preconditions6.areEqual(this.closeButtonBottomMarginRes, carouselConfiguration.closeButtonBottomMarginRes) && this.disableCloseButton == carouselConfiguration.disableCloseButton && this.smoothScrollToOriginal == carouselConfiguration.smoothScrollToOriginal && this.downloadStatusOnBadgeEnabled == carouselConfiguration.downloadStatusOnBadgeEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.carouselItemLayoutRes;
        int hashCode = ((num != null ? num.hashCode() : 0) * 31) + (this.carouselHeightRes != null ? this.carouselHeightRes.hashCode() : 0);
        hashCode = (((hashCode * 31) + (this.carouselTopPaddingRes != null ? this.carouselTopPaddingRes.hashCode() : 0)) * 31) + (this.carouselBottomPaddingRes != null ? this.carouselBottomPaddingRes.hashCode() : 0);
        hashCode = ((((hashCode * 31) + (this.carouselBottomMarginRes != null ? this.carouselBottomMarginRes.hashCode() : 0)) * 31) + (this.carouselViewBottomMarginRes != null ? this.carouselViewBottomMarginRes.hashCode() : 0)) * 31;
        ScalingParams scalingParams = this.carouselScalingAnimation;
        hashCode = (hashCode + (scalingParams != null ? scalingParams.hashCode() : 0)) * 31;
        Integer num2 = this.closeButtonBottomMarginRes;
        hashCode = ((hashCode + (num2 != null ? num2.hashCode() : 0)) * 31) + (this.disableCloseButton ? 1 : 0);
        hashCode = ((hashCode * 31) + (this.smoothScrollToOriginal ? 1 : 0)) * 31;
        return hashCode + (this.downloadStatusOnBadgeEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Configuration(carouselItemLayoutRes=" + this.carouselItemLayoutRes + ", carouselHeightRes=" + this.carouselHeightRes + ", carouselTopPaddingRes=" + this.carouselTopPaddingRes + ", carouselBottomPaddingRes=" + this.carouselBottomPaddingRes + ", carouselBottomMarginRes=" + this.carouselBottomMarginRes + ", carouselViewBottomMarginRes=" + this.carouselViewBottomMarginRes + ", carouselScalingAnimation=" + this.carouselScalingAnimation + ", closeButtonBottomMarginRes=" + this.closeButtonBottomMarginRes + ", disableCloseButton=" + this.disableCloseButton + ", smoothScrollToOriginal=" + this.smoothScrollToOriginal + ", downloadStatusOnBadgeEnabled=" + this.downloadStatusOnBadgeEnabled + ")";
    }
}
