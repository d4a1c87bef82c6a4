/*
 * Predicate that drops IgnoredSettings instances and keeps every other AbstractSettingsBase. A
 * null argument fails the null check, and a non-settings argument fails the cast.
 */
package app.lens;

public final class NonIgnoredSettingsFilter<T> implements Predicate {
    public static final NonIgnoredSettingsFilter INSTANCE = new NonIgnoredSettingsFilter();

    public NonIgnoredSettingsFilter() {
    }

    @Override
    public final boolean keep(Object obj) {
        AbstractSettingsBase abstractSettingsBase = (AbstractSettingsBase) obj;
        Preconditions6.checkNotNullParameter(abstractSettingsBase, "it");
        if (abstractSettingsBase instanceof IgnoredSettings) {
            return false;
        }
        return true;
    }
}
