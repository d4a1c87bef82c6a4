package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class DownloadStatusMapper<T, R> implements Mapper2 {

    public final LensSelectionCallable callable;

    public DownloadStatusMapper(LensSelectionCallable lensSelectionCallable) {
        this.callable = lensSelectionCallable;
    }

    public Object apply(Object obj) {
        wq8 pair = (wq8) obj;
        Preconditions6.checkParameter(pair, "<name for destructuring parameter 0>");
        BaseConfigHolder lensDownloadOperation = (BaseConfigHolder) pair.l;
        Boolean showDownloadProgress = (Boolean) pair.m;
        LensSelector selector = this.callable.lensSelector;
        Preconditions6.checkExpression(lensDownloadOperation, "status");
        RequestConfig lens = this.callable.lensId;
        Preconditions6.checkExpression(showDownloadProgress, "showDownloadProgress");
        return LensSelector.withState(selector, lensDownloadOperation, lens, showDownloadProgress, this.callable.selectedLensId);
    }
}
