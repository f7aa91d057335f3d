package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesFriendMessagesUserFollowFriendResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesFriendMessagesUserFollowFriendResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * Parsed as a nested object of the declared type; null when friend_user is absent.
   */
  @com.google.api.client.util.Key("friend_user")
  private ApiMessagesUserMessagesUserResponse friendUser;

  /**
   * Read from friend_user_id as a JSON string. It is a separate key from friend_user, so either
   * can be null without the other.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("friend_user_id")
  private Long friendUserId;

  /**
   * Nested object read from from_user; null when that key is absent.
   */
  @com.google.api.client.util.Key("from_user")
  private ApiMessagesUserMessagesUserResponse fromUser;

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesUserMessagesUserResponse getFriendUser() {
    return friendUser;
  }

  /**
   * @param friendUser friend_user or {@code null} for none
   */
  public ApiMessagesFriendMessagesUserFollowFriendResponseMessage setFriendUser(ApiMessagesUserMessagesUserResponse friendUser) {
    this.friendUser = friendUser;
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
  public ApiMessagesFriendMessagesUserFollowFriendResponseMessage setFriendUserId(Long friendUserId) {
    this.friendUserId = friendUserId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ApiMessagesUserMessagesUserResponse getFromUser() {
    return fromUser;
  }

  /**
   * @param fromUser from_user or {@code null} for none
   */
  public ApiMessagesFriendMessagesUserFollowFriendResponseMessage setFromUser(ApiMessagesUserMessagesUserResponse fromUser) {
    this.fromUser = fromUser;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ApiMessagesFriendMessagesUserFollowFriendResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesFriendMessagesUserFollowFriendResponseMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesFriendMessagesUserFollowFriendResponseMessage clone() {
    return (ApiMessagesFriendMessagesUserFollowFriendResponseMessage) super.clone();
  }

}
