/*
 * Yields true only when both the stored badge flag and the incoming entry-point flag are true;
 * each is checked before they are combined.
 */
package app.lens;

public final class BadgeEnableFilter<T, R> implements Mapper2 {
    public final Boolean badgeEnabled;

    public BadgeEnableFilter(Boolean bool) {
        this.badgeEnabled = bool;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool2 = (Boolean) obj;
        Preconditions6.requireParameter(bool2, "entryPointEnabled");
        Boolean bool3 = this.badgeEnabled;
        Preconditions6.requireValue(bool3, "badgeEnable");
        return Boolean.valueOf(bool3.booleanValue() && bool2.booleanValue());
    }
}
