package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesSectionMessagesCategoryResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesSectionMessagesCategoryResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesSectionMessagesSectionResponseMessage> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ApiMessagesSectionMessagesSectionResponseMessage> getItems() {
    // Null when the items key is missing. An empty JSON array gives an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ApiMessagesSectionMessagesCategoryResponse setItems(java.util.List<ApiMessagesSectionMessagesSectionResponseMessage> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    // This name is the category's own. Each item carries a separate name key.
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public ApiMessagesSectionMessagesCategoryResponse setName(java.lang.String name) {
    // Returns this for chaining. A null leaves the key out on serialization.
    this.name = name;
    return this;
  }

  /**
   * The cast holds because super.set returns this object.
   */
  @Override
  public ApiMessagesSectionMessagesCategoryResponse set(String fieldName, Object value) {
    return (ApiMessagesSectionMessagesCategoryResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesSectionMessagesCategoryResponse clone() {
    return (ApiMessagesSectionMessagesCategoryResponse) super.clone();
  }

}
