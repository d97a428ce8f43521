/*
 * Creates one OpenGL ES texture for the external-OES target on texture unit 0 and runs a setup
 * block once while it is bound. Callers pair a() and b() around GL work that needs it bound.
 */
package g7;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import b7.d_2;

import com.otaliastudios.opengl.texture.GlTexture$1;

public final class a_2 {
    public final int g;
    public final int a = GLES20.GL_TEXTURE0;
    public final int b = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    public final Integer c = null;
    public final Integer d = null;
    public final Integer e = null;
    public final Integer f = null;

    public a_2() {
        // glGenTextures writes one new texture name into the array; it is kept in g for every
        // later bind.
        int[] textures = new int[]{0};
        GLES20.glGenTextures(1, textures, 0);
        d_2.b("glGenTextures");
        g = textures[0];

        gc.a_2<xb.e_2> block = new GlTexture$1(this, null);

        // run the setup block while the texture is bound
        a();
        block.invoke();
        b();
    }

    public void a() {
        GLES20.glActiveTexture(this.a);
        GLES20.glBindTexture(this.b, this.g);
        d_2.b("bind");
    }

    /**
     * Binds name 0 to target b so no texture stays bound, then makes GL_TEXTURE0 the active unit
     * again.
     */
    public void b() {
        GLES20.glBindTexture(this.b, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        d_2.b("unbind");
    }
}
