/*
 * Client for the Scoremat REST service, built on the Google API client library. A Builder fixes
 * the transport, JSON factory and base URL, and each resource accessor such as users() or
 * matches() returns a small object whose methods create one request object per endpoint. Each
 * request object carries the HTTP method, a path relative to the service path, an optional JSON
 * body and the response class, and its Key fields become named parameters. Callers chain the
 * setters and then call execute(), which is what sends the request; nothing here caches requests
 * or results.
 */
package com.appspot.scoremat_app.scoremat;

import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsViewedRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesEventMessagesEventsViewedResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesFriendMessagesUserFollowFriendRequestMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesFriendMessagesUserFollowFriendResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatchMessagesMatchesListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatricesListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesMatrixMessagesMatrixResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesRankingMessagesRankingListResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreBuyMessageScoreBuyRequestMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesScoreBuyMessageScoreBuyResponseMessage;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesSectionMessagesSectionsListResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesForgotPasswordRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserLoginRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserRegisterRequest;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserMessagesUserRegisterResponse;
import com.appspot.scoremat_app.scoremat.model.ApiMessagesUserSearchMessagesUserSearchListResponse;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;

/**
 * Service definition for Scoremat (v1).
 *
 * <p>
 * This is an API to use for the Scoremat platform.
 * </p>
 *
 * <p>
 * The root URL is the service's own unless the system property {@code scoremat.root_url} names
 * another one, such as a server on this machine.
 * </p>
 */
public class Scoremat extends AbstractGoogleJsonClient {

  /** The default encoded root URL of the service. */
  public static final String DEFAULT_ROOT_URL = "https://scoremat-app.appspot.com/_ah/api/";

  /** The default encoded service path of the service. */
  public static final String DEFAULT_SERVICE_PATH = "scoremat/v1/";

  /**
   * Package-private, so instances are made only through Builder.build().
   */
  Scoremat(Builder builder) {
    super(builder);
  }

  /** Events of the logged-in user. */
  public Events events() {
    // A new Events is made on every call; it holds no state besides its link to this client.
    return new Events();
  }

  /**
   * An inner, non-static class, so its requests reach the enclosing client through Scoremat.this.
   */
  public class Events {

    /**
     * Only creates the request object; nothing is sent until execute().
     */
    public List list() throws java.io.IOException {
      return new List();
    }

    /**
     * POST to events/viewed with the given message as the JSON body.
     */
    public Viewed viewed(ApiMessagesEventMessagesEventsViewedRequest content) throws java.io.IOException {
      return new Viewed(content);
    }

    public class List extends ScorematRequest<ApiMessagesEventMessagesEventsListResponse> {
      /**
       * Key maps the Java field to the wire name access_token; a bare Key, as on cursor, uses the
       * field's own name.
       */
      @Key("access_token")
      private String accessToken;
      @Key
      private String cursor;

      protected List() {
        // null content makes this a GET with no body.
        super(Scoremat.this, "GET", "events", null, ApiMessagesEventMessagesEventsListResponse.class);
      }

      /**
       * Setters return this so calls can be chained before execute().
       */
      public List setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }

      /**
       * An opaque paging value, passed through as given.
       */
      public List setCursor(String cursor) {
        this.cursor = cursor;
        return this;
      }
    }

    public class Viewed extends ScorematRequest<ApiMessagesEventMessagesEventsViewedResponse> {
      protected Viewed(ApiMessagesEventMessagesEventsViewedRequest content) {
        super(Scoremat.this, "POST", "events/viewed", content, ApiMessagesEventMessagesEventsViewedResponse.class);
      }
    }
  }

  /** Followed friends. */
  public Friends friends() {
    // A fresh Friends object on every call.
    return new Friends();
  }

  public class Friends {

    /**
     * Builds the follow request around the given message, which becomes the JSON body.
     */
    public Follow follow(ApiMessagesFriendMessagesUserFollowFriendRequestMessage content) throws java.io.IOException {
      return new Follow(content);
    }

    public class Follow extends ScorematRequest<ApiMessagesFriendMessagesUserFollowFriendResponseMessage> {
      protected Follow(ApiMessagesFriendMessagesUserFollowFriendRequestMessage content) {
        // POST to friends/follow; SearchFriendsActivity fills the body with its access token, its
        // own id and the friend's id.
        super(Scoremat.this, "POST", "friends/follow", content, ApiMessagesFriendMessagesUserFollowFriendResponseMessage.class);
      }
    }
  }

  /** Matches, by status, section and page. */
  public Matches matches() {
    // A fresh Matches object on every call.
    return new Matches();
  }

  public class Matches {

    /**
     * Every filter starts unset until its setter is called.
     */
    public List list() throws java.io.IOException {
      return new List();
    }

    public Get get(Long id) throws java.io.IOException {
      return new Get(id);
    }

    public class List extends ScorematRequest<ApiMessagesMatchMessagesMatchesListResponse> {
      @Key
      private Long status;
      /**
       * Sent under the wire name section_id.
       */
      @Key("section_id")
      private Long sectionId;
      @Key
      private String cursor;
      @Key
      private Boolean mockup;

      protected List() {
        super(Scoremat.this, "GET", "matches", null, ApiMessagesMatchMessagesMatchesListResponse.class);
      }

      /**
       * Returns this so the filters can be chained, as in list().setStatus(1L).execute().
       */
      public List setStatus(Long status) {
        this.status = status;
        return this;
      }

      public List setSectionId(Long sectionId) {
        this.sectionId = sectionId;
        return this;
      }

      /**
       * Takes the next cursor saved from an earlier page's response.
       */
      public List setCursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public List setMockup(Boolean mockup) {
        this.mockup = mockup;
        return this;
      }
    }

    public class Get extends ScorematRequest<ApiMessagesMatchMessagesMatchResponseMessage> {
      @Key
      private Long id;

      protected Get(Long id) {
        // The constructor stores id in the Key field named id, the same name as the {id}
        // placeholder in the path, so id 7 fills matches/{id} as matches/7.
        super(Scoremat.this, "GET", "matches/{id}", null, ApiMessagesMatchMessagesMatchResponseMessage.class);
        this.id = id;
      }
    }
  }

  /** The matrices of scores of a match. */
  public Matrices matrices() {
    return new Matrices();
  }

  public class Matrices {

    /**
     * match_id is required here and fills the {match_id} placeholder, e.g. 12 gives
     * matches/12/matrices.
     */
    public List list(Long matchId) throws java.io.IOException {
      return new List(matchId);
    }

    public Get get(Long id) throws java.io.IOException {
      return new Get(id);
    }

    public class List extends ScorematRequest<ApiMessagesMatrixMessagesMatricesListResponse> {
      /**
       * Sent under the wire name match_id, which also names the path placeholder.
       */
      @Key("match_id")
      private Long matchId;
      @Key("access_token")
      private String accessToken;
      @Key
      private Boolean mockup;

      protected List(Long matchId) {
        // GET with no body; the token and the mockup flag are optional extras.
        super(Scoremat.this, "GET", "matches/{match_id}/matrices", null, ApiMessagesMatrixMessagesMatricesListResponse.class);
        this.matchId = matchId;
      }

      public List setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }

      public List setMockup(Boolean mockup) {
        this.mockup = mockup;
        return this;
      }
    }

    public class Get extends ScorematRequest<ApiMessagesMatrixMessagesMatrixResponseMessage> {
      @Key
      private Long id;
      @Key("access_token")
      private String accessToken;

      protected Get(Long id) {
        // matrices/{id} is filled from the argument; the access token is optional.
        super(Scoremat.this, "GET", "matrices/{id}", null, ApiMessagesMatrixMessagesMatrixResponseMessage.class);
        this.id = id;
      }

      public Get setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }
    }
  }

  /** Rankings of players by balance. */
  public Ranking ranking() {
    // A fresh Ranking object on every call.
    return new Ranking();
  }

  public class Ranking {

    public List list() throws java.io.IOException {
      return new List();
    }

    /**
     * GET ranking; the access token, week and kind are strings passed through unchanged.
     */
    public class List extends ScorematRequest<ApiMessagesRankingMessagesRankingListResponseMessage> {
      @Key("access_token")
      private String accessToken;
      @Key
      private String week;
      @Key
      private String kind;

      protected List() {
        super(Scoremat.this, "GET", "ranking", null, ApiMessagesRankingMessagesRankingListResponseMessage.class);
      }

      public List setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }

      public List setWeek(String week) {
        this.week = week;
        return this;
      }

      public List setKind(String kind) {
        this.kind = kind;
        return this;
      }
    }
  }

  /** Bids on scores. */
  public Scores scores() {
    // A fresh Scores object on every call.
    return new Scores();
  }

  public class Scores {

    public Buy buy(ApiMessagesScoreBuyMessageScoreBuyRequestMessage content) throws java.io.IOException {
      return new Buy(content);
    }

    public class Buy extends ScorematRequest<ApiMessagesScoreBuyMessageScoreBuyResponseMessage> {
      protected Buy(ApiMessagesScoreBuyMessageScoreBuyRequestMessage content) {
        // Each buy is a POST to scores/buy with the request message as the body.
        super(Scoremat.this, "POST", "scores/buy", content, ApiMessagesScoreBuyMessageScoreBuyResponseMessage.class);
      }
    }
  }

  /** Sections of matches, by category. */
  public Sections sections() {
    // Lists all sections grouped by category; MenuFragment flattens the categories into its rows.
    return new Sections();
  }

  public class Sections {

    public List list() throws java.io.IOException {
      return new List();
    }

    public class List extends ScorematRequest<ApiMessagesSectionMessagesSectionsListResponse> {
      protected List() {
        // No parameters and no body.
        super(Scoremat.this, "GET", "sections", null, ApiMessagesSectionMessagesSectionsListResponse.class);
      }
    }
  }

  /** Accounts: login, sign-up, forgotten passwords and search. */
  public Users users() {
    // A fresh Users object on every call.
    return new Users();
  }

  public class Users {

    public ForgotPassword forgotPassword(ApiMessagesUserMessagesForgotPasswordRequest content) throws java.io.IOException {
      return new ForgotPassword(content);
    }

    public Login login(ApiMessagesUserMessagesUserLoginRequest content) throws java.io.IOException {
      return new Login(content);
    }

    public Register register(ApiMessagesUserMessagesUserRegisterRequest content) throws java.io.IOException {
      return new Register(content);
    }

    public Search search() throws java.io.IOException {
      return new Search();
    }

    public class ForgotPassword extends ScorematRequest<ApiMessagesUserMessagesForgotPasswordRequest> {
      protected ForgotPassword(ApiMessagesUserMessagesForgotPasswordRequest content) {
        // POST to users/forgot_password; its response is parsed into the same message type as the
        // request.
        super(Scoremat.this, "POST", "users/forgot_password", content, ApiMessagesUserMessagesForgotPasswordRequest.class);
      }
    }

    public class Login extends ScorematRequest<ApiMessagesUserMessagesUserRegisterResponse> {
      protected Login(ApiMessagesUserMessagesUserLoginRequest content) {
        // Login answers with the register response type, which is why LoginActivity and
        // SignUpActivity share one storeLogin.
        super(Scoremat.this, "POST", "users/login", content, ApiMessagesUserMessagesUserRegisterResponse.class);
      }
    }

    public class Register extends ScorematRequest<ApiMessagesUserMessagesUserRegisterResponse> {
      protected Register(ApiMessagesUserMessagesUserRegisterRequest content) {
        // POST to users/register; the answer holds the new user's id and access token.
        super(Scoremat.this, "POST", "users/register", content, ApiMessagesUserMessagesUserRegisterResponse.class);
      }
    }

    public class Search extends ScorematRequest<ApiMessagesUserSearchMessagesUserSearchListResponse> {
      @Key("access_token")
      private String accessToken;
      @Key
      private String username;

      protected Search() {
        // GET users/search, with access_token and username as the wire names of its two fields.
        super(Scoremat.this, "GET", "users/search", null, ApiMessagesUserSearchMessagesUserSearchListResponse.class);
      }

      public Search setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
      }

      /**
       * The name is sent exactly as typed, with no trimming.
       */
      public Search setUsername(String username) {
        this.username = username;
        return this;
      }
    }
  }

  /**
   * Builder for {@link Scoremat}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * @param transport HTTP transport, which should normally be a shared instance
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The root URL is the system property scoremat.root_url when it is set, else
      // DEFAULT_ROOT_URL, and the service path is appended to it; the property is read each time a
      // Builder is constructed.
      super(transport, jsonFactory, System.getProperty("scoremat.root_url", DEFAULT_ROOT_URL),
          DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
    }

    @Override
    public Scoremat build() {
      // Builds a client from this builder's settings; the screens here build a new client for each
      // request.
      return new Scoremat(this);
    }
  }
}
