/*
 * Holds a nested map of messages and compares by value: equals and hashCode depend only on that
 * map, and toString includes it.
 */
package org.gallarel.android.sdk.internal.crypto.model.rest;

import com.squareup.moshi.JsonClass;

import java.util.Map;
import java.util.Objects;

import text.Strings;

@JsonClass(generateAdapter = true)
public final class SendToDeviceBody {

    public final Map<String, Map<String, Object>> messages;

    public SendToDeviceBody(Map<String, ? extends Map<String, ? extends Object>> map) {
        // The map reference is stored as it is, without a copy, so later changes the caller makes
        // to it show through; the raw cast only changes the declared type.
        this.messages = (Map<String, Map<String, Object>>) (Map) map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendToDeviceBody)) {
            return false;
        }
        return Objects.equals(this.messages, ((SendToDeviceBody) obj).messages);
    }

    @Override
    public int hashCode() {
        return this.messages == null ? 0 : this.messages.hashCode();
    }

    @Override
    public String toString() {
        return Strings.concat("SendToDeviceBody(messages=", this.messages, ")");
    }
}
