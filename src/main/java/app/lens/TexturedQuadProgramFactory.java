package app.lens;

import android.opengl.GLES20;

public final class TexturedQuadProgramFactory implements ProgramFactory {

    public GlProgram createProgram(GlShader vertexShader, GlShader fragmentShader) throws com.belrorix.camerakit.internal.q47,
            com.belrorix.camerakit.internal.v47 {
        Preconditions6.checkNotNull(vertexShader, "vertexShader");
        Preconditions6.checkNotNull(fragmentShader, "fragmentShader");
        ProgramBuilder quad = new ProgramBuilder(GlChecker.create(), GlBufferFactory.getDefault());
        com.belrorix.camerakit.internal.z67 state = quad.state;
        Checks.checkState(state == com.belrorix.camerakit.internal.z67.CREATED || state == com.belrorix.camerakit.internal.z67.RELEASED,
                "Cannot setup. Already set up.");
        quad.vertexBuffer = quad.bufferFactory.createBuffer(ProgramBuilder.VERTICES);
        quad.texCoordBuffer = quad.bufferFactory.createBuffer(ProgramBuilder.TEX_COORDS);
        GlChecker createGl = quad.gl;
        createGl.beforeCall();
        int glCreateProgram = GLES20.glCreateProgram();
        if (createGl.checkErrors) {
            createGl.checkError("glCreateProgram");
        }
        if (glCreateProgram == 0) {
            createGl.reportError("glCreateProgram");
            throw new com.belrorix.camerakit.internal.q47("glCreateProgram failed");
        }
        quad.program = glCreateProgram;
        GlChecker vertexGl = quad.gl;
        Checks.check(vertexShader.compiled);
        int vertexHandle = vertexShader.handle;
        vertexGl.beforeCall();
        GLES20.glAttachShader(glCreateProgram, vertexHandle);
        if (vertexGl.checkErrors) {
            vertexGl.checkError("glAttachShader");
        }
        GlChecker fragmentGl = quad.gl;
        int fragmentProgram = quad.program;
        Checks.check(fragmentShader.compiled);
        int fragmentHandle = fragmentShader.handle;
        fragmentGl.beforeCall();
        GLES20.glAttachShader(fragmentProgram, fragmentHandle);
        if (fragmentGl.checkErrors) {
            fragmentGl.checkError("glAttachShader");
        }
        GlChecker linkGl = quad.gl;
        int linkProgram = quad.program;
        linkGl.beforeCall();
        GLES20.glLinkProgram(linkProgram);
        if (linkGl.checkErrors) {
            linkGl.checkError("glLinkProgram");
        }
        GlChecker positionGl = quad.gl;
        int positionProgram = quad.program;
        positionGl.beforeCall();
        int positionLocation = GLES20.glGetAttribLocation(positionProgram, "aPosition");
        if (positionGl.checkErrors) {
            positionGl.checkError("glGetAttribLocation");
        }
        quad.positionLocation = positionLocation;
        if (positionLocation == -1) {
            throw new com.belrorix.camerakit.internal.v47("No position attribute", null, null, 6, null);
        }
        GlChecker texCoordGl = quad.gl;
        int texCoordProgram = quad.program;
        texCoordGl.beforeCall();
        int texCoordLocation = GLES20.glGetAttribLocation(texCoordProgram, "");
        if (texCoordGl.checkErrors) {
            texCoordGl.checkError("glGetAttribLocation");
        }
        quad.texCoordLocation = texCoordLocation;
        if (texCoordLocation == -1) {
            throw new com.belrorix.camerakit.internal.v47("No tex coord attribute", null, null, 6, null);
        }
        if ((quad.videoTextureLocation = quad.gl.getUniformLocation(quad.program, "sVideoTexture")) == -1) {
            throw new com.belrorix.camerakit.internal.v47("No video texture uniform", null, null, 6, null);
        }
        if ((quad.mvpMatrixLocation = quad.gl.getUniformLocation(quad.program, "uModelViewProjectionMatrix")) == -1) {
            throw new com.belrorix.camerakit.internal.v47("Could not get attribute location for uModelViewProjectionMatrix",
                    null, null, 6, null);
        }
        if ((quad.texCoordMatrixLocation = quad.gl.getUniformLocation(quad.program, "uTexCoordMatrix")) == -1) {
            throw new com.belrorix.camerakit.internal.v47("Could not get attribute location for uTexCoordMatrix", null,
                    null, 6, null);
        }
        quad.gl.checkError("TexturedQuad.setup");
        quad.state = com.belrorix.camerakit.internal.z67.SET_UP;
        return quad;
    }
}
