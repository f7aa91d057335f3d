package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesProfileMessagesProfileBetResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesProfileMessagesProfileBetResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String color;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String image;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("match_id") @com.google.api.client.json.JsonString
  private java.lang.Long matchId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("matrix_id") @com.google.api.client.json.JsonString
  private java.lang.Long matrixId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String subtitle;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getColor() {
    // Returned as the raw string. Its format is not checked here.
    return color;
  }

  /**
   * @param color color or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setColor(java.lang.String color) {
    this.color = color;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // A quoted decimal on the wire. Null when the key is absent, so unboxing it unchecked throws
    // NullPointerException.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setId(java.lang.Long id) {
    // Returns this so several setters can be chained on one new instance.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getImage() {
    // Raw string, not validated here.
    return image;
  }

  /**
   * @param image image or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setImage(java.lang.String image) {
    this.image = image;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMatchId() {
    // Maps to the JSON key match_id. Through JsonString it is read from a quoted decimal, so "7"
    // becomes 7L.
    return matchId;
  }

  /**
   * @param matchId matchId or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setMatchId(java.lang.Long matchId) {
    this.matchId = matchId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMatrixId() {
    // Maps to matrix_id and uses the same quoted-decimal form as matchId.
    return matrixId;
  }

  /**
   * @param matrixId matrixId or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setMatrixId(java.lang.Long matrixId) {
    this.matrixId = matrixId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSubtitle() {
    // Subtitle and title are independent keys. Either may be null without the other.
    return subtitle;
  }

  /**
   * @param subtitle subtitle or {@code null} for none
   */
  public ApiMessagesProfileMessagesProfileBetResponseMessage setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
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
  public ApiMessagesProfileMessagesProfileBetResponseMessage setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * A name matching match_id or matrix_id sets the field. Other names are kept as unknown keys.
   * The cast holds because super.set returns this.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBetResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesProfileMessagesProfileBetResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesProfileMessagesProfileBetResponseMessage clone() {
    return (ApiMessagesProfileMessagesProfileBetResponseMessage) super.clone();
  }

}
