package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesLeagueMessagesLeaguesListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesLeagueMessagesLeaguesListResponse extends com.google.api.client.json.GenericJson {
  /**
   * The element type is known only through the generic declaration. The static block below names
   * the item class directly so it stays referenced.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesLeagueMessagesLeagueResponseMessage> items;
  /**
   * The wire key is next_cursor. The Java name can change freely, but this string must match the
   * server's key.
   */
  @com.google.api.client.util.Key("next_cursor")
  private String nextCursor;
  public java.util.List<ApiMessagesLeagueMessagesLeagueResponseMessage> getItems() {
    return items;
  }
  public ApiMessagesLeagueMessagesLeaguesListResponse setItems(java.util.List<ApiMessagesLeagueMessagesLeagueResponseMessage> items) {
    this.items = items;
    return this;
  }
  public String getNextCursor() {
    return nextCursor;
  }
  public ApiMessagesLeagueMessagesLeaguesListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }
  @Override
  public ApiMessagesLeagueMessagesLeaguesListResponse set(String fieldName, Object value) {
    return (ApiMessagesLeagueMessagesLeaguesListResponse) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesLeagueMessagesLeaguesListResponse clone() {
    return (ApiMessagesLeagueMessagesLeaguesListResponse) super.clone();
  }
  static {
    // keep a reference to the list item class
    com.google.api.client.util.Data.nullOf(ApiMessagesLeagueMessagesLeagueResponseMessage.class);
  }
}
