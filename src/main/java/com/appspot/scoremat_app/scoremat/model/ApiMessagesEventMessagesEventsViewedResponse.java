package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesEventMessagesEventsViewedResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesEventMessagesEventsViewedResponse extends com.google.api.client.json.GenericJson {

  /**
   * Each id arrives as a JSON string and is parsed into a Long, e.g. ["7"] becomes [7]. Null when
   * modified_ids is absent.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("modified_ids")
  private java.util.List<Long> modifiedIds;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getModifiedIds() {
    return modifiedIds;
  }

  /**
   * @param modifiedIds modified_ids or {@code null} for none
   */
  public ApiMessagesEventMessagesEventsViewedResponse setModifiedIds(java.util.List<Long> modifiedIds) {
    this.modifiedIds = modifiedIds;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public ApiMessagesEventMessagesEventsViewedResponse set(String fieldName, Object value) {
    return (ApiMessagesEventMessagesEventsViewedResponse) super.set(fieldName, value);
  }

  @Override
  public ApiMessagesEventMessagesEventsViewedResponse clone() {
    return (ApiMessagesEventMessagesEventsViewedResponse) super.clone();
  }

}
