/*
 * Creates and compiles one GLES20 shader of the given type from source, and keeps its id only if
 * compilation succeeds. On failure it reads the info log, deletes the shader and throws a
 * RuntimeException that carries the type, the log and the source, so a Shader2 never holds an
 * uncompiled id.
 */
package gl.shader;

import android.opengl.GLES20;

import gl.util.GlErrorChecker;
import gl.util.ShaderMessageBuilder;

public final class Shader2 {
    public final int shaderId;

    public Shader2(int type, String source) {
        int shader = GLES20.glCreateShader((int)type);
        GlErrorChecker.checkError(kotlin.jvm.internal.Intrinsics.stringPlus("glCreateShader type=", type));
        GLES20.glShaderSource((int)shader, (String)source);
        GLES20.glCompileShader((int)shader);
        int[] array = new int[1];
        // 35713 is GL_COMPILE_STATUS
        GLES20.glGetShaderiv((int)shader, (int)35713, (int[])array, (int)0);
        if (array[0] == 0) {
            String message = ShaderMessageBuilder.start("Could not compile shader ", type, ": '").append((Object)GLES20.glGetShaderInfoLog((int)shader)).append("' source: ").append(source).toString();
            // The shader is deleted before the throw because no Shader2 will exist to hold, and
            // later release, this id.
            GLES20.glDeleteShader((int)shader);
            throw new RuntimeException(message);
        }
        this.shaderId = shader;
    }
}
