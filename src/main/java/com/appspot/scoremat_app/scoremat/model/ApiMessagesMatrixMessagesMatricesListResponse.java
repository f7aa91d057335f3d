package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatrixMessagesMatricesListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatrixMessagesMatricesListResponse extends com.google.api.client.json.GenericJson {
  /**
   * Sent as a JSON string, so index 0 arrives as "0". Null means the key was absent, not zero.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("base_matrix_index")
  private Long baseMatrixIndex;
  /**
   * The element type comes only from the generic declaration. The static block below names the
   * item class directly.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesMatrixMessagesMatrixResponseMessage> items;
  /**
   * The wire key is next_cursor. Renaming the Java field is harmless, but this string must stay.
   */
  @com.google.api.client.util.Key("next_cursor")
  private String nextCursor;
  public Long getBaseMatrixIndex() {
    return baseMatrixIndex;
  }
  public ApiMessagesMatrixMessagesMatricesListResponse setBaseMatrixIndex(Long baseMatrixIndex) {
    this.baseMatrixIndex = baseMatrixIndex;
    return this;
  }
  public java.util.List<ApiMessagesMatrixMessagesMatrixResponseMessage> getItems() {
    return items;
  }
  public ApiMessagesMatrixMessagesMatricesListResponse setItems(java.util.List<ApiMessagesMatrixMessagesMatrixResponseMessage> items) {
    this.items = items;
    return this;
  }
  public String getNextCursor() {
    return nextCursor;
  }
  public ApiMessagesMatrixMessagesMatricesListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }
  @Override
  public ApiMessagesMatrixMessagesMatricesListResponse set(String fieldName, Object value) {
    return (ApiMessagesMatrixMessagesMatricesListResponse) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesMatrixMessagesMatricesListResponse clone() {
    return (ApiMessagesMatrixMessagesMatricesListResponse) super.clone();
  }
  static {
    // keep a reference to the list item class
    com.google.api.client.util.Data.nullOf(ApiMessagesMatrixMessagesMatrixResponseMessage.class);
  }
}
