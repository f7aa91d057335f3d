/*
 * Holds a token reply under the JSON keys access_token, expires_in and token_type; each setter
 * returns this so calls can chain, and the typed set and clone overrides only narrow the return
 * type of the GenericJson versions.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesAccessTokenMessage extends com.google.api.client.json.GenericJson {

  @Key("access_token")
  private String accessToken;

  @JsonString
  @Key("expires_in")
  private Long expiresIn;

  @Key("token_type")
  private String tokenType;

  public String getAccessToken() {
    return accessToken;
  }

  public ApiMessagesUserMessagesAccessTokenMessage setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public Long getExpiresIn() {
    return expiresIn;
  }

  public ApiMessagesUserMessagesAccessTokenMessage setExpiresIn(Long expiresIn) {
    this.expiresIn = expiresIn;
    return this;
  }

  public String getTokenType() {
    return tokenType;
  }

  public ApiMessagesUserMessagesAccessTokenMessage setTokenType(String tokenType) {
    this.tokenType = tokenType;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesAccessTokenMessage set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesAccessTokenMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesAccessTokenMessage clone() {
    return (ApiMessagesUserMessagesAccessTokenMessage) super.clone();
  }

}
