/*
 * Subscription request carrying an access token, a tag string and a list of user ids under the
 * JSON keys access_token, tag and users_id. The three setters return this, so a full request is
 * one chained expression.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage extends com.google.api.client.json.GenericJson {

  @Key("access_token")
  private String accessToken;

  @Key
  private String tag;

  @JsonString
  @Key("users_id")
  private List<Long> usersId;

  public String getAccessToken() {
    return accessToken;
  }

  public ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public String getTag() {
    return tag;
  }

  public ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public List<Long> getUsersId() {
    return usersId;
  }

  public ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage setUsersId(List<Long> usersId) {
    this.usersId = usersId;
    return this;
  }

  @Override
  public ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage set(String fieldName, Object value) {
    return (ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage clone() {
    return (ApiMessagesUserSubscriptionMessagesUserSubscribeToMessage) super.clone();
  }

}
