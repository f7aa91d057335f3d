package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesScoreMessagesScoreResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesScoreMessagesScoreResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("bet_type") @com.google.api.client.json.JsonString
  private java.lang.Long betType;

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
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long matrix;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("owners_count") @com.google.api.client.json.JsonString
  private java.lang.Long ownersCount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("previous_bidder")
  private java.lang.String previousBidder;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long price;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("score_local") @com.google.api.client.json.JsonString
  private java.lang.Long scoreLocal;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("score_visitor") @com.google.api.client.json.JsonString
  private java.lang.Long scoreVisitor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long status;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("top_bidder")
  private ApiMessagesGamerMessagesPublicGamerResponseMessage topBidder;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("top_bidder_user_id") @com.google.api.client.json.JsonString
  private java.lang.Long topBidderUserId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBetType() {
    // Maps to bet_type. It is a quoted decimal on the wire, so "2" reads as 2L. No range is
    // checked here.
    return betType;
  }

  /**
   * @param betType betType or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setBetType(java.lang.Long betType) {
    this.betType = betType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getColor() {
    // Raw string, not validated here.
    return color;
  }

  /**
   * @param color color or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setColor(java.lang.String color) {
    this.color = color;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // A quoted decimal. Null when absent, so unboxing it unchecked throws NullPointerException.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMatrix() {
    // Under this key name, matrix is a quoted-decimal Long here. The buy response uses a nested
    // object for the same key name.
    return matrix;
  }

  /**
   * @param matrix matrix or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setMatrix(java.lang.Long matrix) {
    this.matrix = matrix;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getOwnersCount() {
    // Maps to owners_count, read from a quoted decimal such as "4".
    return ownersCount;
  }

  /**
   * @param ownersCount ownersCount or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setOwnersCount(java.lang.Long ownersCount) {
    this.ownersCount = ownersCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPreviousBidder() {
    // A plain string under previous_bidder, unlike topBidder, which is a nested object.
    return previousBidder;
  }

  /**
   * @param previousBidder previousBidder or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setPreviousBidder(java.lang.String previousBidder) {
    this.previousBidder = previousBidder;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getPrice() {
    // A quoted decimal. A string outside the long range cannot be read into it.
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setPrice(java.lang.Long price) {
    this.price = price;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getScoreLocal() {
    // Maps to score_local. It is paired with scoreVisitor, but each may be null on its own.
    return scoreLocal;
  }

  /**
   * @param scoreLocal scoreLocal or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setScoreLocal(java.lang.Long scoreLocal) {
    this.scoreLocal = scoreLocal;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getScoreVisitor() {
    // Maps to score_visitor, with the same quoted-decimal form as scoreLocal.
    return scoreVisitor;
  }

  /**
   * @param scoreVisitor scoreVisitor or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setScoreVisitor(java.lang.Long scoreVisitor) {
    this.scoreVisitor = scoreVisitor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getStatus() {
    // A quoted decimal. No range or meaning is checked here.
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setStatus(java.lang.Long status) {
    this.status = status;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesGamerMessagesPublicGamerResponseMessage getTopBidder() {
    // A nested object under top_bidder. topBidderUserId is a separate key, so either can be
    // present without the other.
    return topBidder;
  }

  /**
   * @param topBidder topBidder or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setTopBidder(ApiMessagesGamerMessagesPublicGamerResponseMessage topBidder) {
    this.topBidder = topBidder;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTopBidderUserId() {
    // Maps to top_bidder_user_id as a quoted decimal. Nothing here keeps it in step with
    // topBidder.
    return topBidderUserId;
  }

  /**
   * @param topBidderUserId topBidderUserId or {@code null} for none
   */
  public ApiMessagesScoreMessagesScoreResponseMessage setTopBidderUserId(java.lang.Long topBidderUserId) {
    this.topBidderUserId = topBidderUserId;
    return this;
  }

  /**
   * A name matching any mapped key, such as score_local, sets that field. Other names are kept as
   * unknown keys. The cast holds because super.set returns this.
   */
  @Override
  public ApiMessagesScoreMessagesScoreResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesScoreMessagesScoreResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesScoreMessagesScoreResponseMessage clone() {
    return (ApiMessagesScoreMessagesScoreResponseMessage) super.clone();
  }

}
