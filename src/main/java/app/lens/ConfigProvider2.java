package app.lens;

public final class ConfigProvider2 {
    public final LayoutConfiguration2 getConfig() {
        return LayoutConfiguration2.DEFAULT;
    }
}
