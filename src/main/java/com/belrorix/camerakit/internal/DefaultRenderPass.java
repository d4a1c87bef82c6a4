/*
 * Renders one frame with a GL program once the pass is set up, and manages fragment shaders
 * compiled per texture target in a shared cache. render copies the base matrix into currentFrame,
 * multiplies it by the transform, clears the screen, draws through the program and waits for GL to
 * finish. compileShader builds shader source by inserting a #define after the #version line, and
 * caches both the source text and the compiled shader. release frees the cached shaders and the
 * program and moves the pass to RELEASED, but only when the state is SET_UP.
 */
package com.belrorix.camerakit.internal;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Arrays;
import java.util.Map;

import app.lens.DebugConfig;
import app.lens.GlProgram;
import app.lens.GlShader;
import app.lens.GlState;
import app.lens.Preconditions3;
import app.lens.Program;
import app.lens.RenderPass;
import app.lens.ResourceStringReader;
import app.lens.ShaderCache;
import app.lens.TraceCompat2;
import com.belrorix.camerakit.ResourceIds;

public class DefaultRenderPass extends RenderPass {
    public final GlState glState;
    /**
     * render requires SET_UP, and release acts only in SET_UP before moving the pass to RELEASED.
     */
    public RenderState state = RenderState.CREATED;
    /**
     * Cast to GlProgram by render and release, and set to null by release.
     */
    public Program program;
    /**
     * A scratch matrix that every render call overwrites, so its values hold only until the next
     * frame.
     */
    public Matrix currentFrame;
    /**
     * Copies of the matrices last recorded by cacheMatrices while debugging is enabled; both stay
     * null until the first recording.
     */
    public float[] lastPosition;
    public float[] lastTransform;

    @Override
    public void render(int matrixId, long renderTimeNs, Matrix position, RenderContext renderContext) {
        // Fails with this message whenever the state is not SET_UP, which covers both before setup
        // and after release.
        Preconditions3.checkState(state == RenderState.SET_UP, "Cannot render. Not set up.");
        TraceCompat2.traceMarker("DefaultRenderPass.render");
        // The trace section opened by traceMarker is closed in finally, so it ends even when
        // drawing throws.
        try {
            // current frame = base matrix multiplied by the transform matrix
            float[] base = baseMatrix.values;
            // Copies instead of assigning, so the multiply below leaves baseMatrix unchanged;
            // currentFrame.values must be at least as long as the base array or arraycopy throws.
            System.arraycopy(base, 0, currentFrame.values, 0, base.length);
            currentFrame.multiply(transformMatrix.values);
            // Pending GL errors are cleared before each call, so checkError in debug mode reports
            // only errors from the call just made.
            glState.clearErrors();
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            if (glState.debug) {
                glState.checkError("glClearColor");
            }
            glState.clearErrors();
            GLES20.glClear(16640);
            if (glState.debug) {
                glState.checkError("glClear");
            }
            ((GlProgram) program).begin();
            ((GlProgram) program).draw(currentFrame, position, matrixId, renderTarget().texture);
            cacheMatrices(currentFrame, position);
            // Blocks until all submitted GL commands have completed, before the trace section
            // ends.
            GLES20.glFinish();
        } finally {
            TraceCompat2.endSection();
        }
    }

    @Override
    public void release() {
        // Calling release twice, or before setup, does nothing.
        if (state != RenderState.SET_UP) {
            return;
        }
        ShaderCache shaderCache = (ShaderCache) shaderCache();
        // Locks on the same cache object as compileShader, so no shader can be inserted while the
        // maps are being released and cleared.
        synchronized (shaderCache) {
            for (Map.Entry<Integer, GlShader> entry : shaderCache.programsById.entrySet()) {
                entry.getValue().release();
            }
            shaderCache.programsById.clear();
            for (Map.Entry<Pair<Integer, String>, GlShader> entry2 : shaderCache.programsByKey.entrySet()) {
                entry2.getValue().release();
            }
            shaderCache.programsByKey.clear();
        }
        ((GlProgram) program).destroy();
        program = null;
        state = RenderState.RELEASED;
    }

    public GlShader compileShader(TextureTarget textureTarget) throws RenderException, SetupException {
        ShaderCache shaderCache = (ShaderCache) shaderCache();
        int programId = getProgramId();
        // There is one define per texture target, and the array feeds both the compiled-shader key
        // and the source-cache key.
        String[] defines = new String[1];
        defines[0] = textureTarget.getFragmentShaderDefinition();
        GlShader shader;
        synchronized (shaderCache) {
            // The key pairs the program id with the printed define list, for example (id, "[X]")
            // for define X, so each texture target gets its own compiled shader.
            Pair<Integer, String> key = new Pair<>(programId, Arrays.deepToString(defines));
            if (shaderCache.programsByKey.containsKey(key)) {
                shader = shaderCache.programsByKey.get(key);
            } else {
                shader = new GlShader();
                ResourceStringReader reader = shaderCache.reader;
                // The source-cache key is programId*31 plus the array hash; for one define the
                // array hash is 31 plus the define's hash, or 31 if the define is null.
                Integer sourceKey = programId * 31 + Arrays.hashCode(defines);
                String source;
                if (reader.cache.containsKey(sourceKey)) {
                    source = reader.cache.get(sourceKey);
                } else {
                    String template = reader.read(programId);
                    StringBuilder builder = new StringBuilder(template);
                    // Source without a #version directive is rejected with SetupException, because
                    // the defines have to follow that directive.
                    int versionIndex = template.indexOf("#version");
                    if (versionIndex == -1) {
                        throw new SetupException("Missing #version in shader code", null, null, 6, null);
                    }
                    // defines go on the line right after the #version directive
                    int insertAt = template.indexOf("\n", versionIndex) + 1;
                    // Each non-empty define is inserted at the same offset, so with several
                    // defines the later ones end up first; if #version sits on a last line with no
                    // newline, indexOf gives -1 and the defines go at offset 0.
                    for (String define : defines) {
                        if (!TextUtils.isEmpty(define)) {
                            builder.insert(insertAt, "#define " + define + "\n");
                        }
                    }
                    source = builder.toString();
                    reader.cache.put(sourceKey, source);
                }
                // Compiles the assembled source with the given shader type constant, then stores
                // the shader so later calls for the same target reuse it.
                shader.compile(35632, source);
                shaderCache.programsByKey.put(key, shader);
            }
        }
        return shader;
    }

    /**
     * Resource id of the template that compileShader reads; a subclass can override it to supply
     * another template.
     */
    public int getProgramId() {
        return ResourceIds.PROGRAM_ID;
    }

    public int getShaderId() {
        return ResourceIds.SHADER_ID;
    }

    /**
     * Records copies of both matrices only when a DebugConfig exists and is enabled and either
     * matrix differs from the last copy; clone keeps later writes to currentFrame from changing
     * the record.
     */
    public final void cacheMatrices(Matrix matrix, Matrix matrix2) {
        DebugConfig debugConfig = DebugConfig.getInstance();
        if (debugConfig != null && debugConfig.isEnabled() && (this.lastPosition == null || this.lastTransform == null || !Arrays.equals(this.lastPosition, matrix.values) || !Arrays.equals(this.lastTransform, matrix2.values))) {
            this.lastPosition = matrix.values.clone();
            this.lastTransform = matrix2.values.clone();
            Arrays.toString(this.lastPosition);
            Arrays.toString(this.lastTransform);
        }
    }

    public DefaultRenderPass(GlState glState, Matrix currentFrame) {
        this.glState = glState;
        this.currentFrame = currentFrame;
    }
}
