/*
 * Page of search hits, items of ApiMessagesUserSearchMessagesUserSearchResponse plus a next_cursor
 * string, filled by the JSON parser or by the chained setters. A missing items key leaves the list
 * null rather than empty.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class ApiMessagesUserSearchMessagesUserSearchListResponse extends com.google.api.client.json.GenericJson {

  @Key
  private List<ApiMessagesUserSearchMessagesUserSearchResponse> items;

  @Key("next_cursor")
  private String nextCursor;

  /**
   * The getter returns the stored list itself, so changes a caller makes to it show up in this
   * object and in any later serialization.
   */
  public List<ApiMessagesUserSearchMessagesUserSearchResponse> getItems() {
    return items;
  }

  public ApiMessagesUserSearchMessagesUserSearchListResponse setItems(
      List<ApiMessagesUserSearchMessagesUserSearchResponse> items) {
    this.items = items;
    return this;
  }

  public String getNextCursor() {
    return nextCursor;
  }

  public ApiMessagesUserSearchMessagesUserSearchListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }

  @Override
  public ApiMessagesUserSearchMessagesUserSearchListResponse set(String fieldName, Object value) {
    return (ApiMessagesUserSearchMessagesUserSearchListResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserSearchMessagesUserSearchListResponse clone() {
    return (ApiMessagesUserSearchMessagesUserSearchListResponse) super.clone();
  }

  static {
    // keeps a reference to the item type of the list
    com.google.api.client.util.Data.nullOf(ApiMessagesUserSearchMessagesUserSearchResponse.class);
  }

}
