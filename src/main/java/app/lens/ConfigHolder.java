package app.lens;

public final class ConfigHolder {

    public ConfigHolder(Sentinel2 sentinel) {
    }
}
