package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesProfileMessagesProfileBalanceListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesProfileMessagesProfileBalanceListResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesProfileMessagesProfileBalanceResponseMessage> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("next_cursor")
  private java.lang.String nextCursor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private ApiMessagesUserMessagesUserResponse user;

  static {
    // Keeps the item class referenced.
    com.google.api.client.util.Data.nullOf(ApiMessagesProfileMessagesProfileBalanceResponseMessage.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesProfileMessagesProfileBalanceResponseMessage> getItems() {
    // Null means the response had no items key. An empty JSON array gives an empty list instead.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceListResponse setItems(java.util.List<ApiMessagesProfileMessagesProfileBalanceResponseMessage> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextCursor() {
    // Read from the JSON key next_cursor. Null when that key is absent.
    return nextCursor;
  }

  /**
   * @param nextCursor nextCursor or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceListResponse setNextCursor(java.lang.String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesUserMessagesUserResponse getUser() {
    // Parsed as a nested object. It may be null whether or not items is present.
    return user;
  }

  /**
   * @param user user or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceListResponse setUser(ApiMessagesUserMessagesUserResponse user) {
    // Returns this so setters can be chained on one instance.
    this.user = user;
    return this;
  }

  /**
   * A name that matches a key, such as next_cursor, sets that field. Any other name is kept as an
   * unknown key. The cast holds because super.set returns this object.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBalanceListResponse set(String fieldName, Object value) {
    return (ApiMessagesProfileMessagesProfileBalanceListResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBalanceListResponse clone() {
    return (ApiMessagesProfileMessagesProfileBalanceListResponse) super.clone();
  }

}
