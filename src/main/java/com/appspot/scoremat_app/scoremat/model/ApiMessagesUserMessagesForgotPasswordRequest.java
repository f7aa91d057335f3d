/*
 * Request body whose only declared field, username, maps to the JSON key of the same name; the
 * setter returns this for chaining, and set and clone just narrow the GenericJson return type.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesForgotPasswordRequest extends com.google.api.client.json.GenericJson {

  @Key
  private String username;

  public String getUsername() {
    return username;
  }

  public ApiMessagesUserMessagesForgotPasswordRequest setUsername(String username) {
    this.username = username;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesForgotPasswordRequest set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesForgotPasswordRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesForgotPasswordRequest clone() {
    return (ApiMessagesUserMessagesForgotPasswordRequest) super.clone();
  }

}
