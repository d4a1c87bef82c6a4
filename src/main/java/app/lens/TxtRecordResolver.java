package app.lens;

import com.belrorix.camerakit.internal.JndiAttributeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class TxtRecordResolver implements TxtRecordFetcher {
    private static final boolean assertionsDisabled = true;
    public static final Logger logger = Logger.getLogger(TxtRecordResolver.class.getName());
    public final EmptyHook resolver;

    static {
        Pattern.compile("");
    }

    public TxtRecordResolver(EmptyHook resolver) {
        this.resolver = resolver;
    }

    @Override
    public List<String> queryTxtRecords(String str) {
        List<String> list;
        Logger logger2 = logger;
        if (logger2.isLoggable(Level.FINER)) {
            logger2.log(Level.FINER, "About to query TXT records for {0}", new Object[]{str});
        }
        EmptyHook hook = this.resolver;
        List<String> records = ((JndiAttributeLookup) hook).lookup("TXT", "dns:///" + str);
        if (logger2.isLoggable(Level.FINER)) {
            logger2.log(Level.FINER, "Found {0} TXT records", new Object[]{Integer.valueOf(records.size())});
        }
        ArrayList<String> arrayList2 = new ArrayList<>(records.size());
        for (String str2 : records) {
            StringBuilder sb = new StringBuilder(str2.length());
            // Strips unquoted spaces and quotes, and unescapes characters inside quotes
            boolean z = false;
            for (int i2 = 0; i2 < str2.length(); i2++) {
                char charAt = str2.charAt(i2);
                if (!z) {
                    if (charAt == ' ') {
                        continue;
                    } else if (charAt == '\"') {
                        z = true;
                        continue;
                    }
                } else if (charAt == '\"') {
                    z = false;
                    continue;
                } else if (charAt == '\\') {
                    i2++;
                    charAt = str2.charAt(i2);
                    if (!assertionsDisabled && charAt != '\"' && charAt != '\\') {
                        throw new AssertionError();
                    }
                }
                sb.append(charAt);
            }
            arrayList2.add(sb.toString());
        }
        list = Collections.unmodifiableList(arrayList2);
        return list;
    }
}
