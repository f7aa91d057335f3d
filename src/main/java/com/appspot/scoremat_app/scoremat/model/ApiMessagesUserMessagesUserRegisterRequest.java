/*
 * Registration request with four strings, email, fb_access_token, password and username. Each is
 * read from and written to the key named in its @Key or, where the annotation has no value, the
 * field name itself. Unset fields stay null, and the class checks none of them.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserRegisterRequest extends com.google.api.client.json.GenericJson {

  @Key
  private String email;

  @Key("fb_access_token")
  private String fbAccessToken;

  @Key
  private String password;

  @Key
  private String username;

  public String getEmail() {
    return email;
  }

  public ApiMessagesUserMessagesUserRegisterRequest setEmail(String email) {
    this.email = email;
    return this;
  }

  public String getFbAccessToken() {
    return fbAccessToken;
  }

  public ApiMessagesUserMessagesUserRegisterRequest setFbAccessToken(String fbAccessToken) {
    this.fbAccessToken = fbAccessToken;
    return this;
  }

  public String getPassword() {
    return password;
  }

  public ApiMessagesUserMessagesUserRegisterRequest setPassword(String password) {
    this.password = password;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public ApiMessagesUserMessagesUserRegisterRequest setUsername(String username) {
    this.username = username;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserRegisterRequest set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserRegisterRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserRegisterRequest clone() {
    return (ApiMessagesUserMessagesUserRegisterRequest) super.clone();
  }

}
