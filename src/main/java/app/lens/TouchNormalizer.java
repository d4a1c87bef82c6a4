package app.lens;

import com.looksery.sdk.touch.TouchConverter;

public final class TouchNormalizer extends TouchConverter<Object> {
    public int rotation;
    public final RotatedTouchConverter positionNormalizer;
    public final Dimensions3 frameSize;
    public final Dimensions3 viewSize;

    @Override
    public float[] normalizePosition(Object event, float x, float y) {
        if (this.frameSize.width != 0 && this.frameSize.height != 0 && this.viewSize.width != 0 && this.viewSize.height != 0) {
            return this.positionNormalizer.normalizePosition(this.frameSize, x, y);
        } else {
            return FloatArrays.EMPTY;
        }
    }

    public TouchNormalizer(MotionEventValidationPredicate motionEventValidationPredicate) {
        super(motionEventValidationPredicate);
        Preconditions6.checkNotNullParameter(motionEventValidationPredicate, "motionEventValidationPredicate");
        this.positionNormalizer = new RotatedTouchConverter(this, motionEventValidationPredicate, motionEventValidationPredicate);
        this.frameSize = new Dimensions3(0, 0);
        this.viewSize = new Dimensions3(0, 0);
    }
}
