/*
 * Holds one league record as it is read from or written to the scoremat JSON API: four keyed
 * fields with chaining getters and setters, plus overrides of set and clone that only narrow the
 * return type to this class. The Google HTTP client's JSON parser fills the fields by reflection,
 * matching each JSON key to the field carrying the same Key name.
 */
package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesLeagueMessagesLeagueResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesLeagueMessagesLeagueResponseMessage extends com.google.api.client.json.GenericJson {
  /**
   * JsonString makes the id travel as a quoted string, so an id of 42 is written as "42" and
   * parsed back from "42" into a Long.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;
  @com.google.api.client.util.Key
  private String name;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long position;
  @com.google.api.client.util.Key
  private Boolean visible;
  public Long getId() {
    return id;
  }
  /**
   * Returns this so calls can be chained, as in setId(1L).setVisible(true).
   */
  public ApiMessagesLeagueMessagesLeagueResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }
  public String getName() {
    return name;
  }
  public ApiMessagesLeagueMessagesLeagueResponseMessage setName(String name) {
    this.name = name;
    return this;
  }
  public Long getPosition() {
    return position;
  }
  public ApiMessagesLeagueMessagesLeagueResponseMessage setPosition(Long position) {
    this.position = position;
    return this;
  }
  public Boolean getVisible() {
    return visible;
  }
  public ApiMessagesLeagueMessagesLeagueResponseMessage setVisible(Boolean visible) {
    this.visible = visible;
    return this;
  }
  @Override
  public ApiMessagesLeagueMessagesLeagueResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesLeagueMessagesLeagueResponseMessage) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesLeagueMessagesLeagueResponseMessage clone() {
    return (ApiMessagesLeagueMessagesLeagueResponseMessage) super.clone();
  }
}
