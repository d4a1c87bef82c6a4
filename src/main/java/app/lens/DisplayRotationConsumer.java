package app.lens;

public final class DisplayRotationConsumer<T> implements ValueConsumer2 {

    public final GlImageProcessor target;

    public DisplayRotationConsumer(GlImageProcessor target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        Integer displayRotation = (Integer) value;
        // A null rotation fails here, before anything is assigned.
        Preconditions6.checkNotNullExpressionValue(displayRotation, "displayRotation");
        // Unboxes the rotation and stores it in the target's sessionCounter field.
        target.sessionCounter = displayRotation;
    }
}
