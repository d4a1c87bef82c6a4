package app.lens;

import com.looksery.sdk.domain.ApiLevel;
import com.looksery.sdk.domain.LensInfo;
import com.belrorix.camerakit.internal.vq8;

import java.util.List;

public abstract class LensInfoMapper {

    public static final ApiLevel toApiLevel(com.belrorix.camerakit.internal.m45 apiLevel) {
        int i = apiLevel.ordinal();
        ApiLevel level;
        if (i != 0) {
            if (i == 1) {
                level = ApiLevel.PRIVATE;
            } else if (i == 2) {
                level = ApiLevel.DEV;
            } else {
                throw new vq8();
            }
        } else {
            level = ApiLevel.PUBLIC;
        }
        return level;
    }


    public static final FilterInfo toLensDescriptor(LensInfo lensInfo, List<? extends LensResource> list) {
        String lensId = lensInfo.getLensId();
        Preconditions6.checkValueNotNull(lensId, "lensId");
        LensId lensId2 = new LensId(lensId);
        boolean supportsTouchApi = lensInfo.supportsTouchApi();
        boolean supportsPresetApi = lensInfo.supportsPresetApi();
        boolean supportsExternalImage = lensInfo.supportsExternalImage();
        return new FilterInfo(lensId2, supportsTouchApi, supportsPresetApi, supportsExternalImage, lensInfo.isTouchBlocking(), lensInfo.hasAudioEffect(), lensInfo.hasAudioAnalysis(), lensInfo.isBitmojiRequired(), lensInfo.isRedirectToBitmojiAppRequired(), list);
    }
}
