package com.app.scoremat.stub;

import com.appspot.scoremat_app.scoremat.model.*;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonString;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Key;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Scoremat game server, which is not rebuilt here. A small HTTP server on this
 * machine answers each path that the app's client (com.appspot.scoremat_app.scoremat.Scoremat)
 * calls, with JSON in the model classes' wire names. Its state is loaded from
 * stubs/scoremat-data.json and changed by writes; errors come as {"error":{"code","message"}}.
 */
public class ScorematStubServer {
	static final String BASE = "/_ah/api/scoremat/v1/";
	static final int PAGE = 4;
	static final JsonFactory JSON = new GsonFactory();

	/** A player account as the data file holds it. */
	public static class User extends GenericJson {
		@Key @JsonString public Long id;
		@Key public String username, password, email, token;
		@Key @JsonString public Long balance;
		@Key @JsonString public List<Long> following = new ArrayList<Long>();
	}

	/** The whole state. Matches carry "mockup" and "section_id", events "user_id", as extra keys. */
	public static class Data extends GenericJson {
		@Key public List<User> users;
		@Key public List<ApiMessagesMatchMessagesMatchResponseMessage> matches;
		@Key public List<ApiMessagesMatrixMessagesMatrixResponseMessage> matrices;
		@Key public List<ApiMessagesEventMessagesEventResponseMessage> events;
		@Key public List<ApiMessagesSectionMessagesCategoryResponse> sections;
	}

	static class Failure extends Exception {
		final int code;

		Failure(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	final HttpServer server;
	public final Data data;
	/** Every request as "METHOD path?query", in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public ScorematStubServer(File dataFile, int port) throws IOException {
		data = JSON.createJsonParser(new FileInputStream(dataFile)).parseAndClose(Data.class);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(BASE, this::handle);
		server.start();
	}

	/** Starts on a free loopback port with the shipped data and points the app's client at it. */
	public static ScorematStubServer start() throws IOException {
		ScorematStubServer stub = new ScorematStubServer(new File("stubs/scoremat-data.json"), 0);
		System.setProperty("scoremat.root_url", "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/_ah/api/");
		return stub;
	}

	public void stop() {
		server.stop(0);
	}

	synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(BASE.length());
		String rawQuery = exchange.getRequestURI().getRawQuery();
		requests.add(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		InputStream in = exchange.getRequestBody();
		if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		}
		int code = 200;
		String body;
		try {
			body = JSON.toString(route(path.split("/"), query, in));
		} catch (Failure f) {
			code = f.code;
			body = "{\"error\":{\"code\":" + code + ",\"message\":" + JSON.toString(f.getMessage()) + "}}";
		} catch (RuntimeException e) {
			code = 400;
			body = "{\"error\":{\"code\":400,\"message\":" + JSON.toString("Bad request: " + e) + "}}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	Object route(String[] p, Map<String, String> q, InputStream in) throws IOException, Failure {
		switch (p[0]) {
		case "matches":
			if (p.length == 1) return listMatches(q);
			if (p.length == 2) return match(Long.parseLong(p[1]));
			return listMatrices(Long.parseLong(p[1]));
		case "matrices":
			return matrix(Long.parseLong(p[1]));
		case "scores":
			return buy(JSON.createJsonParser(in).parseAndClose(ApiMessagesScoreBuyMessageScoreBuyRequestMessage.class));
		case "events":
			if (p.length == 1) return events(q);
			return viewed(JSON.createJsonParser(in).parseAndClose(ApiMessagesEventMessagesEventsViewedRequest.class));
		case "ranking":
			return ranking(q);
		case "sections":
			return new ApiMessagesSectionMessagesSectionsListResponse().setItems(data.sections);
		case "friends":
			return follow(JSON.createJsonParser(in).parseAndClose(ApiMessagesFriendMessagesUserFollowFriendRequestMessage.class));
		case "users":
			if (p[1].equals("search")) return search(q);
			if (p[1].equals("login")) return login(JSON.createJsonParser(in).parseAndClose(ApiMessagesUserMessagesUserLoginRequest.class));
			if (p[1].equals("register")) return register(JSON.createJsonParser(in).parseAndClose(ApiMessagesUserMessagesUserRegisterRequest.class));
			return forgotPassword(JSON.createJsonParser(in).parseAndClose(ApiMessagesUserMessagesForgotPasswordRequest.class));
		}
		throw new Failure(404, "Unknown path " + p[0]);
	}

	ApiMessagesMatchMessagesMatchesListResponse listMatches(Map<String, String> q) {
		boolean mockup = "true".equals(q.get("mockup"));
		List<ApiMessagesMatchMessagesMatchResponseMessage> found = new ArrayList<ApiMessagesMatchMessagesMatchResponseMessage>();
		for (ApiMessagesMatchMessagesMatchResponseMessage m : data.matches) {
			if (Boolean.TRUE.equals(m.get("mockup")) == mockup
					&& (!q.containsKey("status") || q.get("status").equals("" + m.getGameStatus()))
					&& (!q.containsKey("section_id") || q.get("section_id").equals("" + m.get("section_id")))) {
				found.add(m);
			}
		}
		int from = q.containsKey("cursor") ? Integer.parseInt(q.get("cursor")) : 0;
		int to = Math.min(found.size(), from + PAGE);
		return new ApiMessagesMatchMessagesMatchesListResponse().setItems(found.subList(from, to))
				.setNextCursor(to < found.size() ? "" + to : null);
	}

	ApiMessagesMatchMessagesMatchResponseMessage match(long id) throws Failure {
		for (ApiMessagesMatchMessagesMatchResponseMessage m : data.matches) {
			if (m.getId() == id) return m;
		}
		throw new Failure(404, "Match not found");
	}

	/** The match's matrices in data order; the first one is its base matrix. */
	ApiMessagesMatrixMessagesMatricesListResponse listMatrices(long matchId) {
		List<ApiMessagesMatrixMessagesMatrixResponseMessage> found = new ArrayList<ApiMessagesMatrixMessagesMatrixResponseMessage>();
		for (ApiMessagesMatrixMessagesMatrixResponseMessage m : data.matrices) {
			if (m.getMatchId() == matchId) found.add(m);
		}
		return new ApiMessagesMatrixMessagesMatricesListResponse().setItems(found).setBaseMatrixIndex(0L);
	}

	ApiMessagesMatrixMessagesMatrixResponseMessage matrix(long id) throws Failure {
		for (ApiMessagesMatrixMessagesMatrixResponseMessage m : data.matrices) {
			if (m.getId() == id) return m;
		}
		throw new Failure(404, "Matrix not found");
	}

	/** A bid raises the score's price and the matrix total by one and makes the caller top bidder. */
	ApiMessagesScoreBuyMessageScoreBuyResponseMessage buy(ApiMessagesScoreBuyMessageScoreBuyRequestMessage req) throws Failure {
		User user = caller(req.getAccessToken(), req.getUserId());
		ApiMessagesMatrixMessagesMatrixResponseMessage matrix = matrix(req.getMatrixId());
		for (ApiMessagesScoreMessagesScoreResponseMessage score : matrix.getScores()) {
			if (score.getId().equals(req.getScoreId())) {
				if (score.getStatus() == 2) throw new Failure(400, "This score is closed");
				score.setPrice(score.getPrice() + 1).setTopBidderUserId(user.id)
						.setTopBidder(new ApiMessagesGamerMessagesPublicGamerResponseMessage().setId(user.id).setUsername(user.username));
				matrix.setTotalPrice(matrix.getTotalPrice() + 1);
				return new ApiMessagesScoreBuyMessageScoreBuyResponseMessage().setScore(score).setMatrix(matrix)
						.setGamer(new ApiMessagesGamerMessagesGamerResponseMessage().setId(user.id).setBalanceAmount(user.balance));
			}
		}
		throw new Failure(404, "Score not found");
	}

	ApiMessagesEventMessagesEventsListResponse events(Map<String, String> q) throws Failure {
		User user = caller(q.get("access_token"), null);
		List<ApiMessagesEventMessagesEventResponseMessage> found = new ArrayList<ApiMessagesEventMessagesEventResponseMessage>();
		for (ApiMessagesEventMessagesEventResponseMessage e : data.events) {
			if (("" + user.id).equals("" + e.get("user_id"))) found.add(e);
		}
		int from = q.containsKey("cursor") ? Integer.parseInt(q.get("cursor")) : 0;
		int to = Math.min(found.size(), from + PAGE);
		return new ApiMessagesEventMessagesEventsListResponse().setItems(found.subList(from, to))
				.setNextCursor(to < found.size() ? "" + to : null);
	}

	ApiMessagesEventMessagesEventsViewedResponse viewed(ApiMessagesEventMessagesEventsViewedRequest req) throws Failure {
		caller(req.getAccessToken(), req.getUserId());
		List<Long> modified = new ArrayList<Long>();
		for (ApiMessagesEventMessagesEventResponseMessage e : data.events) {
			if (req.getViewedIds().contains(e.getId()) && !Boolean.TRUE.equals(e.getViewed())) {
				e.setViewed(true);
				modified.add(e.getId());
			}
		}
		return new ApiMessagesEventMessagesEventsViewedResponse().setModifiedIds(modified);
	}

	/** Players by balance: the top ten, and with a caller the places just above and below them. */
	ApiMessagesRankingMessagesRankingListResponseMessage ranking(Map<String, String> q) throws Failure {
		String token = q.get("access_token");
		User me = token == null || token.equals("") ? null : caller(token, null);
		List<User> users = new ArrayList<User>();
		for (User u : data.users) {
			if (!"friends".equals(q.get("kind")) || u == me || (me != null && me.following.contains(u.id))) users.add(u);
		}
		users.sort(Comparator.comparing((User u) -> u.balance).reversed());
		List<ApiMessagesRankingMessagesRankingResponseMessage> all = new ArrayList<ApiMessagesRankingMessagesRankingResponseMessage>();
		for (User u : users) {
			all.add(new ApiMessagesRankingMessagesRankingResponseMessage().setPosition((long) all.size() + 1)
					.setUserId(u.id).setUsername(u.username).setAmount(u.balance));
		}
		ApiMessagesRankingMessagesRankingListResponseMessage response = new ApiMessagesRankingMessagesRankingListResponseMessage()
				.setTop(all.subList(0, Math.min(10, all.size())));
		int mine = users.indexOf(me);
		if (mine >= 0) {
			response.setNear(all.subList(Math.max(0, mine - 1), Math.min(all.size(), mine + 2)));
		}
		return response;
	}

	ApiMessagesUserSearchMessagesUserSearchListResponse search(Map<String, String> q) throws Failure {
		User me = caller(q.get("access_token"), null);
		String name = q.containsKey("username") ? q.get("username").toLowerCase() : "";
		List<ApiMessagesUserSearchMessagesUserSearchResponse> found = new ArrayList<ApiMessagesUserSearchMessagesUserSearchResponse>();
		for (User u : data.users) {
			if (u != me && u.username.toLowerCase().contains(name)) {
				found.add(new ApiMessagesUserSearchMessagesUserSearchResponse().setId(u.id).setUsername(u.username)
						.setBalance(u.balance).setFollowing(me.following.contains(u.id)));
			}
		}
		return new ApiMessagesUserSearchMessagesUserSearchListResponse().setItems(found);
	}

	ApiMessagesFriendMessagesUserFollowFriendResponseMessage follow(ApiMessagesFriendMessagesUserFollowFriendRequestMessage req) throws Failure {
		User me = caller(req.getAccessToken(), req.getUserId());
		for (User u : data.users) {
			if (u.id.equals(req.getFriendUserId())) {
				if (!me.following.contains(u.id)) me.following.add(u.id);
				return new ApiMessagesFriendMessagesUserFollowFriendResponseMessage().setFriendUserId(u.id)
						.setFromUser(userResponse(me)).setFriendUser(userResponse(u));
			}
		}
		throw new Failure(404, "User not found");
	}

	ApiMessagesUserMessagesUserRegisterResponse login(ApiMessagesUserMessagesUserLoginRequest req) throws Failure {
		if (empty(req.getUsername()) || empty(req.getPassword())) throw new Failure(400, "User name and password are required");
		for (User u : data.users) {
			if (u.username.equalsIgnoreCase(req.getUsername()) && u.password.equals(req.getPassword())) return session(u);
		}
		throw new Failure(403, "Wrong user name or password");
	}

	ApiMessagesUserMessagesUserRegisterResponse register(ApiMessagesUserMessagesUserRegisterRequest req) throws Failure {
		if (empty(req.getUsername()) || empty(req.getEmail()) || empty(req.getPassword())) {
			throw new Failure(400, "User name, e-mail and password are required");
		}
		long id = 0;
		for (User u : data.users) {
			if (u.username.equalsIgnoreCase(req.getUsername())) throw new Failure(409, "That user name is already taken");
			id = Math.max(id, u.id);
		}
		User user = new User();
		user.id = id + 1;
		user.username = req.getUsername();
		user.email = req.getEmail();
		user.password = req.getPassword();
		user.balance = 1000L;
		data.users.add(user);
		return session(user);
	}

	ApiMessagesUserMessagesForgotPasswordRequest forgotPassword(ApiMessagesUserMessagesForgotPasswordRequest req) throws Failure {
		for (User u : data.users) {
			if (u.username.equalsIgnoreCase("" + req.getUsername())) return req;
		}
		throw new Failure(404, "There is no user with that name");
	}

	/** Issues a new access token for the user. */
	ApiMessagesUserMessagesUserRegisterResponse session(User user) {
		user.token = UUID.randomUUID().toString();
		return new ApiMessagesUserMessagesUserRegisterResponse().setId(user.id).setGamerId(user.id).setUser(userResponse(user))
				.setAccessToken(new ApiMessagesUserMessagesAccessTokenMessage().setAccessToken(user.token).setTokenType("Bearer"));
	}

	/** The user holding this token; with a user id, that user must be the same one. */
	User caller(String token, Long userId) throws Failure {
		for (User u : data.users) {
			if (token != null && token.equals(u.token) && (userId == null || userId.equals(u.id))) return u;
		}
		throw new Failure(403, "Invalid access token");
	}

	static ApiMessagesUserMessagesUserResponse userResponse(User u) {
		return new ApiMessagesUserMessagesUserResponse().setId(u.id).setUsername(u.username).setBalance(u.balance);
	}

	static boolean empty(String s) {
		return s == null || s.equals("");
	}
}
