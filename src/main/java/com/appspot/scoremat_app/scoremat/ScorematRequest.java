package com.appspot.scoremat_app.scoremat;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * Scoremat API Client Library.
 *
 * <p>
 * This is an API to use for the Scoremat platform.
 * </p>
 *
 *
 * @param <T> the type of the response object
 */
public abstract class ScorematRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL. If it starts with a "/"
   *        the base path from the base URL will be stripped out. The URI template can also be a
   *        full URL. URI template expansion is done using
   *        {@link com.google.api.client.http.UriTemplate#expand(String, String, Object, boolean)}
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public ScorematRequest(Scoremat client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /** API key. */
  @Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /** Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public ScorematRequest<T> setAlt(String alt) {
    // Each @Key field is expanded into the request URL under its key name, and a null field leaves
    // that parameter out.
    this.alt = alt;
    // Returning this lets calls be chained, as in setFields(...).setPrettyPrint(false).
    return this;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public ScorematRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key.
   */
  public String getKey() {
    return key;
  }

  /** API key. */
  public ScorematRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public ScorematRequest<T> setOauthToken(String oauthToken) {
    // Sent under the name given in @Key, oauth_token, not under the field name oauthToken.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public ScorematRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // Boxed Boolean, so null omits the parameter while false is sent explicitly.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. */
  public ScorematRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public ScorematRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final Scoremat getAbstractGoogleClient() {
    // The constructor only accepts a Scoremat, so the stored client is always one and this cast
    // cannot fail; final stops subclasses from changing that.
    return (Scoremat) super.getAbstractGoogleClient();
  }

  @Override
  public ScorematRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // The superclass returns this same request, and the cast only narrows the type so chained
    // calls keep the ScorematRequest setters.
    return (ScorematRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public ScorematRequest<T> setRequestHeaders(HttpHeaders headers) {
    // Same narrowing cast as setDisableGZipContent, for chaining.
    return (ScorematRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public ScorematRequest<T> set(String parameterName, Object value) {
    // Names matching an @Key field set that field, and other names are kept as extra parameters
    // alongside them.
    return (ScorematRequest<T>) super.set(parameterName, value);
  }
}
