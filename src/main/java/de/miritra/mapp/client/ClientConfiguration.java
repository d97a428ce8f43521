/*
 * Holds the client settings: a numeric theme, a list of module names and eight optional strings
 * for links, server addresses and support access. All fields are final and set once by the
 * constructor. Instances compare, hash and print by value over all ten fields, so two built from
 * the same values are equal and can stand in for each other as map keys. The JsonClass annotation
 * marks it for Moshi. ClientConfigurationJsonAdapter reads and writes it and requires theme and
 * modules.
 */
package de.miritra.mapp.client;

import com.squareup.moshi.JsonClass;

import app.callbacks.StringAppender;

import sync.StringFinisher;

import app.room.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class ClientConfiguration {
    public final String imprint;
    public final String logo;
    public final String matrixPushServer;
    public final String matrixServer;
    /**
     * Stored exactly as passed in, with no copy made; it is non-null when built by the JSON
     * adapter, which rejects a missing or null modules.
     */
    public final List<String> modules;
    public final String privacyPolicy;
    public final String supportApiUrl;
    public final String supportToken;
    /**
     * A primitive int, so it has no null state and equals compares it with !=.
     */
    public final int theme;
    public final String termsOfUse;

    /**
     * Parameter order differs from the field declaration order; callers, including the JSON
     * adapter, must pass theme first and matrixPushServer last.
     */
    public ClientConfiguration(int theme, List<String> modules, String logo, String imprint, String privacyPolicy, String supportToken, String supportApiUrl, String termsOfUse, String matrixServer, String matrixPushServer) {
        super();
        this.theme = theme;
        this.modules = modules;
        this.logo = logo;
        this.imprint = imprint;
        this.privacyPolicy = privacyPolicy;
        this.supportToken = supportToken;
        this.supportApiUrl = supportApiUrl;
        this.termsOfUse = termsOfUse;
        this.matrixServer = matrixServer;
        this.matrixPushServer = matrixPushServer;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof ClientConfiguration)) {
            return false;
        }
        final ClientConfiguration clientConfiguration = (ClientConfiguration)o;
        if (this.theme != clientConfiguration.theme) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // never throw; for modules this compares list contents element by element.
        if (!Intrinsics.areEqual(this.modules, clientConfiguration.modules)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, clientConfiguration.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imprint, clientConfiguration.imprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyPolicy, clientConfiguration.privacyPolicy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportToken, clientConfiguration.supportToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportApiUrl, clientConfiguration.supportApiUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsOfUse, clientConfiguration.termsOfUse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matrixServer, clientConfiguration.matrixServer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matrixPushServer, clientConfiguration.matrixPushServer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int theme = this.theme;
        final List<String> modules = this.modules;
        // Starts at 0 and stays 0 when matrixPushServer is null, matching the null-as-0 rule used
        // for every other string.
        int hashCode = 0;
        final String logo = this.logo;
        int hashCode2;
        if (logo == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = logo.hashCode();
        }
        final String imprint = this.imprint;
        int hashCode3;
        if (imprint == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = imprint.hashCode();
        }
        final String privacyPolicy = this.privacyPolicy;
        int hashCode4;
        if (privacyPolicy == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = privacyPolicy.hashCode();
        }
        final String supportToken = this.supportToken;
        int hashCode5;
        if (supportToken == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = supportToken.hashCode();
        }
        final String supportApiUrl = this.supportApiUrl;
        int hashCode6;
        if (supportApiUrl == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = supportApiUrl.hashCode();
        }
        final String termsOfUse = this.termsOfUse;
        int hashCode7;
        if (termsOfUse == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = termsOfUse.hashCode();
        }
        final String matrixServer = this.matrixServer;
        int hashCode8;
        if (matrixServer == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = matrixServer.hashCode();
        }
        final String matrixPushServer = this.matrixPushServer;
        if (matrixPushServer != null) {
            hashCode = matrixPushServer.hashCode();
        }
        // The value from HashUtils.hash, given modules, theme * 31 and 31, is added to logo's
        // hash, and then each remaining string is added after a multiply by 31; int overflow wraps
        // silently. Example: with all eight strings null, the result is that first value
        // multiplied by 31 seven times.
        return (((((((hashCode2 + HashUtils.hash(modules, theme * 31, 31)) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final int theme = this.theme;
        final List<String> modules = this.modules;
        final String logo = this.logo;
        final String imprint = this.imprint;
        final String privacyPolicy = this.privacyPolicy;
        final String supportToken = this.supportToken;
        final String supportApiUrl = this.supportApiUrl;
        final String termsOfUse = this.termsOfUse;
        final String matrixServer = this.matrixServer;
        final String matrixPushServer = this.matrixPushServer;
        final StringBuilder sb = new StringBuilder();
        sb.append("ClientConfiguration(theme=");
        sb.append(theme);
        sb.append(", modules=");
        sb.append(modules);
        sb.append(", logo=");
        StringAppender.append(sb, logo, ", imprint=", imprint, ", privacyPolicy=");
        StringAppender.append(sb, privacyPolicy, ", supportToken=", supportToken, ", supportApiUrl=");
        StringAppender.append(sb, supportApiUrl, ", termsOfUse=", termsOfUse, ", matrixServer=");
        return StringFinisher.finish(sb, matrixServer, ", matrixPushServer=", matrixPushServer, ")");
    }
}
