/*
 * Builder for StreakUpdate messages, starting from StreakUpdate.getDefaultInstance().
 */
package app.lens;

public final class StreakUpdateBuilder extends AbstractMessageBuilder2<StreakUpdate, StreakUpdateBuilder> {
    public StreakUpdateBuilder() {
        super(StreakUpdate.getDefaultInstance());
    }
}
