/*
 * One search hit for a user: id, username, picture strings, a balance and a following flag, each
 * bound to a JSON key by @Key. Instances arrive as elements of the items list of
 * ApiMessagesUserSearchMessagesUserSearchListResponse. set and clone only narrow the GenericJson
 * return types, so chained calls keep this class.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserSearchMessagesUserSearchResponse extends com.google.api.client.json.GenericJson {

  /**
   * Sent as a quoted number like id below, so "1200" in the JSON reads as 1200L, and 1200L is
   * written back as "1200".
   */
  @JsonString
  @Key
  private Long balance;

  @Key("circular_picture")
  private String circularPicture;

  /**
   * Boxed Boolean with no string encoding, so the JSON value is a plain true or false, and null
   * means the key was absent, not false.
   */
  @Key
  private Boolean following;

  @JsonString
  @Key
  private Long id;

  @Key
  private String picture;

  @Key
  private String username;

  public Long getBalance() {
    return balance;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setBalance(Long balance) {
    this.balance = balance;
    return this;
  }

  public String getCircularPicture() {
    return circularPicture;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setCircularPicture(String circularPicture) {
    this.circularPicture = circularPicture;
    return this;
  }

  public Boolean getFollowing() {
    return following;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setFollowing(Boolean following) {
    this.following = following;
    return this;
  }

  public Long getId() {
    return id;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setId(Long id) {
    this.id = id;
    return this;
  }

  public String getPicture() {
    return picture;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setPicture(String picture) {
    this.picture = picture;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public ApiMessagesUserSearchMessagesUserSearchResponse setUsername(String username) {
    this.username = username;
    return this;
  }

  @Override
  public ApiMessagesUserSearchMessagesUserSearchResponse set(String fieldName, Object value) {
    return (ApiMessagesUserSearchMessagesUserSearchResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserSearchMessagesUserSearchResponse clone() {
    return (ApiMessagesUserSearchMessagesUserSearchResponse) super.clone();
  }

}
