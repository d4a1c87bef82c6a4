/*
 * Converts between the Play services vision types and this app's face types: a GMS face becomes a
 * Face, and a Frame2 becomes VisionFrameData; the public functions only delegate to the private
 * builders.
 */
package vision.face2;

import app.lens.ReflectionFactories;

import vision.frame.VisionFrameData;

import vision.face.Face;
import vision.face.Frame2;

public final class FaceMapperKt {
    private static final Face buildFace(com.google.android.gms.vision.face.Face face) {
        // Copies the x and y of c() and the values of d() and a() straight into the Face
        // constructor, with no checks.
        return new Face(face.c().x, face.c().y, face.d(), face.a());
    }

    private static final VisionFrameData buildGoogleFrame(Frame2 frame) {
        VisionFrameData build;
        if (frame instanceof Frame2.BitmapFrame) {
            build = new VisionFrameData.Builder().setBitmap(((Frame2.BitmapFrame) frame).getBitmap()).build();
        } else if (frame instanceof Frame2.NV21Frame) {
            // 17 is the NV21 image format
            build = new VisionFrameData.Builder().setImageData(((Frame2.NV21Frame) frame).getBuffer(), ((Frame2.NV21Frame) frame).getWidth(), ((Frame2.NV21Frame) frame).getHeight(), 17).build();
        } else {
            // Any other Frame2 type, and a null frame, ends here; with null, frame.getClass()
            // throws NullPointerException before the IllegalArgumentException is built.
            throw new IllegalArgumentException("Frames of type " + ReflectionFactories.getOrCreateKotlinClass(frame.getClass()) + " are not supported");
        }
        return build;
    }

    public static final Face toFace(com.google.android.gms.vision.face.Face face) {
        return FaceMapperKt.buildFace(face);
    }

    public static final VisionFrameData toGoogleFrame(Frame2 frame) {
        return FaceMapperKt.buildGoogleFrame(frame);
    }
}
