package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.ne4;
import app.lens.xn5;

public final class LensCollectionsHintMapper<T, R> implements xn5 {
    public final ReadyCheckCallable owner;

    public LensCollectionsHintMapper(ReadyCheckCallable readyCheckCallable) {
        this.owner = readyCheckCallable;
    }

    @Override
    public final Object a(Object obj) {
        Boolean enabled = (Boolean) obj;
        Preconditions6.requireParam(enabled, "enabled");
        if (enabled) {
            return ((CtaHintVisibility) this.owner.source.hintSettings).ctaHintVisible;
        }
        WriteResult write = ((CtaHintVisibility) this.owner.source.hintSettings).configurationRepository.edit()
                .put(ne4.LENS_COLLECTIONS_CTA_HINT_SHOWN, true)
                .commit();
        jx0 debugTag = jx0.LOOKSERY;
        return write.toStream().s0(Boolean.FALSE);
    }
}
