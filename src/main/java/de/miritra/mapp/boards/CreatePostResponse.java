/*
 * Parsed through the annotated constructor; Moshi has no built-in UUID adapter, so the Moshi
 * instance that parses this needs one.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.UUID;

/**
 * Server answer to a created post. The JSON key "postId" maps to id.
 */
@JsonClass(generateAdapter = true)
public final class CreatePostResponse {
  public final UUID id;

  public CreatePostResponse(@Json(name = "postId") final UUID id) {
    this.id = id;
  }
}
