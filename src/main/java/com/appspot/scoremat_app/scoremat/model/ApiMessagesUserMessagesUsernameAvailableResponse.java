/*
 * Answer to a username check holding one Boolean under the key available. Because it is boxed,
 * getAvailable returns null when the key is absent, so a caller testing it in an if must handle
 * null before unboxing.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUsernameAvailableResponse extends com.google.api.client.json.GenericJson {

  @Key
  private Boolean available;

  public Boolean getAvailable() {
    return available;
  }

  public ApiMessagesUserMessagesUsernameAvailableResponse setAvailable(Boolean available) {
    this.available = available;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUsernameAvailableResponse set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUsernameAvailableResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUsernameAvailableResponse clone() {
    return (ApiMessagesUserMessagesUsernameAvailableResponse) super.clone();
  }

}
