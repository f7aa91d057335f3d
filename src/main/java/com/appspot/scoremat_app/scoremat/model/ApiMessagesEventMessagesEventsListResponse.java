package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesEventMessagesEventsListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesEventMessagesEventsListResponse extends com.google.api.client.json.GenericJson {

  /**
   * Null when the JSON has no items key, so check before iterating; an empty array gives an empty
   * list instead.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesEventMessagesEventResponseMessage> items;

  /**
   * Cursor text read from next_cursor and kept opaque here; null when the key is absent.
   */
  @com.google.api.client.util.Key("next_cursor")
  private String nextCursor;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesEventMessagesEventResponseMessage> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsListResponse setItems(java.util.List<ApiMessagesEventMessagesEventResponseMessage> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNextCursor() {
    return nextCursor;
  }

  /**
   * @param nextCursor next_cursor or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }

  /**
   * Narrows the return type so set calls can be chained.
   */
  @Override
  public ApiMessagesEventMessagesEventsListResponse set(String fieldName, Object value) {
    return (ApiMessagesEventMessagesEventsListResponse) super.set(fieldName, value);
  }

  /**
   * Covariant return, so callers need no cast.
   */
  @Override
  public ApiMessagesEventMessagesEventsListResponse clone() {
    return (ApiMessagesEventMessagesEventsListResponse) super.clone();
  }

  static {
    // keeps the item model class referenced
    com.google.api.client.util.Data.nullOf(ApiMessagesEventMessagesEventResponseMessage.class);
  }

}
