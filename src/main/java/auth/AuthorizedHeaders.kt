/*
 * Glide Headers that build the Basic header on every getHeaders call from the fragment's
 * credentials: the first element is the user name, the second the password.
 */
package auth

import com.bumptech.glide.load.model.Headers
import de.miritra.mapp.news.NewsImageFragment
import okhttp3.Credentials

/** Basic authorization with the user name and password the image fragment was given. */
class AuthorizedHeaders(private val fragment: NewsImageFragment) : Headers {
    override fun getHeaders(): Map<String, String> {
        // The !! throws NullPointerException when the fragment's credentials are null at request
        // time.
        val credentials = fragment.credentials!!
        return mapOf("Authorization" to Credentials.basic(credentials[0], credentials[1]))
    }
}
