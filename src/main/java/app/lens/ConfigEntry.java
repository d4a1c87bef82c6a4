package app.lens;

import com.belrorix.camerakit.internal.gd_2;

public final class ConfigEntry {
    public final gd_2 config;
    public final Object extra;
    public final int[] values;

    public ConfigEntry(gd_2 config, int... values) {
        this(config, values, 0, null);
    }

    public ConfigEntry(gd_2 config, int[] values, int i, Object extra) {
        this.config = config;
        this.values = values;
        this.extra = extra;
    }
}
