package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesFriendMessagesUserFollowFriendRequestMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesFriendMessagesUserFollowFriendRequestMessage extends com.google.api.client.json.GenericJson {

  /**
   * Sent in the body as access_token, the same way as in the other request models.
   */
  @com.google.api.client.util.Key("access_token")
  private String accessToken;

  /**
   * friend_user_id is written as a JSON string, e.g. 15 as "15".
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("friend_user_id")
  private Long friendUserId;

  /**
   * user_id is also written as a string; both ids are boxed, so an unset one is left out.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("user_id")
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public String getAccessToken() {
    return accessToken;
  }

  /**
   * @param accessToken access_token or {@code null} for none
   */
  public ApiMessagesFriendMessagesUserFollowFriendRequestMessage setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getFriendUserId() {
    return friendUserId;
  }

  /**
   * @param friendUserId friend_user_id or {@code null} for none
   */
  public ApiMessagesFriendMessagesUserFollowFriendRequestMessage setFriendUserId(Long friendUserId) {
    this.friendUserId = friendUserId;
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
  public ApiMessagesFriendMessagesUserFollowFriendRequestMessage setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Narrows the return type so set calls can be chained.
   */
  @Override
  public ApiMessagesFriendMessagesUserFollowFriendRequestMessage set(String fieldName, Object value) {
    return (ApiMessagesFriendMessagesUserFollowFriendRequestMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesFriendMessagesUserFollowFriendRequestMessage clone() {
    return (ApiMessagesFriendMessagesUserFollowFriendRequestMessage) super.clone();
  }

}
