/*
 * Caches compiled shader programs by resource id. getProgram returns the cached program when there
 * is one. Otherwise it fetches the shader source through the reader's own cache, compiles it as a
 * vertex shader into a new program and records that program. The method is synchronized, so
 * concurrent callers can't compile the same id twice.
 */
package app.lens;

import android.opengl.GLES20;
import android.util.Pair;

import com.belrorix.camerakit.internal.InitFailure;
import com.belrorix.camerakit.internal.SetupException;

import java.util.HashMap;
import java.util.Map;

public class ShaderCache implements ProgramProvider {

  public final Map<Integer, GlShader> programsById = new HashMap<>();
  public final Map<Pair<Integer, String>, GlShader> programsByKey = new HashMap<>();

  public final ResourceStringReader shaderSource;
  public final ProgramContext context;

  public ShaderCache(
      ResourceStringReader shaderSource,
      ShaderConfig config,
      ProgramContext context,
      String tag) {
    this.shaderSource = Checks.checkNotNull(shaderSource);
    this.context = context;
  }

  public synchronized GlShader getProgram(int programId)
      throws InitFailure, SetupException {
    if (programsById.containsKey(programId)) {
      return programsById.get(programId);
    }
    // Fails with a NullPointerException here if the context is null.
    context.getClass();
    final GlShader program = new GlShader();
    final ResourceStringReader reader = this.shaderSource;
    String source;
    // Source text is cached separately in the reader, so an id is read only once.
    if (reader.cache.containsKey(programId)) {
      source = reader.cache.get(programId);
    } else {
      source = reader.read(programId);
      reader.cache.put(programId, source);
    }
    program.compile(GLES20.GL_VERTEX_SHADER, source);
    // The program is stored only after compile returns, so a failed compile leaves nothing cached
    // for that id.
    programsById.put(programId, program);
    return program;
  }
}
