package app.lens;

public final class ConfigProvider {
    public final CarouselConfig getConfig() {
        return CarouselConfig.DEFAULT;
    }
}
