/*
 * TaskPriority that holds an importance and a user-visible flag and returns them through its
 * getters. Construction rejects any importance outside the range 0 to 1.
 */
package app.lens;

public final class ImportanceScore extends TaskPriority {
    public final float importance2;
    public final boolean isUserVisible;

    @Override
    public float getImportance() {
        return importance2;
    }

    @Override
    public boolean isUserVisible() {
        return isUserVisible;
    }

    public ImportanceScore(float importance2, boolean isUserVisible) {
        // The superclass receives both values before they are stored here; the overriding getters
        // then read these fields.
        super(importance2, isUserVisible, null);
        this.importance2 = importance2;
        this.isUserVisible = isUserVisible;

        // The check runs after the field is set because getImportance reads it; both bounds are
        // inclusive, so 0 and 1 pass, while 1.5 throws.
        if (this.getImportance() < 0.0F || this.getImportance() > 1.0F) {
            String message = "Unexpected importance of [" + this.getImportance() + "], it should be in between 0 and 1";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
