/*
 * Holds one entry of a match's event feed as exchanged with the scoremat JSON API. Its seven
 * fields are filled by the Google HTTP client's JSON parser through their Key annotations, and the
 * match response class holds a list of these entries. Setters return the object for chaining, and
 * set and clone defer to GenericJson, only narrowing the return type.
 */
package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatchMessagesEventFeedMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatchMessagesEventFeedMessage extends com.google.api.client.json.GenericJson {
  /**
   * The Java name extraMin is bound to the JSON key "extra_min", and JsonString makes the number
   * travel as a string, so an extra minute of 3 appears as "extra_min": "3".
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("extra_min")
  private Long extraMin;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long minute;
  @com.google.api.client.util.Key
  private String player;
  /**
   * Key without a value uses the field name verbatim, so this field maps to the JSON key
   * "playerid", and JsonString carries its number as a quoted string.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long playerid;
  @com.google.api.client.util.Key
  private String result;
  @com.google.api.client.util.Key
  private String team;
  @com.google.api.client.util.Key
  private String type;
  public Long getExtraMin() {
    return extraMin;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setExtraMin(Long extraMin) {
    this.extraMin = extraMin;
    return this;
  }
  public Long getMinute() {
    return minute;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setMinute(Long minute) {
    this.minute = minute;
    return this;
  }
  public String getPlayer() {
    return player;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setPlayer(String player) {
    this.player = player;
    return this;
  }
  public Long getPlayerid() {
    return playerid;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setPlayerid(Long playerid) {
    this.playerid = playerid;
    return this;
  }
  public String getResult() {
    return result;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setResult(String result) {
    this.result = result;
    return this;
  }
  public String getTeam() {
    return team;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setTeam(String team) {
    this.team = team;
    return this;
  }
  public String getType() {
    return type;
  }
  public ApiMessagesMatchMessagesEventFeedMessage setType(String type) {
    this.type = type;
    return this;
  }
  /**
   * A name matching a declared JSON key, such as "extra_min", sets that field; any other name is
   * stored in the GenericJson map of unknown keys. The cast only narrows the return type so
   * chaining keeps this class.
   */
  @Override
  public ApiMessagesMatchMessagesEventFeedMessage set(String fieldName, Object value) {
    return (ApiMessagesMatchMessagesEventFeedMessage) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesMatchMessagesEventFeedMessage clone() {
    return (ApiMessagesMatchMessagesEventFeedMessage) super.clone();
  }
}
