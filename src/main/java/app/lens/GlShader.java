package app.lens;

import android.opengl.GLES20;

import java.util.Locale;

/** A simple wrapper around a shader with optional error checking. */
public class GlShader {
  public final ErrorChecker errorChecker;
  public final GlBufferFactory glWrapper;

  public boolean created = false; // Whether "shaderId" is an OpenGL shader.
  public int shaderId; // If "created" is true then an OpenGL shader id. Undefined otherwise.
  public int shaderType; // Undefined if "created" is false;

  public GlShader() {
      this(ErrorChecker.getDefault(),
              GlBufferFactory.getDefault());
  }

  public GlShader(ErrorChecker errorChecker, GlBufferFactory glWrapper) {
      this.errorChecker = errorChecker;
    this.glWrapper = glWrapper;
  }

  /**
   * Compiles the shader.
   *
   * @param shaderType The type of shader to create.
   * @param shaderCode The shader code to compile.
   * @throws com.belrorix.camerakit.internal.q47 If the shader could not be created.
   * @throws com.belrorix.camerakit.internal.v47 If the shader code could not be compiled.
   */
  public void compile(int shaderType, String shaderCode) throws com.belrorix.camerakit.internal.q47, com.belrorix.camerakit.internal.v47 {
    // A shader compiles once; call release before compiling again.
    Preconditions3.checkState(!created);
    // Only vertex and fragment shaders are accepted.
    Preconditions3.checkArgument(shaderType == GLES20.GL_VERTEX_SHADER || shaderType == GLES20.GL_FRAGMENT_SHADER);

    // Stored before creation, so it holds the requested type even if creation fails.
    this.shaderType = shaderType;

    glWrapper.allocator.beginCall();
    int shader = GLES20.glCreateShader(shaderType);
    if (glWrapper.allocator.enabled) {
      glWrapper.allocator.checkError("glCreateShader");
    }
    // glCreateShader returns 0 when it cannot create a shader.
    if (shader == 0) {
      glWrapper.allocator.reportError("glCreateShader");
      throw new com.belrorix.camerakit.internal.q47("glCreateShader failed");
    }

    glWrapper.allocator.beginCall();
    GLES20.glShaderSource(shader, shaderCode);
    if (glWrapper.allocator.enabled) {
      glWrapper.allocator.checkError("glShaderSource");
    }

    glWrapper.allocator.beginCall();
    GLES20.glCompileShader(shader);
    if (glWrapper.allocator.enabled) {
      glWrapper.allocator.checkError("glCompileShader");
    }

    // Preset to GL_FALSE so a query that writes nothing reads as a failed compile.
    int[] compileStatus = new int[] {GLES20.GL_FALSE};
    glWrapper.allocator.beginCall();
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
    if (glWrapper.allocator.enabled) {
      glWrapper.allocator.checkError("glGetShaderiv");
    }
    if (compileStatus[0] == GLES20.GL_FALSE) {
      glWrapper.allocator.beginCall();
      // The log is read before the shader is deleted, since deletion discards it.
      String infoLog = "Failed to compile shader: " + GLES20.glGetShaderInfoLog(shader);
      if (glWrapper.allocator.enabled) {
        glWrapper.allocator.checkError("glGetShaderInfoLog");
      }
      glWrapper.allocator.beginCall();
      // The failed shader is deleted so it is not leaked; created stays false.
      GLES20.glDeleteShader(shader);
      if (glWrapper.allocator.enabled) {
        glWrapper.allocator.checkError("glDeleteShader");
      }
      throw new com.belrorix.camerakit.internal.v47(infoLog);
    }

    // Id and flag are set only after a successful compile, so release never deletes a failed
    // shader.
    this.shaderId = shader;
    created = true;
  }

  /**
   * Deletes the compiled shader.
   */
  public void release() {
    // A second call does nothing, since created is cleared after deletion.
    if (created) {
      errorChecker.beginCall();
      // Release uses errorChecker while compile uses glWrapper.allocator for error checks.
      GLES20.glDeleteShader(shaderId);
      if (errorChecker.enabled) {
        errorChecker.checkError("glDeleteShader");
      }
      created = false;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      if (created) {
        // Release should have been called.
        String message =
            String.format(
                Locale.US, "Shader %s not released. type = %d, id = %d", this, shaderType, shaderId);
      }
    } finally {
      super.finalize();
    }
  }
}
