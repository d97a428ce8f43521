package app.listeners;

import auth.CredentialEncoder;

import headers.HeaderSource;

import java.util.Map;

import kotlin.Pair;

import step.StepKt;

public final class AuthorizationHeaderProvider implements HeaderSource {
	public final int kind;
	public final Pair credentials;

	public AuthorizationHeaderProvider(Pair pair, int i) {
		this.kind = i;
		this.credentials = pair;
	}

	@Override // headers.HeaderSource
	public final Map getHeaders() {
		Pair pair;
		// Every kind reads the same credentials, so the header never depends on kind.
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
		// Both parts of the pair are cast to String, and any other type throws ClassCastException.
		Pair tuples = new Pair<>("Authorization", CredentialEncoder.basic((String) pair.getFirst(), (String) pair.getSecond(), null, 4));
		return StepKt.mapOf(tuples);
	}
}
