/*
 * Encrypts bytes with an RSA public key and returns the ciphertext as Base64 text. The key is
 * parsed from its X.509 encoding and the cipher is set up for encryption, both lazily on first
 * access, so any decoding or algorithm error surfaces there.
 */
package de.miritra.mapp.valdenor

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class KeyEncryptionUtils {
    // X.509-encoded RSA public key, Base64
    val rsaKey: PublicKey by lazy {
        Base64.decode("""MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2RWnglh6rnG+sMWSI1MB
wjrfGe2iZTIlG9x230evvgDrP3oBgz7bVStVHltL2txXT3hj3P0jYI1uAVv8aDNe
epKv3yCt8jKz8ArHXf3yURmyepZZfedTkZbbO5ytYApCm+IjGYZ/MvI6V9YcbqI4
eI4LIjyK60Kgbu6sXrm+F5Ft5AdPaEzwJmTs7sc1tJbWe/scjVvjH0ZaCMAZd7YK
bTZTnd5b2Arf0+CE0KNCsjLhtItxfuwNbckIrs2ag1JrLxxGR6v+8gcyRDthblYW
5JImzsdVqlkAL7rX/lPRluVtumhxcV88rk44XZkvzUEsoXR7gjxbNvdDbr2EuOhF
bwIDAQAB""", Base64.DEFAULT).let { encoded ->
            X509EncodedKeySpec(encoded).let {
                KeyFactory.getInstance("RSA").generatePublic(it)
            }
        }
    }

    val cipher: Cipher by lazy {
        Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, rsaKey)
        }
    }

    /**
     * doFinal resets the shared cipher to its initialised state, so repeated calls work. Input
     * longer than the modulus size minus 11 bytes makes doFinal throw.
     */
    fun encrypt(bytes: ByteArray): String =
        Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT)
}
