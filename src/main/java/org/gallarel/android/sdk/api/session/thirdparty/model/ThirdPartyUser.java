/*
 * Immutable value holding a third-party user's id, protocol and a map of extra fields, with copy,
 * equality, hashing and text form; the @Json names map the JSON key userid onto userId.
 */
package org.gallarel.android.sdk.api.session.thirdparty.model;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import com.squareup.moshi.Json;

import strings.ConcatHelper;

import java.util.Map;

import text.RealmThreadContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * generateAdapter = true asks Moshi's code generation for an adapter, and
 * ThirdPartyUserJsonAdapter calls the three-argument constructor.
 */
@JsonClass(generateAdapter = true)
public final class ThirdPartyUser {
    public final Map<String, Object> fields;
    public final String protocol;
    public final String userId;

    public ThirdPartyUser(@Json(name = "userid") String userId, @Json(name = "protocol") String protocol, @Json(name = "fields") Map<String, Object> fields) {
        // All three arguments are required; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.userId = userId;
        this.protocol = protocol;
        this.fields = fields;
    }

    /**
     * The map passed in is stored as is by the constructor, so the copy shares it with the caller.
     */
    public final ThirdPartyUser copy(@Json(name = "userid") String userId, @Json(name = "protocol") String protocol, @Json(name = "fields") Map<String, Object> fields) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(fields, "fields");
        return new ThirdPartyUser(userId, protocol, fields);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThirdPartyUser)) {
            return false;
        }
        ThirdPartyUser thirdPartyUser = (ThirdPartyUser) obj;
        // Equality compares all three properties, the map by its own equals, so instances with
        // equal content are equal.
        return Intrinsics.areEqual(this.userId, thirdPartyUser.userId) && Intrinsics.areEqual(this.protocol, thirdPartyUser.protocol) && Intrinsics.areEqual(this.fields, thirdPartyUser.fields);
    }

    public int hashCode() {
        // The hash covers the same three properties that equals compares.
        return this.fields.hashCode() + HashCombiner.combine(this.protocol, this.userId.hashCode() * 31, 31);
    }

    public String toString() {
        String userId = this.userId;
        String protocol = this.protocol;
        return RealmThreadContext.finish(ConcatHelper.concat("ThirdPartyUser(userId=", userId, ", protocol=", protocol, ", fields="), this.fields, ")");
    }
}
