/*
 * Helpers for GL rendering: rotation arithmetic in degrees modulo 360, creation of a texture with
 * fixed parameters, and an aspect-fit scale plus centering offset applied to an e_2 target.
 * glInitialized is one process-wide flag shared through getGlInitialized.
 */
package app.lens;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.belrorix.camerakit.internal.e_2;
import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GlTextureUtils {

    public static final wq8<Integer, Boolean> IDENTITY_ROTATION_STATE = new wq8<>(0, false);
    public static final wq8<Integer, Boolean> ROTATION_90_STATE = new wq8<>(1, false);
    public static final AtomicBoolean glInitialized = new AtomicBoolean(false);

    /**
     * Flipping reverses direction: rotation 90 with delta 90 gives 180 unflipped and 0 flipped.
     */
    public static final int addRotation(int rotation, int delta, boolean flipped){
        return ((flipped) ? (rotation - delta) + 360 : rotation + delta) % 360;
    }

    // Creates an external OES texture with linear filtering and edge clamping.
    public static final int createTexture(GlHelper gl) {
  
        int[] textures = new int[1];

        // Errors are cleared before each call so checkError, run only when gl.debug is set,
        // reports that call alone.
        gl.clearErrors();
        GLES20.glGenTextures(1, textures, 0);
        if(gl.debug) { gl.checkError("glGenTextures"); }

        int id = textures[0];

        gl.clearErrors();
        GLES20.glBindTexture(36197, id);
        if(gl.debug) { gl.checkError("glBindTexture"); }

        gl.texParameter(36197, 10241, 9729);
        gl.texParameter(36197, 10240, 9729);
        gl.texParameter(36197, 10242, 33071);
        gl.texParameter(36197, 10243, 33071);

        return id;
    }
    
    public static final void applyAspectFit(
        e_2 sourceFmt,
        float sourceWidth,
        float sourceHeight,
        boolean sideways,
        float cropRectWidth,
        float cropRectHeight,
        boolean inheritAspectTransform) {
        // Compares target aspect to source aspect, swapping source sides when sideways: crop
        // 1080x1920 over a 1280x720 source gives 0.5625 / 1.778 = 0.316, so without inheriting
        // scaleX is 3.16 and scaleY 1.
        float ratio = (inheritAspectTransform ? cropRectHeight / cropRectWidth : cropRectWidth / cropRectHeight)
            / (sideways ? sourceHeight / sourceWidth : sourceWidth / sourceHeight);
        wq8 pair = (inheritAspectTransform) ?
            new wq8<>(Float.valueOf(Math.max(ratio, 1.0f)), Float.valueOf(Math.max(1.0f / ratio, 1.0f))) :
            new wq8<>(Float.valueOf(Math.max(1.0f / ratio, 1.0f)), Float.valueOf(Math.max(ratio, 1.0f)));

        float scaleX = ((Number) pair.l).floatValue();
        float scaleY = ((Number) pair.m).floatValue();

        // The scratch matrix is borrowed from sourceFmt.b and handed back right after sourceFmt.c,
        // so it must not be kept.
        float[] mat = ((FloatArrayPool) sourceFmt.b).acquire();
        Matrix.setIdentityM(mat, 0);
        Matrix.scaleM(mat, 0, scaleX, scaleY, 1.0f);
        sourceFmt.c(mat);
        ((FloatArrayPool) sourceFmt.b).release(mat);

        // Offsets center the scaled area: scale 3.16 gives (1 - 3.16) / 2 = -1.08, and scale 1
        // gives 0.
        float translateX = (1.0f - scaleX) / 2.0f;
        float translateY = (1.0f - scaleY) / 2.0f;

        sourceFmt.b(translateX, translateY);
    }

    public static final boolean isSideways(int rotation){
        // True for 90 and 270, false for 0 and 180.
        return (rotation % 180) != 0;
    }

    public static final int subtractRotation(int rotation, int delta, boolean flipped){
        return ((flipped) ? rotation + delta : (rotation - delta) + 360) % 360;
    }
    
    public static final AtomicBoolean getGlInitialized()
    {
        return glInitialized;
    }
    
}
