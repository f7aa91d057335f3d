package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatrixMessagesMatrixCreateMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatrixMessagesMatrixCreateMessage extends com.google.api.client.json.GenericJson {
  /**
   * The only field sent on create. As a JSON string, match 42 goes out as "42", and a null match
   * is left out of the body entirely.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long match;
  public Long getMatch() {
    return match;
  }
  public ApiMessagesMatrixMessagesMatrixCreateMessage setMatch(Long match) {
    this.match = match;
    return this;
  }
  @Override
  public ApiMessagesMatrixMessagesMatrixCreateMessage set(String fieldName, Object value) {
    return (ApiMessagesMatrixMessagesMatrixCreateMessage) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesMatrixMessagesMatrixCreateMessage clone() {
    return (ApiMessagesMatrixMessagesMatrixCreateMessage) super.clone();
  }
}
