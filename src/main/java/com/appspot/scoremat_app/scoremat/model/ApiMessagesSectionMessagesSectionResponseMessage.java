package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesSectionMessagesSectionResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesSectionMessagesSectionResponseMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long count;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String image;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String kind;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("native_name")
  private java.lang.String nativeName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String url;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getCount() {
    // JsonString means a quoted decimal on the wire, so "12" reads as 12L. Null when absent.
    return count;
  }

  /**
   * @param count count or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setCount(java.lang.Long count) {
    this.count = count;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // A quoted decimal. Null when absent, so unboxing it unchecked throws NullPointerException.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getImage() {
    // Raw string, not validated here.
    return image;
  }

  /**
   * @param image image or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setImage(java.lang.String image) {
    this.image = image;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getKind() {
    // Kept as the raw string. No set of allowed values is enforced here.
    return kind;
  }

  /**
   * @param kind kind or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setKind(java.lang.String kind) {
    this.kind = kind;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    // Name and nativeName are separate keys. Either may be null without the other.
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getNativeName() {
    // Maps to the JSON key native_name.
    return nativeName;
  }

  /**
   * @param nativeName nativeName or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setNativeName(java.lang.String nativeName) {
    this.nativeName = nativeName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUrl() {
    // Raw string. It is not parsed or checked as a URL here.
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public ApiMessagesSectionMessagesSectionResponseMessage setUrl(java.lang.String url) {
    this.url = url;
    return this;
  }

  /**
   * A name matching native_name sets that field. Other names are kept as unknown keys. The cast
   * holds because super.set returns this.
   */
  @Override
  public ApiMessagesSectionMessagesSectionResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesSectionMessagesSectionResponseMessage) super.set(fieldName, value);
  }

  /**
   * The cast holds because the copy has this object's class.
   */
  @Override
  public ApiMessagesSectionMessagesSectionResponseMessage clone() {
    return (ApiMessagesSectionMessagesSectionResponseMessage) super.clone();
  }

}
