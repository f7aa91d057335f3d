/*
 * Registration reply that nests two other model objects beside two Long ids: access_token as an
 * ApiMessagesUserMessagesAccessTokenMessage and user as an ApiMessagesUserMessagesUserResponse.
 * The parser builds the nested objects from their JSON sub-objects, so a caller reads for example
 * getAccessToken().getExpiresIn(), after first checking that getAccessToken() is not null.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserRegisterResponse extends com.google.api.client.json.GenericJson {

  @Key("access_token")
  private ApiMessagesUserMessagesAccessTokenMessage accessToken;

  /**
   * gamer_id and id are both string-encoded Longs, so "15" in the body becomes 15L; an absent key
   * leaves the field null rather than 0.
   */
  @JsonString
  @Key("gamer_id")
  private Long gamerId;

  @JsonString
  @Key
  private Long id;

  @Key
  private ApiMessagesUserMessagesUserResponse user;

  public ApiMessagesUserMessagesAccessTokenMessage getAccessToken() {
    return accessToken;
  }

  public ApiMessagesUserMessagesUserRegisterResponse setAccessToken(
      ApiMessagesUserMessagesAccessTokenMessage accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public Long getGamerId() {
    return gamerId;
  }

  public ApiMessagesUserMessagesUserRegisterResponse setGamerId(Long gamerId) {
    this.gamerId = gamerId;
    return this;
  }

  public Long getId() {
    return id;
  }

  public ApiMessagesUserMessagesUserRegisterResponse setId(Long id) {
    this.id = id;
    return this;
  }

  public ApiMessagesUserMessagesUserResponse getUser() {
    return user;
  }

  public ApiMessagesUserMessagesUserRegisterResponse setUser(ApiMessagesUserMessagesUserResponse user) {
    this.user = user;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserRegisterResponse set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserRegisterResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserRegisterResponse clone() {
    return (ApiMessagesUserMessagesUserRegisterResponse) super.clone();
  }

}
