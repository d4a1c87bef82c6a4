package app.lens;

public final class UtilityHolder {
}
