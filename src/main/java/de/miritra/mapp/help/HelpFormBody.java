/*
 * Immutable value with a topic, a description and a nested HelpFormDetails, with value-based
 * equals, hashCode and toString; HelpFormBodyJsonAdapter reads and writes it as JSON.
 */
package de.miritra.mapp.help;

import com.squareup.moshi.JsonClass;

import hashing.HashCombiner;

import strings.ConcatHelper;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HelpFormBody {
  public final String topic;
  public final String description;

  public final HelpFormDetails details;

  public HelpFormBody(String topic, String description, HelpFormDetails details) {
    this.topic = topic;
    this.description = description;

    this.details = details;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HelpFormBody)) {
      return false;
    }
    HelpFormBody body = (HelpFormBody) other;
    if (!Intrinsics.areEqual(topic, body.topic)) {
      return false;
    }
    if (!Intrinsics.areEqual(description, body.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(details, body.details)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash starts from topic and then mixes in description and details, so hashCode throws
    // NullPointerException if topic or details is null, although equals accepts nulls; for topic
    // "a" (hash 97) the starting value is 97 * 31 = 3007.
    int result = topic.hashCode() * 31;
    int combined = HashCombiner.combine(description, result, 31);
    return details.hashCode() + combined;
  }

  @Override
  public String toString() {
    return ConcatHelper.concat("HelpFormBody(topic=", topic, ", description=", description, ", details=")
        .append(details).append(")").toString();
  }
}
