package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesProfileMessagesProfileBalanceResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesProfileMessagesProfileBalanceResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long ballars;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBallars() {
    // JsonString means the value travels as a quoted decimal, so "250" reads as 250L. Null when
    // the key is absent.
    return ballars;
  }

  /**
   * @param ballars ballars or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage setBallars(java.lang.Long ballars) {
    // A null here leaves the key out when this object is serialized.
    this.ballars = ballars;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCreated() {
    // Kept as the raw JSON string. No date parsing happens here.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage setCreated(java.lang.String created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Also a quoted decimal. A string outside the long range cannot be read into this field.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * The cast holds because super.set returns this object. Unknown names are kept as extra keys.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesProfileMessagesProfileBalanceResponseMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesProfileMessagesProfileBalanceResponseMessage clone() {
    return (ApiMessagesProfileMessagesProfileBalanceResponseMessage) super.clone();
  }

}
