package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesEventMessagesEventResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesEventMessagesEventResponseMessage extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private String action;

  /**
   * created stays the raw string from the JSON; nothing here parses it into a date.
   */
  @com.google.api.client.util.Key
  private String created;

  @com.google.api.client.util.Key
  private String description;

  @com.google.api.client.util.Key
  private String explanation;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * Read from match_id and carried as a string, like id.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("match_id")
  private Long matchId;

  /**
   * Read from matrix_id and carried as a string, like id.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("matrix_id")
  private Long matrixId;

  @com.google.api.client.util.Key("shareable_link")
  private String shareableLink;

  @com.google.api.client.util.Key
  private String url;

  /**
   * Boxed so that an absent viewed key reads as null, which is distinct from false.
   */
  @com.google.api.client.util.Key
  private Boolean viewed;

  /**
   * @return value or {@code null} for none
   */
  public String getAction() {
    return action;
  }

  /**
   * @param action action or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setAction(String action) {
    this.action = action;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setCreated(String created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getExplanation() {
    return explanation;
  }

  /**
   * @param explanation explanation or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setExplanation(String explanation) {
    this.explanation = explanation;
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
  public ApiMessagesEventMessagesEventResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMatchId() {
    return matchId;
  }

  /**
   * @param matchId match_id or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setMatchId(Long matchId) {
    this.matchId = matchId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMatrixId() {
    return matrixId;
  }

  /**
   * @param matrixId matrix_id or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setMatrixId(Long matrixId) {
    this.matrixId = matrixId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getShareableLink() {
    return shareableLink;
  }

  /**
   * @param shareableLink shareable_link or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setShareableLink(String shareableLink) {
    this.shareableLink = shareableLink;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setUrl(String url) {
    this.url = url;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getViewed() {
    return viewed;
  }

  /**
   * @param viewed viewed or {@code null} for none
   */
  public ApiMessagesEventMessagesEventResponseMessage setViewed(Boolean viewed) {
    this.viewed = viewed;
    return this;
  }

  @Override
  public ApiMessagesEventMessagesEventResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesEventMessagesEventResponseMessage) super.set(fieldName, value);
  }

  /**
   * Covariant return, so callers need no cast.
   */
  @Override
  public ApiMessagesEventMessagesEventResponseMessage clone() {
    return (ApiMessagesEventMessagesEventResponseMessage) super.clone();
  }

}
