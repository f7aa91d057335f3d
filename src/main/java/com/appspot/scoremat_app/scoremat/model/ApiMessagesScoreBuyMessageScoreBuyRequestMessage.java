package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesScoreBuyMessageScoreBuyRequestMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesScoreBuyMessageScoreBuyRequestMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("access_token")
  private java.lang.String accessToken;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("matrix_id") @com.google.api.client.json.JsonString
  private java.lang.Long matrixId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("score_id") @com.google.api.client.json.JsonString
  private java.lang.Long scoreId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("user_id") @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccessToken() {
    // Maps to the JSON key access_token and is sent as given. A null leaves the key out of the
    // request body.
    return accessToken;
  }

  /**
   * @param accessToken accessToken or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage setAccessToken(java.lang.String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMatrixId() {
    return matrixId;
  }

  /**
   * @param matrixId matrixId or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage setMatrixId(java.lang.Long matrixId) {
    // Serialized under matrix_id as a quoted decimal, so 5L goes out as "5".
    this.matrixId = matrixId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getScoreId() {
    return scoreId;
  }

  /**
   * @param scoreId scoreId or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage setScoreId(java.lang.Long scoreId) {
    // Serialized under score_id, also as a quoted decimal.
    this.scoreId = scoreId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage setUserId(java.lang.Long userId) {
    // Serialized under user_id as a quoted decimal. A null omits the key.
    this.userId = userId;
    return this;
  }

  /**
   * A name matching access_token, matrix_id, score_id or user_id sets that field. Other names are
   * kept as unknown keys.
   */
  @Override
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage set(String fieldName, Object value) {
    return (ApiMessagesScoreBuyMessageScoreBuyRequestMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesScoreBuyMessageScoreBuyRequestMessage clone() {
    return (ApiMessagesScoreBuyMessageScoreBuyRequestMessage) super.clone();
  }

}
