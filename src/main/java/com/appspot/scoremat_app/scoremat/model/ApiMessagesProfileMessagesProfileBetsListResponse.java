package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesProfileMessagesProfileBetsListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesProfileMessagesProfileBetsListResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesProfileMessagesProfileBetResponseMessage> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("next_cursor")
  private java.lang.String nextCursor;

  static {
    // Keeps the item class referenced.
    com.google.api.client.util.Data.nullOf(ApiMessagesProfileMessagesProfileBetResponseMessage.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesProfileMessagesProfileBetResponseMessage> getItems() {
    // Null when the items key is missing. An empty JSON array gives an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetsListResponse setItems(java.util.List<ApiMessagesProfileMessagesProfileBetResponseMessage> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNextCursor() {
    // Read from next_cursor. Null when that key is absent.
    return nextCursor;
  }

  /**
   * @param nextCursor nextCursor or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetsListResponse setNextCursor(java.lang.String nextCursor) {
    // Returns this for chaining. A null leaves next_cursor out on serialization.
    this.nextCursor = nextCursor;
    return this;
  }

  /**
   * The cast holds because super.set returns this object.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBetsListResponse set(String fieldName, Object value) {
    return (ApiMessagesProfileMessagesProfileBetsListResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBetsListResponse clone() {
    return (ApiMessagesProfileMessagesProfileBetsListResponse) super.clone();
  }

}
