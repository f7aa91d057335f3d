/*
 * Holds one match as exchanged with the scoremat JSON API: team names and scores, league name,
 * start date, several image and share links, a status number and the list of feed events. The
 * Google HTTP client's JSON parser fills each field through its Key annotation, turning snake_case
 * JSON keys into the camelCase fields here, and builds the events list from the event feed class.
 * Numeric fields marked JsonString travel as quoted strings. Setters return this for chaining, and
 * set and clone defer to GenericJson, only narrowing the return type.
 */
package com.appspot.scoremat_app.scoremat.model;

/**
 * Model definition for ApiMessagesMatchMessagesMatchResponseMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the scoremat.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ApiMessagesMatchMessagesMatchResponseMessage extends com.google.api.client.json.GenericJson {
  /**
   * Each JSON object in the "events" array is parsed into an event feed entry; the field stays
   * null when the key is absent.
   */
  @com.google.api.client.util.Key
  private java.util.List<ApiMessagesMatchMessagesEventFeedMessage> events;
  /**
   * Carried as a quoted string because of JsonString, so a status of 2 appears as "game_status":
   * "2"; what each number stands for is defined by the server.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("game_status")
  private Long gameStatus;
  /**
   * Also a quoted string on the wire, as in "id": "42", while key below is a plain JSON string of
   * its own.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;
  /**
   * Key("image_link") binds this field to the snake_case JSON name; the other link fields follow
   * the same pattern with their own keys.
   */
  @com.google.api.client.util.Key("image_link")
  private String imageLink;
  @com.google.api.client.util.Key("image_size")
  private String imageSize;
  @com.google.api.client.util.Key
  private String key;
  @com.google.api.client.util.Key("league_name")
  private String leagueName;
  @com.google.api.client.util.Key("list_image_link")
  private String listImageLink;
  @com.google.api.client.util.Key("local_image_link")
  private String localImageLink;
  /**
   * JsonString means a local score of 2 is sent and received as "local_score": "2" rather than a
   * bare number.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("local_score")
  private Long localScore;
  @com.google.api.client.util.Key("local_team")
  private String localTeam;
  @com.google.api.client.util.Key("matrix_image_link")
  private String matrixImageLink;
  @com.google.api.client.util.Key("shareable_link")
  private String shareableLink;
  /**
   * Kept as the raw JSON string; no date parsing happens in this class, so callers must parse it
   * themselves.
   */
  @com.google.api.client.util.Key("start_date")
  private String startDate;
  @com.google.api.client.util.Key("visitor_image_link")
  private String visitorImageLink;
  /**
   * Quoted like local_score, so a visitor score of 1 appears as "visitor_score": "1".
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key("visitor_score")
  private Long visitorScore;
  @com.google.api.client.util.Key("visitor_team")
  private String visitorTeam;
  /**
   * Returns the stored list reference itself, so changes made to it are seen by this object.
   */
  public java.util.List<ApiMessagesMatchMessagesEventFeedMessage> getEvents() {
    return events;
  }
  /**
   * Stores the given list reference as is; passing null leaves the events key unset.
   */
  public ApiMessagesMatchMessagesMatchResponseMessage setEvents(java.util.List<ApiMessagesMatchMessagesEventFeedMessage> events) {
    this.events = events;
    return this;
  }
  public Long getGameStatus() {
    return gameStatus;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setGameStatus(Long gameStatus) {
    this.gameStatus = gameStatus;
    return this;
  }
  public Long getId() {
    return id;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setId(Long id) {
    this.id = id;
    return this;
  }
  public String getImageLink() {
    return imageLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setImageLink(String imageLink) {
    this.imageLink = imageLink;
    return this;
  }
  public String getImageSize() {
    return imageSize;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setImageSize(String imageSize) {
    this.imageSize = imageSize;
    return this;
  }
  public String getKey() {
    return key;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setKey(String key) {
    this.key = key;
    return this;
  }
  public String getLeagueName() {
    return leagueName;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setLeagueName(String leagueName) {
    this.leagueName = leagueName;
    return this;
  }
  public String getListImageLink() {
    return listImageLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setListImageLink(String listImageLink) {
    this.listImageLink = listImageLink;
    return this;
  }
  public String getLocalImageLink() {
    return localImageLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setLocalImageLink(String localImageLink) {
    this.localImageLink = localImageLink;
    return this;
  }
  public Long getLocalScore() {
    return localScore;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setLocalScore(Long localScore) {
    this.localScore = localScore;
    return this;
  }
  public String getLocalTeam() {
    return localTeam;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setLocalTeam(String localTeam) {
    this.localTeam = localTeam;
    return this;
  }
  public String getMatrixImageLink() {
    return matrixImageLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setMatrixImageLink(String matrixImageLink) {
    this.matrixImageLink = matrixImageLink;
    return this;
  }
  public String getShareableLink() {
    return shareableLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setShareableLink(String shareableLink) {
    this.shareableLink = shareableLink;
    return this;
  }
  public String getStartDate() {
    return startDate;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setStartDate(String startDate) {
    this.startDate = startDate;
    return this;
  }
  public String getVisitorImageLink() {
    return visitorImageLink;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setVisitorImageLink(String visitorImageLink) {
    this.visitorImageLink = visitorImageLink;
    return this;
  }
  public Long getVisitorScore() {
    return visitorScore;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setVisitorScore(Long visitorScore) {
    this.visitorScore = visitorScore;
    return this;
  }
  public String getVisitorTeam() {
    return visitorTeam;
  }
  public ApiMessagesMatchMessagesMatchResponseMessage setVisitorTeam(String visitorTeam) {
    this.visitorTeam = visitorTeam;
    return this;
  }
  /**
   * A name matching a declared JSON key, such as "local_score", sets that field; any other name
   * goes into the GenericJson map of unknown keys.
   */
  @Override
  public ApiMessagesMatchMessagesMatchResponseMessage set(String fieldName, Object value) {
    return (ApiMessagesMatchMessagesMatchResponseMessage) super.set(fieldName, value);
  }
  /**
   * Delegates to GenericJson's clone and casts the result back to this class.
   */
  @Override
  public ApiMessagesMatchMessagesMatchResponseMessage clone() {
    return (ApiMessagesMatchMessagesMatchResponseMessage) super.clone();
  }
  static {
    // keep a reference to the list item class
    com.google.api.client.util.Data.nullOf(ApiMessagesMatchMessagesEventFeedMessage.class);
  }
}
