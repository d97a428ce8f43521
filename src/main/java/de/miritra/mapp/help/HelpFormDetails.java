/*
 * Immutable value holding mail, androidSDK, deviceName and contactPermitted, with value-based
 * equals, hashCode and toString; HelpFormDetailsJsonAdapter reads and writes it as JSON.
 */
package de.miritra.mapp.help;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import sync.StringFinisher;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HelpFormDetails {
	public final String mail;
	public final int androidSDK;
	public final String deviceName;

	public final String contactPermitted;

	public HelpFormDetails(String mail, int androidSDK, String deviceName, final String contactPermitted) {
		this.mail = mail;
		this.androidSDK = androidSDK;
		this.deviceName = deviceName;

		this.contactPermitted = contactPermitted;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HelpFormDetails)) {
			return false;
		}
		HelpFormDetails details = (HelpFormDetails) other;
		if (!Intrinsics.areEqual(mail, details.mail)) {
			return false;
		}
		if (androidSDK != details.androidSDK) {
			return false;
		}
		if (!Intrinsics.areEqual(deviceName, details.deviceName)) {
			return false;
		}
		if (!Intrinsics.areEqual(contactPermitted, details.contactPermitted)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 31 before the next field is added; for mail "a" (hash 97) and
		// androidSDK 30 this gives (97 * 31 + 30) * 31 = 94147, and a null mail or
		// contactPermitted throws NullPointerException.
		int result = (mail.hashCode() * 31 + androidSDK) * 31;
		int combined = HashCombiner.combine(deviceName, result, 31);
		return contactPermitted.hashCode() + combined;
	}

	@Override
	public String toString() {
		// The builder is filled up to "deviceName=", and the remaining values and separators are
		// passed to StringFinisher.finish to complete the text.
		return StringFinisher.finish(new StringBuilder().append("HelpFormDetails(mail=").append(mail).append(", androidSDK=").append(androidSDK)
				.append(", deviceName="), deviceName, ", contactPermitted=", contactPermitted, ")");
	}
}
