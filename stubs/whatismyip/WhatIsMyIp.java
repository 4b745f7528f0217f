// Stands in for the whatismyip.com service.
package whatismyip;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class WhatIsMyIp {

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/n09230945.asp", exchange -> {
			byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}

}
