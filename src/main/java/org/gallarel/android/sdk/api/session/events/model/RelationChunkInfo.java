/*
 * Holds one relation chunk as a type, a key and a count, with value equality and a readable
 * toString over those three fields; Moshi builds its JSON adapter from the JsonClass annotation.
 */
package org.gallarel.android.sdk.api.session.events.model;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import strings.ConcatHelper;

import stringbuilders.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RelationChunkInfo {
    public final int count;
    public final String key;
    public final String type;

    public RelationChunkInfo(String str, String str2, int i) {
        this.type = str;
        this.key = str2;
        this.count = i;
    }

    /**
     * Two instances are equal when type and key compare equal (null-safe) and the counts match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelationChunkInfo)) {
            return false;
        }
        RelationChunkInfo relationChunkInfo = (RelationChunkInfo) obj;
        return Intrinsics.areEqual(this.type, relationChunkInfo.type) && Intrinsics.areEqual(this.key, relationChunkInfo.key) && this.count == relationChunkInfo.count;
    }

    /**
     * Combines the same three fields that equals compares, so equal instances produce equal hash
     * codes.
     */
    public int hashCode() {
        int i = this.type.hashCode() * 31;
        return HashCombiner.combine(this.key, i, 31) + this.count;
    }

    public String toString() {
        String str = this.type;
        String str2 = this.key;
        int i = this.count;
        return StringBuilderUtils.append(ConcatHelper.concat("RelationChunkInfo(type=", str, ", key=", str2, ", count="), i, ")");
    }
}
