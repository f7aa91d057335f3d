package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesRankingMessagesRankingResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesRankingMessagesRankingResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long amount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String picture;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long position;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("user_id") @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String username;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getAmount() {
    // JsonString means a quoted decimal on the wire, so "1500" reads as 1500L. Null when absent.
    return amount;
  }

  /**
   * @param amount amount or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingResponseMessage setAmount(java.lang.Long amount) {
    this.amount = amount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPicture() {
    // Raw string, not validated here.
    return picture;
  }

  /**
   * @param picture picture or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingResponseMessage setPicture(java.lang.String picture) {
    this.picture = picture;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getPosition() {
    // A quoted decimal such as "3" reads as 3L. Null when absent, so unboxing it unchecked throws
    // NullPointerException.
    return position;
  }

  /**
   * @param position position or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingResponseMessage setPosition(java.lang.Long position) {
    this.position = position;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // Maps to user_id and uses the same quoted-decimal form as the other Long fields.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingResponseMessage setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUsername() {
    // Username and userId are separate keys. Either may be present without the other.
    return username;
  }

  /**
   * @param username username or {@code null} for none
   */
  public ApiMessagesRankingMessagesRankingResponseMessage setUsername(java.lang.String username) {
    this.username = username;
    return this;
  }

  /**
   * A name matching user_id sets the field. Other names are kept as unknown keys. The cast holds
   * because super.set returns this.
   */
  @Override
  public ApiMessagesRankingMessagesRankingResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesRankingMessagesRankingResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesRankingMessagesRankingResponseMessage clone() {
    return (ApiMessagesRankingMessagesRankingResponseMessage) super.clone();
  }

}
