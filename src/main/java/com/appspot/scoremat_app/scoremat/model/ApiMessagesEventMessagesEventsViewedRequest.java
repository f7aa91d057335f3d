package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesEventMessagesEventsViewedRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesEventMessagesEventsViewedRequest extends com.google.api.client.json.GenericJson {

  /**
   * Sent in the JSON body as access_token, not as a query parameter like the oauth_token on
   * ScorematRequest.
   */
  @com.google.api.client.util.Key("access_token")
  private String accessToken;

  /**
   * user_id is written as a JSON string, e.g. 42 as "42".
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("user_id")
  private Long userId;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("viewed_ids")
  private java.util.List<Long> viewedIds;

  /**
   * @return value or {@code null} for none
   */
  public String getAccessToken() {
    return accessToken;
  }

  /**
   * @param accessToken access_token or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsViewedRequest setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId user_id or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsViewedRequest setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getViewedIds() {
    return viewedIds;
  }

  /**
   * @param viewedIds viewed_ids or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsViewedRequest setViewedIds(java.util.List<Long> viewedIds) {
    // The list is stored as given, so later changes to it show up when the request is serialized.
    this.viewedIds = viewedIds;
    return this;
  }

  @Override
  public ApiMessagesEventMessagesEventsViewedRequest set(String fieldName, Object value) {
    return (ApiMessagesEventMessagesEventsViewedRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesEventMessagesEventsViewedRequest clone() {
    return (ApiMessagesEventMessagesEventsViewedRequest) super.clone();
  }

}
