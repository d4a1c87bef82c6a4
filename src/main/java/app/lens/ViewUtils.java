package app.lens;

public final class ViewUtils {
    public static void setAlpha(AudioRenderer $receiver, float alpha) {
    }
}
