package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesGamerMessagesGamerResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesGamerMessagesGamerResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * balance_amount travels as a JSON string, e.g. "1500" is held as 1500L. Null when the key is
   * absent.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("balance_amount")
  private Long balanceAmount;

  /**
   * id is also read from a JSON string into a Long.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * @return value or {@code null} for none
   */
  public Long getBalanceAmount() {
    return balanceAmount;
  }

  /**
   * @param balanceAmount balance_amount or {@code null} for none
   */
  public ApiMessagesGamerMessagesGamerResponseMessage setBalanceAmount(Long balanceAmount) {
    this.balanceAmount = balanceAmount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesGamerMessagesGamerResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ApiMessagesGamerMessagesGamerResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesGamerMessagesGamerResponseMessage) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesGamerMessagesGamerResponseMessage clone() {
    return (ApiMessagesGamerMessagesGamerResponseMessage) super.clone();
  }

}
