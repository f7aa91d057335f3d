package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesScoreBuyMessageScoreBuyResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesScoreBuyMessageScoreBuyResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private ApiMessagesGamerMessagesGamerResponseMessage gamer;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private ApiMessagesMatrixMessagesMatrixResponseMessage matrix;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private ApiMessagesScoreMessagesScoreResponseMessage score;

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesGamerMessagesGamerResponseMessage getGamer() {
    // Parsed as a nested object. Null when the response has no gamer key.
    return gamer;
  }

  /**
   * @param gamer gamer or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyResponseMessage setGamer(ApiMessagesGamerMessagesGamerResponseMessage gamer) {
    this.gamer = gamer;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesMatrixMessagesMatrixResponseMessage getMatrix() {
    // Here matrix is a nested object. The score message under the same key name uses a Long
    // instead.
    return matrix;
  }

  /**
   * @param matrix matrix or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyResponseMessage setMatrix(ApiMessagesMatrixMessagesMatrixResponseMessage matrix) {
    this.matrix = matrix;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage getScore() {
    // Gamer, matrix and score may each be null independently of the others.
    return score;
  }

  /**
   * @param score score or {@code null} for none
   */
  public ApiMessagesScoreBuyMessageScoreBuyResponseMessage setScore(ApiMessagesScoreMessagesScoreResponseMessage score) {
    this.score = score;
    return this;
  }

  /**
   * The cast holds because super.set returns this object. Unknown names are kept as extra keys.
   */
  @Override
  public ApiMessagesScoreBuyMessageScoreBuyResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesScoreBuyMessageScoreBuyResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesScoreBuyMessageScoreBuyResponseMessage clone() {
    return (ApiMessagesScoreBuyMessageScoreBuyResponseMessage) super.clone();
  }

}
