/*
 * Carries one list response as a JSON-mapped object: the parser fills items, new_items and
 * next_cursor from the keys named in each @Key, and the chained setters let a caller build the
 * same shape to serialize. Keys with no matching field go into the GenericJson map instead.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.util.Key;

import java.util.List;

public final class ApiMessagesSectionMessagesSectionsListResponse extends com.google.api.client.json.GenericJson {

  @Key
  private List<ApiMessagesSectionMessagesCategoryResponse> items;

  /**
   * Same element type as items but read from the separate "new_items" key; the two lists are
   * independent, and either is null when its key is missing.
   */
  @Key("new_items")
  private List<ApiMessagesSectionMessagesCategoryResponse> newItems;

  @Key("next_cursor")
  private String nextCursor;

  public List<ApiMessagesSectionMessagesCategoryResponse> getItems() {
    return items;
  }

  public ApiMessagesSectionMessagesSectionsListResponse setItems(
      List<ApiMessagesSectionMessagesCategoryResponse> items) {
    this.items = items;
    return this;
  }

  public List<ApiMessagesSectionMessagesCategoryResponse> getNewItems() {
    return newItems;
  }

  public ApiMessagesSectionMessagesSectionsListResponse setNewItems(
      List<ApiMessagesSectionMessagesCategoryResponse> newItems) {
    this.newItems = newItems;
    return this;
  }

  public String getNextCursor() {
    return nextCursor;
  }

  public ApiMessagesSectionMessagesSectionsListResponse setNextCursor(String nextCursor) {
    this.nextCursor = nextCursor;
    return this;
  }

  @Override
  public ApiMessagesSectionMessagesSectionsListResponse set(String fieldName, Object value) {
    return (ApiMessagesSectionMessagesSectionsListResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesSectionMessagesSectionsListResponse clone() {
    return (ApiMessagesSectionMessagesSectionsListResponse) super.clone();
  }

}
