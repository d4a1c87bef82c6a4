package app.lens;

import android.content.Context;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import com.belrorix.camerakit.internal.ParcelUtils;

import java.util.Locale;

public abstract class CaptionsLocaleProvider {
    public String language = null;
    public int selectionFlags = 0;

    public CaptionsLocaleProvider loadSystemSettings(Context context) {
        int i = ParcelUtils.SDK_INT;
        if (i >= 19 && (i >= 23 || Looper.myLooper() != null)) {
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
            if (captioningManager != null && captioningManager.isEnabled()) {
                this.selectionFlags = 1088;
                Locale locale = captioningManager.getLocale();
                if (locale != null) {
                    this.language = i >= 21 ? locale.toLanguageTag() : locale.toString();
                }
            }
        }
        return this;
    }

    public CaptionsLocaleProvider(Context context) {
        this();
        loadSystemSettings(context);
    }

    @Deprecated
    public CaptionsLocaleProvider() {
    }
}
