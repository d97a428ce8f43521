/*
 * A static helper called after a GL call. It reads glGetError once, and that read also clears the
 * error flag it reports.
 */
package gl.util;

import android.opengl.GLES20;

/**
 * Turns a pending GL error into an exception.
 */
public final class GlErrorChecker {

    /**
     * Throws a RuntimeException naming the operation and the error code when GL reports an error.
     */
    public static void checkError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // For example, GL_INVALID_ENUM (1280) is reported as glError 0x500.
            throw new RuntimeException("Error during " + operation + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
