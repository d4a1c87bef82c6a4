package app.lens;

public final class LayoutConfiguration2 {

    public static final ConfigProvider2 CONFIG_PROVIDER = new ConfigProvider2();
    public static final LayoutConfiguration2 DEFAULT;
    public static final LayoutConfiguration2 EMPTY;

    public final int root;
    public final Integer carouselViewStubIdRes;
    public final Integer touchViewStubIdRes;
    public final Integer loadingOverlayViewStubIdRes;
    public final Integer hintViewStubIdRes;
    public final Integer tooltipViewStubIdRes;
    public final Integer carouselTooltipViewStubIdRes;
    public final Integer carouselCustomActionTooltipViewStubIdRes;
    public final Integer debugViewStubIdRes;
    public final Integer slugViewStubIdRes;
    public final Integer textInputViewStubIdRes;
    public final Integer confidentialViewStubIdRes;
    public final Integer upcomingViewStubIdRes;
    public final boolean enableExplorerButton;
    public final Integer explorerHintViewStubIdRes;
    public final Integer snappablesViewStubIdRes;
    public final Integer infoCardButtonViewStubIdRes;
    public final boolean enableFavoriteBadge;
    public final Integer lensCollectionsCtaViewStubIdRes;
    public final boolean enableLensCollectionsCloseButton;
    public final Integer expandedCtaViewStubIdRes;
    public final Integer explorerPreviewViewStubIdRes;
    public final Integer videoEditorViewStubIdRes;
    public final boolean enableLensesStatusView;

    static {
        int root = com.belrorix.camerakit.l_2.r;
        DEFAULT = new LayoutConfiguration2(root,
                com.belrorix.camerakit.k_2.w0,
                com.belrorix.camerakit.k_2.e1,
                com.belrorix.camerakit.k_2.U0,
                com.belrorix.camerakit.k_2.P0,
                com.belrorix.camerakit.k_2.o0,
                com.belrorix.camerakit.k_2.v0,
                com.belrorix.camerakit.k_2.E0,
                com.belrorix.camerakit.k_2.F0,
                com.belrorix.camerakit.k_2.b1,
                com.belrorix.camerakit.k_2.d1,
                com.belrorix.camerakit.k_2.D0,
                com.belrorix.camerakit.k_2.f1,
                false,
                Integer.valueOf(com.belrorix.camerakit.k_2.K0),
                com.belrorix.camerakit.k_2.c1,
                com.belrorix.camerakit.k_2.Q0,
                true,
                Integer.valueOf(com.belrorix.camerakit.k_2.y0),
                true,
                Integer.valueOf(com.belrorix.camerakit.k_2.J0),
                Integer.valueOf(com.belrorix.camerakit.k_2.L0),
                null,
                false,
                12591104,
                null);

        EMPTY = new LayoutConfiguration2(root,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            0x00FFFFFE,
            null);
    }

    public LayoutConfiguration2(
            int root,
            Integer carouselViewStubIdRes,
            Integer touchViewStubIdRes,
            Integer loadingOverlayViewStubIdRes,
            Integer hintViewStubIdRes,
            Integer tooltipViewStubIdRes,
            Integer carouselTooltipViewStubIdRes,
            Integer carouselCustomActionTooltipViewStubIdRes,
            Integer debugViewStubIdRes,
            Integer slugViewStubIdRes,
            Integer textInputViewStubIdRes,
            Integer confidentialViewStubIdRes,
            Integer upcomingViewStubIdRes,
            boolean enableExplorerButton,
            Integer explorerHintViewStubIdRes,
            Integer snappablesViewStubIdRes,
            Integer infoCardButtonViewStubIdRes,
            boolean enableFavoriteBadge,
            Integer lensCollectionsCtaViewStubIdRes,
            boolean enableLensCollectionsCloseButton,
            Integer expandedCtaViewStubIdRes,
            Integer explorerPreviewViewStubIdRes,
            Integer videoEditorViewStubIdRes,
            boolean enableLensesStatusView) {
        this.root = root;
        this.carouselViewStubIdRes = carouselViewStubIdRes;
        this.touchViewStubIdRes = touchViewStubIdRes;
        this.loadingOverlayViewStubIdRes = loadingOverlayViewStubIdRes;
        this.hintViewStubIdRes = hintViewStubIdRes;
        this.tooltipViewStubIdRes = tooltipViewStubIdRes;
        this.carouselTooltipViewStubIdRes = carouselTooltipViewStubIdRes;
        this.carouselCustomActionTooltipViewStubIdRes = carouselCustomActionTooltipViewStubIdRes;
        this.debugViewStubIdRes = debugViewStubIdRes;
        this.slugViewStubIdRes = slugViewStubIdRes;
        this.textInputViewStubIdRes = textInputViewStubIdRes;
        this.confidentialViewStubIdRes = confidentialViewStubIdRes;
        this.upcomingViewStubIdRes = upcomingViewStubIdRes;
        this.enableExplorerButton = enableExplorerButton;
        this.explorerHintViewStubIdRes = explorerHintViewStubIdRes;
        this.snappablesViewStubIdRes = snappablesViewStubIdRes;
        this.infoCardButtonViewStubIdRes = infoCardButtonViewStubIdRes;
        this.enableFavoriteBadge = enableFavoriteBadge;
        this.lensCollectionsCtaViewStubIdRes = lensCollectionsCtaViewStubIdRes;
        this.enableLensCollectionsCloseButton = enableLensCollectionsCloseButton;
        this.expandedCtaViewStubIdRes = expandedCtaViewStubIdRes;
        this.explorerPreviewViewStubIdRes = explorerPreviewViewStubIdRes;
        this.videoEditorViewStubIdRes = videoEditorViewStubIdRes;
        this.enableLensesStatusView = enableLensesStatusView;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public LayoutConfiguration2(
            int root,
            Integer carouselViewStubIdRes,
            Integer touchViewStubIdRes,
            Integer loadingOverlayViewStubIdRes,
            Integer hintViewStubIdRes,
            Integer tooltipViewStubIdRes,
            Integer carouselTooltipViewStubIdRes,
            Integer carouselCustomActionTooltipViewStubIdRes,
            Integer debugViewStubIdRes,
            Integer slugViewStubIdRes,
            Integer textInputViewStubIdRes,
            Integer confidentialViewStubIdRes,
            Integer upcomingViewStubIdRes,
            boolean enableExplorerButton,
            Integer explorerHintViewStubIdRes,
            Integer snappablesViewStubIdRes,
            Integer infoCardButtonViewStubIdRes,
            boolean enableFavoriteBadge,
            Integer lensCollectionsCtaViewStubIdRes,
            boolean enableLensCollectionsCloseButton,
            Integer expandedCtaViewStubIdRes,
            Integer explorerPreviewViewStubIdRes,
            Integer videoEditorViewStubIdRes,
            boolean enableLensesStatusView,
            int mask,
            ConstructorMarker marker) {
        this(root,
            (mask & 2) != 0 ? null : carouselViewStubIdRes,
            (mask & 4) != 0 ? null : touchViewStubIdRes,
            (mask & 8) != 0 ? null : loadingOverlayViewStubIdRes,
            (mask & 16) != 0 ? null : hintViewStubIdRes,
            (mask & 32) != 0 ? null : tooltipViewStubIdRes,
            (mask & 64) != 0 ? null : carouselTooltipViewStubIdRes,
            (mask & 128) != 0 ? null : carouselCustomActionTooltipViewStubIdRes,
            (mask & 256) != 0 ? null : debugViewStubIdRes,
            (mask & 512) != 0 ? null : slugViewStubIdRes,
            (mask & 1024) != 0 ? null : textInputViewStubIdRes,
            (mask & 2048) != 0 ? null : confidentialViewStubIdRes,
            (mask & 4096) != 0 ? null : upcomingViewStubIdRes,
            (mask & 8192) != 0 ? false : enableExplorerButton,
            (mask & 16384) != 0 ? null : explorerHintViewStubIdRes,
            (mask & 32768) != 0 ? null : snappablesViewStubIdRes,
            (mask & 65536) != 0 ? null : infoCardButtonViewStubIdRes,
            (mask & 131072) != 0 ? false : enableFavoriteBadge,
            (mask & 262144) != 0 ? null : lensCollectionsCtaViewStubIdRes,
            (mask & 524288) != 0 ? false : enableLensCollectionsCloseButton,
            (mask & 1048576) != 0 ? null : expandedCtaViewStubIdRes,
            (mask & 2097152) != 0 ? null : explorerPreviewViewStubIdRes,
            null,
            (mask & 8388608) == 0 ? enableLensesStatusView : false);
    }

    public static LayoutConfiguration2 copy(
            LayoutConfiguration2 layoutConfiguration,
            int root,
            Integer carouselViewStubIdRes,
            Integer touchViewStubIdRes,
            Integer loadingOverlayViewStubIdRes,
            Integer hintViewStubIdRes,
            Integer tooltipViewStubIdRes,
            Integer carouselTooltipViewStubIdRes,
            Integer carouselCustomActionTooltipViewStubIdRes,
            Integer debugViewStubIdRes,
            Integer slugViewStubIdRes,
            Integer textInputViewStubIdRes,
            Integer confidentialViewStubIdRes,
            Integer upcomingViewStubIdRes,
            boolean enableExplorerButton,
            Integer explorerHintViewStubIdRes,
            Integer snappablesViewStubIdRes,
            Integer infoCardButtonViewStubIdRes,
            boolean enableFavoriteBadge,
            Integer lensCollectionsCtaViewStubIdRes,
            boolean enableLensCollectionsCloseButton,
            Integer expandedCtaViewStubIdRes,
            Integer explorerPreviewViewStubIdRes,
            Integer videoEditorViewStubIdRes,
            boolean enableLensesStatusView,
            int i,
            Object obj) {
        int root2 = (i & 1) != 0 ? layoutConfiguration.root : root;
        Integer carouselViewStubIdRes2 = (i & 2) != 0 ? layoutConfiguration.carouselViewStubIdRes : carouselViewStubIdRes;
        Integer touchViewStubIdRes2 = (i & 4) != 0 ? layoutConfiguration.touchViewStubIdRes : touchViewStubIdRes;
        Integer loadingOverlayViewStubIdRes2 = (i & 8) != 0 ? layoutConfiguration.loadingOverlayViewStubIdRes : loadingOverlayViewStubIdRes;
        Integer hintViewStubIdRes2 = (i & 16) != 0 ? layoutConfiguration.hintViewStubIdRes : null;
        Integer tooltipViewStubIdRes2 = (i & 32) != 0 ? layoutConfiguration.tooltipViewStubIdRes : null;
        Integer carouselTooltipViewStubIdRes2 = (i & 64) != 0 ? layoutConfiguration.carouselTooltipViewStubIdRes : null;
        Integer carouselCustomActionTooltipViewStubIdRes2 = (i & 128) != 0 ? layoutConfiguration.carouselCustomActionTooltipViewStubIdRes : null;
        Integer debugViewStubIdRes2 = (i & 256) != 0 ? layoutConfiguration.debugViewStubIdRes : null;
        Integer slugViewStubIdRes2 = (i & 512) != 0 ? layoutConfiguration.slugViewStubIdRes : null;
        Integer textInputViewStubIdRes2 = (i & 1024) != 0 ? layoutConfiguration.textInputViewStubIdRes : null;
        Integer confidentialViewStubIdRes2 = (i & 2048) != 0 ? layoutConfiguration.confidentialViewStubIdRes : null;
        Integer upcomingViewStubIdRes2 = (i & 4096) != 0 ? layoutConfiguration.upcomingViewStubIdRes : null;
        boolean enableExplorerButton2 = (i & 8192) != 0 ? layoutConfiguration.enableExplorerButton : enableExplorerButton;
        Integer explorerHintViewStubIdRes2 = (i & 16384) != 0 ? layoutConfiguration.explorerHintViewStubIdRes : null;
        Integer snappablesViewStubIdRes2 = (i & 32768) != 0 ? layoutConfiguration.snappablesViewStubIdRes : null;
        Integer infoCardButtonViewStubIdRes2 = (i & 65536) != 0 ? layoutConfiguration.infoCardButtonViewStubIdRes : null;
        boolean enableFavoriteBadge2 = (i & 131072) != 0 ? layoutConfiguration.enableFavoriteBadge : enableFavoriteBadge;
        Integer lensCollectionsCtaViewStubIdRes2 = (i & 262144) != 0 ? layoutConfiguration.lensCollectionsCtaViewStubIdRes : null;
        boolean enableLensCollectionsCloseButton2 = (i & 524288) != 0 ? layoutConfiguration.enableLensCollectionsCloseButton : enableLensCollectionsCloseButton;
        Integer expandedCtaViewStubIdRes2 = (i & 1048576) != 0 ? layoutConfiguration.expandedCtaViewStubIdRes : null;
        Integer explorerPreviewViewStubIdRes2 = (i & 2097152) != 0 ? layoutConfiguration.explorerPreviewViewStubIdRes : null;
        Integer videoEditorViewStubIdRes2 = (i & 4194304) != 0 ? layoutConfiguration.videoEditorViewStubIdRes : null;
        boolean enableLensesStatusView2 = (i & 8388608) != 0 ? layoutConfiguration.enableLensesStatusView : enableLensesStatusView;
        return new LayoutConfiguration2(
            root2,
            carouselViewStubIdRes2,
            touchViewStubIdRes2,
            loadingOverlayViewStubIdRes2,
            hintViewStubIdRes2,
            tooltipViewStubIdRes2,
            carouselTooltipViewStubIdRes2,
            carouselCustomActionTooltipViewStubIdRes2,
            debugViewStubIdRes2,
            slugViewStubIdRes2,
            textInputViewStubIdRes2,
            confidentialViewStubIdRes2,
            upcomingViewStubIdRes2,
            enableExplorerButton2,
            explorerHintViewStubIdRes2,
            snappablesViewStubIdRes2,
            infoCardButtonViewStubIdRes2,
            enableFavoriteBadge2,
            lensCollectionsCtaViewStubIdRes2,
            enableLensCollectionsCloseButton2,
            expandedCtaViewStubIdRes2,
            explorerPreviewViewStubIdRes2,
            videoEditorViewStubIdRes2,
            enableLensesStatusView2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LayoutConfiguration2) {
                LayoutConfiguration2 layoutConfiguration2 = (LayoutConfiguration2) obj;
                if (this.root == layoutConfiguration2.root && Preconditions6.areEqual(this.carouselViewStubIdRes, layoutConfiguration2.carouselViewStubIdRes) && Preconditions6.areEqual(this.touchViewStubIdRes, layoutConfiguration2.touchViewStubIdRes) && Preconditions6.areEqual(this.loadingOverlayViewStubIdRes, layoutConfiguration2.loadingOverlayViewStubIdRes) && Preconditions6.areEqual(this.hintViewStubIdRes, layoutConfiguration2.hintViewStubIdRes) && Preconditions6.areEqual(this.tooltipViewStubIdRes, layoutConfiguration2.tooltipViewStubIdRes) && Preconditions6.areEqual(this.carouselTooltipViewStubIdRes, layoutConfiguration2.carouselTooltipViewStubIdRes) && Preconditions6.areEqual(this.carouselCustomActionTooltipViewStubIdRes, layoutConfiguration2.carouselCustomActionTooltipViewStubIdRes) && Preconditions6.areEqual(this.debugViewStubIdRes, layoutConfiguration2.debugViewStubIdRes) && Preconditions6.areEqual(this.slugViewStubIdRes, layoutConfiguration2.slugViewStubIdRes) && Preconditions6.areEqual(this.textInputViewStubIdRes, layoutConfiguration2.textInputViewStubIdRes) && Preconditions6.areEqual(this.confidentialViewStubIdRes, layoutConfiguration2.confidentialViewStubIdRes) && Preconditions6.areEqual(this.upcomingViewStubIdRes, layoutConfiguration2.upcomingViewStubIdRes) && this.enableExplorerButton == layoutConfiguration2.enableExplorerButton && Preconditions6.areEqual(this.explorerHintViewStubIdRes, layoutConfiguration2.explorerHintViewStubIdRes) && Preconditions6.areEqual(this.snappablesViewStubIdRes, layoutConfiguration2.snappablesViewStubIdRes) && Preconditions6.areEqual(this.infoCardButtonViewStubIdRes, layoutConfiguration2.infoCardButtonViewStubIdRes) && this.enableFavoriteBadge == layoutConfiguration2.enableFavoriteBadge && Preconditions6.areEqual(this.lensCollectionsCtaViewStubIdRes, layoutConfiguration2.lensCollectionsCtaViewStubIdRes) && this.enableLensCollectionsCloseButton == layoutConfiguration2.enableLensCollectionsCloseButton && Preconditions6.areEqual(this.expandedCtaViewStubIdRes, layoutConfiguration2.expandedCtaViewStubIdRes) && Preconditions6.areEqual(this.explorerPreviewViewStubIdRes, layoutConfiguration2.explorerPreviewViewStubIdRes) && Preconditions6.areEqual(this.videoEditorViewStubIdRes, layoutConfiguration2.videoEditorViewStubIdRes) && this.enableLensesStatusView == layoutConfiguration2.enableLensesStatusView) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.root * 31;
        result = (result + (carouselViewStubIdRes != null ? carouselViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (touchViewStubIdRes != null ? touchViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (loadingOverlayViewStubIdRes != null ? loadingOverlayViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (hintViewStubIdRes != null ? hintViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (tooltipViewStubIdRes != null ? tooltipViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (carouselTooltipViewStubIdRes != null ? carouselTooltipViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (carouselCustomActionTooltipViewStubIdRes != null ? carouselCustomActionTooltipViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (debugViewStubIdRes != null ? debugViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (slugViewStubIdRes != null ? slugViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (textInputViewStubIdRes != null ? textInputViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (confidentialViewStubIdRes != null ? confidentialViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (upcomingViewStubIdRes != null ? upcomingViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (this.enableExplorerButton ? 1 : 0)) * 31;
        result = (result + (explorerHintViewStubIdRes != null ? explorerHintViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (snappablesViewStubIdRes != null ? snappablesViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (infoCardButtonViewStubIdRes != null ? infoCardButtonViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (this.enableFavoriteBadge ? 1 : 0)) * 31;
        result = (result + (lensCollectionsCtaViewStubIdRes != null ? lensCollectionsCtaViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (this.enableLensCollectionsCloseButton ? 1 : 0)) * 31;
        result = (result + (expandedCtaViewStubIdRes != null ? expandedCtaViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (explorerPreviewViewStubIdRes != null ? explorerPreviewViewStubIdRes.hashCode() : 0)) * 31;
        result = (result + (videoEditorViewStubIdRes != null ? videoEditorViewStubIdRes.hashCode() : 0)) * 31;
        return result + (this.enableLensesStatusView ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LayoutConfiguration(root=" + this.root + ", carouselViewStubIdRes=" + this.carouselViewStubIdRes + ", touchViewStubIdRes=" + this.touchViewStubIdRes + ", loadingOverlayViewStubIdRes=" + this.loadingOverlayViewStubIdRes + ", hintViewStubIdRes=" + this.hintViewStubIdRes + ", tooltipViewStubIdRes=" + this.tooltipViewStubIdRes + ", carouselTooltipViewStubIdRes=" + this.carouselTooltipViewStubIdRes + ", carouselCustomActionTooltipViewStubIdRes=" + this.carouselCustomActionTooltipViewStubIdRes + ", debugViewStubIdRes=" + this.debugViewStubIdRes + ", slugViewStubIdRes=" + this.slugViewStubIdRes + ", textInputViewStubIdRes=" + this.textInputViewStubIdRes + ", confidentialViewStubIdRes=" + this.confidentialViewStubIdRes + ", upcomingViewStubIdRes=" + this.upcomingViewStubIdRes + ", enableExplorerButton=" + this.enableExplorerButton + ", explorerHintViewStubIdRes=" + this.explorerHintViewStubIdRes + ", snappablesViewStubIdRes=" + this.snappablesViewStubIdRes + ", infoCardButtonViewStubIdRes=" + this.infoCardButtonViewStubIdRes + ", enableFavoriteBadge=" + this.enableFavoriteBadge + ", lensCollectionsCtaViewStubIdRes=" + this.lensCollectionsCtaViewStubIdRes + ", enableLensCollectionsCloseButton=" + this.enableLensCollectionsCloseButton + ", expandedCtaViewStubIdRes=" + this.expandedCtaViewStubIdRes + ", explorerPreviewViewStubIdRes=" + this.explorerPreviewViewStubIdRes + ", videoEditorViewStubIdRes=" + this.videoEditorViewStubIdRes + ", enableLensesStatusView=" + this.enableLensesStatusView + ")";
    }
}
