package app.lens;

public final class ThemeProvider {
    public final TrackingInfo2 currentTheme() {
        return TrackingInfo2.EMPTY;
    }
}
