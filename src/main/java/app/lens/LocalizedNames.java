package app.lens;

import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.t59;
import com.belrorix.camerakit.internal.y49;

import java.util.Locale;

public final class LocalizedNames extends zo6 {

    @Override
    public String a(int i, Locale locale) {
        return a00.b(locale).e[i];
    }

    @Override
    public String b(int i, Locale locale) {
        return a00.b(locale).d[i];
    }

    @Override
    public int e(String value, Locale locale) {
        Integer index = a00.b(locale).i.get(value);
        if (index == null) {
            n49 fieldType = n49.l;
            throw new y49(n49.r, value);
        }
        return index;
    }

    @Override
    public int a(Locale locale) {
        return a00.b(locale).l;
    }

    public LocalizedNames(t59 chronology) {
        super(chronology, 2);
    }
}
