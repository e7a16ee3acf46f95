package giftservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the store's gift service (https://service.example/Az/apis/, a server that can't be
 * had), written from its callers V_VideoView and D_MyGift. It listens on 127.0.0.1 port 443; the
 * JVM's hosts file (stubs/hosts) points service.example here. Its TLS key is the JVM's default
 * (javax.net.ssl.keyStore, made by the build for service.example). Gifts are kept in memory per
 * user (the form field "user", the device id).
 * <ul>
 * <li>getCode.php gives the user the next gift of the catalogue under a fresh unique 6-character
 * code, valid for 30 days.</li>
 * <li>getList.php lists the user's gifts in the order given.</li>
 * <li>/Az/images/ serves the catalogue's pictures from stubs/gift-service/images.</li>
 * </ul>
 */
public final class GiftService {

	public static final int PORT = 443;
	static final String BASE = "https://service.example/Az/";
	static final String PLACE = "Workshop, 2nd floor, CentralFestival Chiang Mai";
	static final String[][] CATALOGUE = {
			{ "Discount 10%", "10% off any one item", "gift1.png" },
			{ "Free tote bag", "A Workshop tote bag with any purchase", "gift2.png" },
			{ "Discount 20%", "20% off a purchase of 2,000 baht or more", "gift3.png" },
			{ "Free T-shirt", "A Workshop T-shirt with a purchase of 3,000 baht or more", "gift4.png" } };
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private static HttpServer server;

	private final Map<String, List<JSONObject>> gifts = new HashMap<String, List<JSONObject>>();
	private final Set<String> codes = new HashSet<String>();
	private final SecureRandom random = new SecureRandom();
	private final File images;

	GiftService(File images) {
		this.images = images;
	}

	/**
	 * Starts the service once per JVM. When the port is already taken by the service started from
	 * another class loader, that one keeps serving.
	 */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		final GiftService service = new GiftService(new File("stubs/gift-service/images"));
		HttpsServer https;
		try {
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		} catch (BindException e) {
			return;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		server = https;
		server.createContext("/Az/apis/getCode.php", exchange -> service.answer(exchange, true));
		server.createContext("/Az/apis/getList.php", exchange -> service.answer(exchange, false));
		server.createContext("/Az/images/", service::image);
		server.start();
	}

	private void answer(HttpExchange exchange, boolean newGift) throws IOException {
		String user = form(exchange.getRequestBody()).get("user");
		JSONObject json;
		try {
			json = newGift ? getCode(user) : getList(user);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	synchronized JSONObject getCode(String user) throws JSONException {
		JSONObject answer = new JSONObject();
		if (user == null || user.isEmpty()) {
			return answer.put("result", "No user").put("code", "").put("massage", "").put("date", "")
					.put("image", "").put("location_use", "");
		}
		List<JSONObject> list = gifts.get(user);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			gifts.put(user, list);
		}
		String[] gift = CATALOGUE[list.size() % CATALOGUE.length];
		String code = newCode();
		String image = BASE + "images/" + gift[2];
		Calendar day = Calendar.getInstance();
		String given = day(day);
		day.add(Calendar.DAY_OF_MONTH, 30);
		String expiry = day(day);
		list.add(new JSONObject().put("name", gift[0]).put("detail", gift[1]).put("code", code)
				.put("image", image).put("date", expiry).put("location_use", PLACE)
				.put("date_use", given));
		return answer.put("result", "Success").put("code", code)
				.put("massage", new JSONObject().put("name", gift[0]).put("detail", gift[1])).put("date", expiry)
				.put("image", image).put("location_use", PLACE);
	}

	synchronized JSONObject getList(String user) throws JSONException {
		JSONArray items = new JSONArray();
		if (user == null || user.isEmpty()) {
			return new JSONObject().put("result", "No user").put("item", items);
		}
		List<JSONObject> list = gifts.get(user);
		if (list != null) {
			for (JSONObject item : list) {
				items.put(item);
			}
		}
		return new JSONObject().put("result", "Success").put("item", items);
	}

	private String newCode() {
		String code;
		do {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				builder.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
			}
			code = builder.toString();
		} while (!codes.add(code));
		return code;
	}

	private void image(HttpExchange exchange) throws IOException {
		String name = new File(exchange.getRequestURI().getPath()).getName();
		File file = new File(images, name);
		if (!name.endsWith(".png") || !file.isFile()) {
			send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
	}

	private static String day(Calendar calendar) {
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	private static Map<String, String> form(InputStream body) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
