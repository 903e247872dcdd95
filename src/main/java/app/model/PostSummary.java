/*
 * Summary of one post: type, postKey and title must be non-null, pinned is a nullable Boolean with
 * no default, and summary is the only field that can be reassigned after construction.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PostSummary {
  public final String type;
  public final String postKey;
  public final String title;
  public String summary;
  public final Boolean pinned;

  public PostSummary(String type, String postKey, String title, String summary, Boolean pinned) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(postKey, "postKey");
    Intrinsics.checkNotNullParameter(title, "title");
    this.type = type;
    this.postKey = postKey;
    this.title = title;
    this.summary = summary;
    this.pinned = pinned;
  }
}
