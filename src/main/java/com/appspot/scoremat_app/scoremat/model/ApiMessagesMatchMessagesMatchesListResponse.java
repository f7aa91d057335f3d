package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatchMessagesMatchesListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatchMessagesMatchesListResponse extends com.google.api.client.json.GenericJson {
  /**
   * Null when the key is absent, which is distinct from an empty list. Check it before iterating.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesMatchMessagesMatchResponseMessage> items;
  /**
   * next_cursor is null when absent. It is kept as received and never interpreted here.
   */
  @com.google.api.client.util.Key("next_cursor")
  private String nextCursor;
  public java.util.List<ApiMessagesMatchMessagesMatchResponseMessage> getItems() {
    return items;
  }
  public ApiMessagesMatchMessagesMatchesListResponse setItems(java.util.List<ApiMessagesMatchMessagesMatchResponseMessage> items) {
    this.items = items;
    return this;
  }
  public String getNextCursor() {
    return nextCursor;
  }
  public ApiMessagesMatchMessagesMatchesListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }
  /**
   * Setting "next_cursor" by name reaches this field, while "nextCursor" would be stored as an
   * extra key.
   */
  @Override
  public ApiMessagesMatchMessagesMatchesListResponse set(String fieldName, Object value) {
    return (ApiMessagesMatchMessagesMatchesListResponse) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesMatchMessagesMatchesListResponse clone() {
    return (ApiMessagesMatchMessagesMatchesListResponse) super.clone();
  }
}
