/*
 * Holds one matrix record as exchanged with the scoremat JSON API: numeric codes for bet type,
 * status and visibility, ids of the creator, match and special prize, round counters and dates, a
 * price total, a shareable link, the list of scores, the winning score and a nested time-remaining
 * object. The Google HTTP client's JSON parser fills each field through its Key annotation and
 * builds the nested objects from the score and time-remaining classes. Numeric fields marked
 * JsonString travel as quoted strings. Setters return this for chaining, and set and clone defer
 * to GenericJson, only narrowing the return type.
 */
package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatrixMessagesMatrixResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatrixMessagesMatrixResponseMessage extends com.google.api.client.json.GenericJson {
  /**
   * JsonString carries this code as a quoted string, so a bet type of 1 appears as "bet_type":
   * "1"; its meaning is defined by the server.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("bet_type")
  private Long betType;
  /**
   * Kept as the raw JSON string, like the other date fields here; this class does no date parsing.
   */
  @com.google.api.client.util.Key("closing_date")
  private String closingDate;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("creator_id")
  private Long creatorId;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("current_round")
  private Long currentRound;
  @com.google.api.client.util.Key("current_round_end_date")
  private String currentRoundEndDate;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;
  /**
   * Holds the match id as a quoted JSON number string, as in "match_id": "42", not the embedded
   * match object.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("match_id")
  private Long matchId;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("round_duration")
  private Long roundDuration;
  @com.google.api.client.util.Key("rounds_start_date")
  private String roundsStartDate;
  /**
   * Each object in the "scores" array is parsed into a score response message; the field stays
   * null if the key is absent.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesScoreMessagesScoreResponseMessage> scores;
  @com.google.api.client.util.Key("shareable_link")
  private String shareableLink;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("special_prize_id")
  private Long specialPrizeId;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long status;
  /**
   * Parsed as a nested JSON object into the time-remaining class, not as a number or string.
   */
  @com.google.api.client.util.Key("time_remaining")
  private ApiMessagesMatrixMessagesTimeRemainingMessage timeRemaining;
  /**
   * Quoted on the wire, as in "total_price": "100", and read back into a Long.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("total_price")
  private Long totalPrice;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("total_rounds")
  private Long totalRounds;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long visibility;
  /**
   * A single nested score object, separate from the scores list, parsed with the same score class.
   */
  @com.google.api.client.util.Key("winner_score")
  private ApiMessagesScoreMessagesScoreResponseMessage winnerScore;
  public Long getBetType() {
    return betType;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setBetType(Long betType) {
    this.betType = betType;
    return this;
  }
  public String getClosingDate() {
    return closingDate;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setClosingDate(String closingDate) {
    this.closingDate = closingDate;
    return this;
  }
  public Long getCreatorId() {
    return creatorId;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setCreatorId(Long creatorId) {
    this.creatorId = creatorId;
    return this;
  }
  public Long getCurrentRound() {
    return currentRound;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setCurrentRound(Long currentRound) {
    this.currentRound = currentRound;
    return this;
  }
  public String getCurrentRoundEndDate() {
    return currentRoundEndDate;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setCurrentRoundEndDate(String currentRoundEndDate) {
    this.currentRoundEndDate = currentRoundEndDate;
    return this;
  }
  public Long getId() {
    return id;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }
  public Long getMatchId() {
    return matchId;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setMatchId(Long matchId) {
    this.matchId = matchId;
    return this;
  }
  public Long getRoundDuration() {
    return roundDuration;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setRoundDuration(Long roundDuration) {
    this.roundDuration = roundDuration;
    return this;
  }
  public String getRoundsStartDate() {
    return roundsStartDate;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setRoundsStartDate(String roundsStartDate) {
    this.roundsStartDate = roundsStartDate;
    return this;
  }
  /**
   * Returns the stored list reference itself, so changes made to it are seen by this object.
   */
  public java.util.List<ApiMessagesScoreMessagesScoreResponseMessage> getScores() {
    return scores;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setScores(java.util.List<ApiMessagesScoreMessagesScoreResponseMessage> scores) {
    this.scores = scores;
    return this;
  }
  public String getShareableLink() {
    return shareableLink;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setShareableLink(String shareableLink) {
    this.shareableLink = shareableLink;
    return this;
  }
  public Long getSpecialPrizeId() {
    return specialPrizeId;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setSpecialPrizeId(Long specialPrizeId) {
    this.specialPrizeId = specialPrizeId;
    return this;
  }
  public Long getStatus() {
    return status;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setStatus(Long status) {
    this.status = status;
    return this;
  }
  /**
   * Returns the nested object itself, or null when the response had no "time_remaining" key.
   */
  public ApiMessagesMatrixMessagesTimeRemainingMessage getTimeRemaining() {
    return timeRemaining;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setTimeRemaining(ApiMessagesMatrixMessagesTimeRemainingMessage timeRemaining) {
    this.timeRemaining = timeRemaining;
    return this;
  }
  public Long getTotalPrice() {
    return totalPrice;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setTotalPrice(Long totalPrice) {
    this.totalPrice = totalPrice;
    return this;
  }
  public Long getTotalRounds() {
    return totalRounds;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setTotalRounds(Long totalRounds) {
    this.totalRounds = totalRounds;
    return this;
  }
  public Long getVisibility() {
    return visibility;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setVisibility(Long visibility) {
    this.visibility = visibility;
    return this;
  }
  public ApiMessagesScoreMessagesScoreResponseMessage getWinnerScore() {
    return winnerScore;
  }
  public ApiMessagesMatrixMessagesMatrixResponseMessage setWinnerScore(ApiMessagesScoreMessagesScoreResponseMessage winnerScore) {
    this.winnerScore = winnerScore;
    return this;
  }
  /**
   * A name matching a declared JSON key, such as "bet_type", sets that field; any other name is
   * kept in the GenericJson map of unknown keys.
   */
  @Override
  public ApiMessagesMatrixMessagesMatrixResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesMatrixMessagesMatrixResponseMessage) super.set(fieldName, value);
  }
  /**
   * Delegates to GenericJson's clone and casts the result back to this class.
   */
  @Override
  public ApiMessagesMatrixMessagesMatrixResponseMessage clone() {
    return (ApiMessagesMatrixMessagesMatrixResponseMessage) super.clone();
  }
  static {
    // keep a reference to the list item class
    com.google.api.client.util.Data.nullOf(ApiMessagesScoreMessagesScoreResponseMessage.class);
  }
}
