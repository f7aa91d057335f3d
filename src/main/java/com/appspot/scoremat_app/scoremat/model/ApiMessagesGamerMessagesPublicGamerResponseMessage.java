package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesGamerMessagesPublicGamerResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesGamerMessagesPublicGamerResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * id travels as a JSON string and is held as a Long, e.g. "88" becomes 88L.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * A body field of this model, unrelated to ScorematRequest's key query parameter despite the
   * shared name.
   */
  @com.google.api.client.util.Key
  private String key;

  /**
   * Null when username is absent from the response.
   */
  @com.google.api.client.util.Key
  private String username;

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesGamerMessagesPublicGamerResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getKey() {
    return key;
  }

  /**
   * @param key key or {@code null} for none
   */
  public ApiMessagesGamerMessagesPublicGamerResponseMessage setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUsername() {
    return username;
  }

  /**
   * @param username username or {@code null} for none
   */
  public ApiMessagesGamerMessagesPublicGamerResponseMessage setUsername(String username) {
    this.username = username;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ApiMessagesGamerMessagesPublicGamerResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesGamerMessagesPublicGamerResponseMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesGamerMessagesPublicGamerResponseMessage clone() {
    return (ApiMessagesGamerMessagesPublicGamerResponseMessage) super.clone();
  }

}
