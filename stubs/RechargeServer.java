// Stand-in for the recharge server, which can't be had here: it answers only the login request
// that LoginActivity sends, checking mobile number and PIN against stubs/users.csv
// (mobile,pin,type,name a line). Run from the project's root: java stubs/RechargeServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class RechargeServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 2953;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SmsRechargeRequest", RechargeServer::smsRechargeRequest);
		server.start();
		System.out.println("RechargeServer listening on 127.0.0.1:" + port);
	}

	static void smsRechargeRequest(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String mobile = query.get("Mob");
		String message = query.getOrDefault("message", "");
		String reply;
		if (!"GET".equals(exchange.getRequestMethod()) || mobile == null || !message.startsWith("Auth ")) {
			reply = "Error,Unknown request";
		} else {
			reply = authenticate(mobile, message.substring("Auth ".length()));
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String authenticate(String mobile, String pin) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs", "users.csv"), StandardCharsets.UTF_8)) {
			String[] user = line.split(",");
			if (user.length == 4 && user[0].equals(mobile) && user[1].equals(pin)) {
				return "True," + user[2] + "," + user[3];
			}
		}
		return "False,Invalid Mobile Number or PIN";
	}
}
