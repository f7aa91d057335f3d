package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted across HTTP. </p>
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse setItems(java.util.List<String> items) {
    this.items = items;
    // Returning this lets setter calls be chained.
    return this;
  }

  @Override
  public ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse set(String fieldName, Object value) {
    // super.set returns this same object, so the cast always succeeds; the override only narrows
    // the type so chained calls keep this class.
    return (ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse clone() {
    // Same narrowing as set: the copy is still this class.
    return (ApiMessagesUserSubscriptionMessagesUserSubscriptionsListResponse) super.clone();
  }

}
