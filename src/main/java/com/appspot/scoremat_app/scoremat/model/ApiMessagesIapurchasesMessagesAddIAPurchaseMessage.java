package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesIapurchasesMessagesAddIAPurchaseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesIapurchasesMessagesAddIAPurchaseMessage extends com.google.api.client.json.GenericJson {

  /**
   * Sent in the body as access_token, not as the oauth_token query parameter.
   */
  @com.google.api.client.util.Key("access_token")
  private String accessToken;

  /**
   * Plain text, sent as given; this class does not restrict its values.
   */
  @com.google.api.client.util.Key
  private String platform;

  /**
   * Sent as product_platform_id, a string rather than a numeric id.
   */
  @com.google.api.client.util.Key("product_platform_id")
  private String productPlatformId;

  /**
   * Sent as purchase_token; a null value leaves the key out of the body.
   */
  @com.google.api.client.util.Key("purchase_token")
  private String purchaseToken;

  /**
   * users_id holds several Longs, each written as a string: [3, 9] becomes ["3", "9"].
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("users_id")
  private java.util.List<Long> usersId;

  /**
   * @return value or {@code null} for none
   */
  public String getAccessToken() {
    return accessToken;
  }

  /**
   * @param accessToken access_token or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPlatform() {
    return platform;
  }

  /**
   * @param platform platform or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProductPlatformId() {
    return productPlatformId;
  }

  /**
   * @param productPlatformId product_platform_id or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage setProductPlatformId(String productPlatformId) {
    this.productPlatformId = productPlatformId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPurchaseToken() {
    return purchaseToken;
  }

  /**
   * @param purchaseToken purchase_token or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getUsersId() {
    return usersId;
  }

  /**
   * @param usersId users_id or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage setUsersId(java.util.List<Long> usersId) {
    // The list is stored as given, so later changes to it show up when the message is serialized.
    this.usersId = usersId;
    return this;
  }

  /**
   * Narrows the return type so set calls can be chained.
   */
  @Override
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage set(String fieldName, Object value) {
    return (ApiMessagesIapurchasesMessagesAddIAPurchaseMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesIapurchasesMessagesAddIAPurchaseMessage clone() {
    return (ApiMessagesIapurchasesMessagesAddIAPurchaseMessage) super.clone();
  }

}
