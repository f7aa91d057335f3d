/*
 * Holds a remaining-time value as exchanged with the scoremat JSON API: separate day, hour, minute
 * and second counts plus a total in seconds. The Google HTTP client's JSON parser fills the fields
 * through their Key annotations, and the matrix response class embeds one of these under
 * "time_remaining". Setters return this for chaining.
 */
package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatrixMessagesTimeRemainingMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatrixMessagesTimeRemainingMessage extends com.google.api.client.json.GenericJson {
  /**
   * JsonString makes the count travel as a quoted string, so 2 days appears as "days": "2"; hours,
   * minutes and seconds below are handled the same way.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long days;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long hours;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long minutes;
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long seconds;
  /**
   * Unlike the four counts, this Double has no JsonString, so it is a bare JSON number such as
   * 3600.5 under the key "total_seconds".
   */
  @com.google.api.client.util.Key("total_seconds")
  private Double totalSeconds;
  public Long getDays() {
    return days;
  }
  public ApiMessagesMatrixMessagesTimeRemainingMessage setDays(Long days) {
    this.days = days;
    return this;
  }
  public Long getHours() {
    return hours;
  }
  public ApiMessagesMatrixMessagesTimeRemainingMessage setHours(Long hours) {
    this.hours = hours;
    return this;
  }
  public Long getMinutes() {
    return minutes;
  }
  public ApiMessagesMatrixMessagesTimeRemainingMessage setMinutes(Long minutes) {
    this.minutes = minutes;
    return this;
  }
  public Long getSeconds() {
    return seconds;
  }
  public ApiMessagesMatrixMessagesTimeRemainingMessage setSeconds(Long seconds) {
    this.seconds = seconds;
    return this;
  }
  public Double getTotalSeconds() {
    return totalSeconds;
  }
  /**
   * This class does not check the total against the separate counts; each field is stored exactly
   * as given.
   */
  public ApiMessagesMatrixMessagesTimeRemainingMessage setTotalSeconds(Double totalSeconds) {
    this.totalSeconds = totalSeconds;
    return this;
  }
  @Override
  public ApiMessagesMatrixMessagesTimeRemainingMessage set(String fieldName, Object value) {
    return (ApiMessagesMatrixMessagesTimeRemainingMessage) super.set(fieldName, value);
  }
  @Override
  public ApiMessagesMatrixMessagesTimeRemainingMessage clone() {
    return (ApiMessagesMatrixMessagesTimeRemainingMessage) super.clone();
  }
}
