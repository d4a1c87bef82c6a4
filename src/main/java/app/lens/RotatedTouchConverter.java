package app.lens;

import com.looksery.sdk.touch.TouchConverter;
import com.belrorix.camerakit.internal.wq8;

/**
 * Converts touch coordinates of the view into normalized frame coordinates,
 * taking the frame rotation and the aspect ratio of the frame into account.
 */
public final class RotatedTouchConverter extends TouchConverter<Dimensions3> {

    public final TouchNormalizer frameSource;

    public final MotionEventValidationPredicate validationPredicate;

    public RotatedTouchConverter(TouchNormalizer frameSource, MotionEventValidationPredicate initialValidationPredicate, MotionEventValidationPredicate nextValidationPredicate) {
        super(nextValidationPredicate);
        this.frameSource = frameSource;
        this.validationPredicate = initialValidationPredicate;
    }

    @Override
    public float[] normalizePosition(Dimensions3 viewResolution, float x_coord, float y_coord) {
        Preconditions6.checkParameterNotNull(viewResolution, "viewResolution");
        wq8<Float, Float> coordinates;

        int rotation = frameSource.lastIndex % 360;

        boolean sideways = frameSource.lastIndex % 180 != 0;

        Dimensions3 relativeViewResolution;

        if (sideways) {
            relativeViewResolution = new Dimensions3(viewResolution.height, viewResolution.width);
        } else {
            relativeViewResolution = viewResolution;
        }

        switch (rotation) {
            case 90:
                coordinates = new wq8<Float, Float>(y_coord, relativeViewResolution.height - x_coord);
                break;
            case 180:
                coordinates = new wq8<Float, Float>(relativeViewResolution.width - x_coord, relativeViewResolution.height - y_coord);
                break;
            case 270:
                coordinates = new wq8<Float, Float>(relativeViewResolution.width - y_coord, x_coord);
                break;
            default:
                coordinates = new wq8<Float, Float>(x_coord, y_coord);
        }

        float x = ((Number) coordinates.l).floatValue();
        float y = ((Number) coordinates.m).floatValue();

        float viewAspectRatio = (float) frameSource.viewSize.width * relativeViewResolution.height / ((float) frameSource.viewSize.height * relativeViewResolution.width);

        float widthScale = Math.min(1f, 1f / viewAspectRatio);
        float heightScale = Math.min(1f, viewAspectRatio);

        return new float[] {
                0.5f - ((0.5f - x / relativeViewResolution.width) * widthScale),
                0.5f - ((0.5f - y / relativeViewResolution.height) * heightScale),
        };
    }
}
