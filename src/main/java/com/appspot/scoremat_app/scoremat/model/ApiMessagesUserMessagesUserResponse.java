/*
 * Profile record for one user, parsed from or written to JSON through the keys in each @Key. It
 * combines numeric counters and balances, picture strings, a name, a username and a premium flag,
 * and other model classes reuse it as the user field of the register reply and the item type of
 * the users list. Every field is a boxed type, so a missing key reads as null, and callers that
 * unbox must check first.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserResponse extends com.google.api.client.json.GenericJson {

  /**
   * balance and gambler_balance are separate Long fields, each sent as a quoted number; "250"
   * parses to 250L.
   */
  @JsonString
  @Key
  private Long balance;

  @Key("circular_picture")
  private String circularPicture;

  @Key("cover_photo")
  private String coverPhoto;

  /**
   * The two counts are independent values taken as given from the JSON; nothing here keeps them in
   * step with any list of users.
   */
  @JsonString
  @Key("followers_count")
  private Long followersCount;

  @JsonString
  @Key("following_count")
  private Long followingCount;

  @JsonString
  @Key("gambler_balance")
  private Long gamblerBalance;

  @JsonString
  @Key
  private Long id;

  @Key
  private String name;

  @Key
  private String picture;

  /**
   * A Boolean rather than boolean, so three states are possible: true, false, and null when
   * premium_membership is absent.
   */
  @Key("premium_membership")
  private Boolean premiumMembership;

  @Key
  private String username;

  public Long getBalance() {
    return balance;
  }

  public ApiMessagesUserMessagesUserResponse setBalance(Long balance) {
    this.balance = balance;
    return this;
  }

  public String getCircularPicture() {
    return circularPicture;
  }

  public ApiMessagesUserMessagesUserResponse setCircularPicture(String circularPicture) {
    this.circularPicture = circularPicture;
    return this;
  }

  public String getCoverPhoto() {
    return coverPhoto;
  }

  public ApiMessagesUserMessagesUserResponse setCoverPhoto(String coverPhoto) {
    this.coverPhoto = coverPhoto;
    return this;
  }

  public Long getFollowersCount() {
    return followersCount;
  }

  public ApiMessagesUserMessagesUserResponse setFollowersCount(Long followersCount) {
    this.followersCount = followersCount;
    return this;
  }

  public Long getFollowingCount() {
    return followingCount;
  }

  public ApiMessagesUserMessagesUserResponse setFollowingCount(Long followingCount) {
    this.followingCount = followingCount;
    return this;
  }

  public Long getGamblerBalance() {
    return gamblerBalance;
  }

  public ApiMessagesUserMessagesUserResponse setGamblerBalance(Long gamblerBalance) {
    this.gamblerBalance = gamblerBalance;
    return this;
  }

  public Long getId() {
    return id;
  }

  public ApiMessagesUserMessagesUserResponse setId(Long id) {
    this.id = id;
    return this;
  }

  public String getName() {
    return name;
  }

  public ApiMessagesUserMessagesUserResponse setName(String name) {
    this.name = name;
    return this;
  }

  public String getPicture() {
    return picture;
  }

  public ApiMessagesUserMessagesUserResponse setPicture(String picture) {
    this.picture = picture;
    return this;
  }

  /**
   * Returns the boxed value; writing if (user.getPremiumMembership()) throws a
   * NullPointerException when the key was missing.
   */
  public Boolean getPremiumMembership() {
    return premiumMembership;
  }

  public ApiMessagesUserMessagesUserResponse setPremiumMembership(Boolean premiumMembership) {
    this.premiumMembership = premiumMembership;
    return this;
  }

  public String getUsername() {
    return username;
  }

  public ApiMessagesUserMessagesUserResponse setUsername(String username) {
    this.username = username;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserResponse set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserResponse clone() {
    return (ApiMessagesUserMessagesUserResponse) super.clone();
  }

}
