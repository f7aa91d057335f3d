package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private String id;

  @com.google.api.client.util.Key
  private String platform;

  /**
   * Read from product_mid, which differs from product_platform_id in the add-purchase message.
   */
  @com.google.api.client.util.Key("product_mid")
  private String productMid;

  /**
   * purchase_date arrives as a JSON string and is held as a Long, e.g. "1700" becomes 1700L; its
   * unit is not fixed by this class.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("purchase_date")
  private Long purchaseDate;

  @com.google.api.client.util.Key("purchase_token")
  private String purchaseToken;

  /**
   * user is a numeric id rather than a nested user object, and it is also carried as a string.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long user;

  /**
   * Boxed, so an absent verified key reads as null, which is distinct from false.
   */
  @com.google.api.client.util.Key
  private Boolean verified;

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setId(String id) {
    this.id = id;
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
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getProductMid() {
    return productMid;
  }

  /**
   * @param productMid product_mid or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setProductMid(String productMid) {
    this.productMid = productMid;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getPurchaseDate() {
    return purchaseDate;
  }

  /**
   * @param purchaseDate purchase_date or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setPurchaseDate(Long purchaseDate) {
    this.purchaseDate = purchaseDate;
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
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUser() {
    return user;
  }

  /**
   * @param user user or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setUser(Long user) {
    this.user = user;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getVerified() {
    return verified;
  }

  /**
   * @param verified verified or {@code null} for none
   */
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage setVerified(Boolean verified) {
    this.verified = verified;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage) super.set(fieldName, value);
  }

  /**
   * Covariant return, so callers need no cast.
   */
  @Override
  public ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage clone() {
    return (ApiMessagesIapurchasesMessagesIAPurchaseResponseMessage) super.clone();
  }

}
