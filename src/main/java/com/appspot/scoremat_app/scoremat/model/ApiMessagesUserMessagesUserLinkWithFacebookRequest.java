/*
 * Request object bundling two token strings and a numeric user id under the JSON keys
 * access_token, fb_access_token and user_id. Fields start null and are filled either by the parser
 * or by the chained setters; any other key goes into the GenericJson map through set.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserLinkWithFacebookRequest extends com.google.api.client.json.GenericJson {

  @Key("access_token")
  private String accessToken;

  @Key("fb_access_token")
  private String fbAccessToken;

  /**
   * user_id is encoded as a JSON string, so a userId of 42L is sent as "42", and a quoted value is
   * parsed back into a Long.
   */
  @JsonString
  @Key("user_id")
  private Long userId;

  public String getAccessToken() {
    return accessToken;
  }

  public ApiMessagesUserMessagesUserLinkWithFacebookRequest setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public String getFbAccessToken() {
    return fbAccessToken;
  }

  public ApiMessagesUserMessagesUserLinkWithFacebookRequest setFbAccessToken(String fbAccessToken) {
    this.fbAccessToken = fbAccessToken;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public ApiMessagesUserMessagesUserLinkWithFacebookRequest setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserLinkWithFacebookRequest set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserLinkWithFacebookRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserLinkWithFacebookRequest clone() {
    return (ApiMessagesUserMessagesUserLinkWithFacebookRequest) super.clone();
  }

}
