package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesRankingMessagesRankingListResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesRankingMessagesRankingListResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> near;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> top;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("top_next_cursor")
  private java.lang.String topNextCursor;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> getNear() {
    // Holds the same element type as top but is a separate list. Each may be null on its own.
    return near;
  }

  /**
   * @param near near or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingListResponseMessage setNear(java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> near) {
    this.near = near;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> getTop() {
    // Null means no top key was present, as distinct from an empty array.
    return top;
  }

  /**
   * @param top top or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingListResponseMessage setTop(java.util.List<ApiMessagesRankingMessagesRankingResponseMessage> top) {
    this.top = top;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTopNextCursor() {
    // Maps to top_next_cursor, so it belongs to the top list only. No cursor field exists for
    // near.
    return topNextCursor;
  }

  /**
   * @param topNextCursor topNextCursor or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingListResponseMessage setTopNextCursor(java.lang.String topNextCursor) {
    this.topNextCursor = topNextCursor;
    return this;
  }

  /**
   * A name matching top_next_cursor sets that field. Other names are kept as unknown keys.
   */
  @Override
  public ApiMessagesRankingMessagesRankingListResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesRankingMessagesRankingListResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesRankingMessagesRankingListResponseMessage clone() {
    return (ApiMessagesRankingMessagesRankingListResponseMessage) super.clone();
  }

}
