/*
 * Logging helpers. logAll$default fills in a default log type, checks its arguments and returns
 * the observable unchanged. withAction joins a tag and an action into one label.
 */
package app.lens;

import com.belrorix.camerakit.internal.jx0;

public abstract class LogTags {

    public static Observable3 logAll$default(Observable3 $this$logAll, String str, String str2, jx0 logType, int i, Object obj) {
        // When bit 2 (value 4) of the mask is set, the default LOOKSERY type replaces whatever
        // logType was passed.
        if ((i & 4) != 0) {
            logType = jx0.LOOKSERY;
        }
        jx0 logType2 = logType;
        Preconditions6.checkNotNull($this$logAll, "$this$logAll");
        Preconditions6.checkNotNull(str, "tag");
        Preconditions6.checkNotNull(logType2, "logType");
        return $this$logAll;
    }

    public static final String withAction(String str, String str2) {
        Preconditions6.checkNotNull(str2, "action");
        boolean z = true;
        if (str != null && !Strings.isBlank(str)) {
            z = false;
        }
        // A null or blank tag yields the action alone. Otherwise the two are joined by '#', so
        // ("cam", "open") gives "cam#open".
        return z ? str2 : str + '#' + str2;
    }
}
