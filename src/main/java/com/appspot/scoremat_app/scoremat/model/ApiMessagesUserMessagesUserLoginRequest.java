/*
 * Login request holding three strings mapped to the JSON keys fb_access_token, password and
 * username. The class enforces no combination of them: any subset may be set through the chained
 * setters, and unset fields stay null.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserLoginRequest extends com.google.api.client.json.GenericJson {

  @Key("fb_access_token")
  private String fbAccessToken;

  /**
   * The password is held as a plain String field and is part of the JSON body, so clone and
   * serialization carry it along with the other fields.
   */
  @Key
  private String password;

  @Key
  private String username;

  public String getFbAccessToken() {
    return fbAccessToken;
  }

  public ApiMessagesUserMessagesUserLoginRequest setFbAccessToken(String fbAccessToken) {
    this.fbAccessToken = fbAccessToken;
    return this;
  }

  public String getPassword() {
    return password;
  }

  public ApiMessagesUserMessagesUserLoginRequest setPassword(String password) {
    this.password = password;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public ApiMessagesUserMessagesUserLoginRequest setUsername(String username) {
    this.username = username;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserLoginRequest set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserLoginRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserLoginRequest clone() {
    return (ApiMessagesUserMessagesUserLoginRequest) super.clone();
  }

}
