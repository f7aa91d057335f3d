/*
 * Referral request carrying an access token, two numeric ids and a string under unique, each bound
 * to a JSON key by @Key. The two ids use @JsonString, so they are exchanged as quoted numbers
 * while the Java side keeps Long. Setters return this, so a request can be built in one chained
 * expression.
 */
package com.appspot.scoremat_app.scoremat.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ApiMessagesUserMessagesUserReferralRequest extends com.google.api.client.json.GenericJson {

  @Key("access_token")
  private String accessToken;

  /**
   * referral_user_id and user_id are separate fields with the same encoding; for example
   * referralUserId 7L goes out as "7" while userId keeps its own value.
   */
  @JsonString
  @Key("referral_user_id")
  private Long referralUserId;

  @Key
  private String unique;

  @JsonString
  @Key("user_id")
  private Long userId;

  public String getAccessToken() {
    return accessToken;
  }

  public ApiMessagesUserMessagesUserReferralRequest setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public Long getReferralUserId() {
    return referralUserId;
  }

  public ApiMessagesUserMessagesUserReferralRequest setReferralUserId(Long referralUserId) {
    this.referralUserId = referralUserId;
    return this;
  }

  public String getUnique() {
    return unique;
  }

  public ApiMessagesUserMessagesUserReferralRequest setUnique(String unique) {
    this.unique = unique;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public ApiMessagesUserMessagesUserReferralRequest setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public ApiMessagesUserMessagesUserReferralRequest set(String fieldName, Object value) {
    return (ApiMessagesUserMessagesUserReferralRequest) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserMessagesUserReferralRequest clone() {
    return (ApiMessagesUserMessagesUserReferralRequest) super.clone();
  }

}
