/*
 * Gives Glide image requests one Authorization header built as HTTP Basic credentials from a
 * username and password pair.
 */
package app.listeners;

import okhttp3.Credentials;

import com.bumptech.glide.load.model.Headers;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class AuthorizationHeaderProvider implements Headers {
	public final int kind;
	public final Pair credentials;

	public AuthorizationHeaderProvider(Pair pair, int i) {
		this.kind = i;
		this.credentials = pair;
	}

	@Override // headers.HeaderSource
	public final Map getHeaders() {
		Pair pair;
		switch (this.kind) {
			case 0:
				pair = this.credentials;
				break;
			case 1:
				pair = this.credentials;
				break;
			default:
				pair = this.credentials;
				break;
		}
		// Credentials.basic joins the pair as "first:second", Base64-encodes it and adds the
		// "Basic " prefix; both members must be Strings or the casts throw.
		Pair tuples = new Pair<>("Authorization", Credentials.basic((String) pair.getFirst(), (String) pair.getSecond()));
		return MapsKt.mapOf(tuples);
	}
}
