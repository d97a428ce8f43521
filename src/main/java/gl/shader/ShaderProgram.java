/*
 * Wraps a GL program id together with its shaders. use makes the program current and then checks
 * for a GL error, and unbind sets the current program back to 0.
 */
package gl.shader;

import android.opengl.GLES20;

import gl.util.GlErrorChecker;

public class ShaderProgram {
    public final int programId;
    public final Shader2[] shaders;
    public boolean linked;
    public final boolean ownsShaders;

    /**
     * The varargs array is stored by reference, so later changes the caller makes to an array it
     * passed in also show up in shaders.
     */
    public ShaderProgram(int programId, boolean ownsShaders, Shader2... shaders) {
        this.programId = programId;
        this.ownsShaders = ownsShaders;
        this.shaders = shaders;
    }

    public void use() {
        GLES20.glUseProgram((int)this.programId);
        GlErrorChecker.checkError("glUseProgram");
    }

    public void unbind() {
        GLES20.glUseProgram((int)0);
    }
}
