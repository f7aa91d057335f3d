/*
 * Page of user profiles: items holds ApiMessagesUserMessagesUserResponse entries, and next_cursor
 * holds a string returned alongside them. Either is null when the JSON lacks its key, so an empty
 * page and a missing list are different cases for a caller. The list setter stores the given
 * reference without copying it.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class ApiMessagesUserMessagesUsersListResponse extends com.google.api.client.json.GenericJson {

  @Key
  private List<ApiMessagesUserMessagesUserResponse> items;

  @Key("next_cursor")
  private String nextCursor;

  public List<ApiMessagesUserMessagesUserResponse> getItems() {
    return items;
  }

  public ApiMessagesUserMessagesUsersListResponse setItems(List<ApiMessagesUserMessagesUserResponse> items) {
    this.items = items;
    return this;
  }

  public String getNextCursor() {
    return nextCursor;
  }

  public ApiMessagesUserMessagesUsersListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUsersListResponse set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUsersListResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUsersListResponse clone() {
    return (ApiMessagesUserMessagesUsersListResponse) super.clone();
  }

}
