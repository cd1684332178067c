// Stands in for the game's ad service, the address c_AdManager.m_dataURL names (its cloud config
// and the cross-promotion icons): a plain HTTP server on 127.0.0.1 (a free port) that serves the
// files of one folder by name (stubs/adserver/), 404 for anything else. Play and the tests start
// it and put its address in the system property sweets.adServer, which BBHttpRequest reads.
package com.valritor.sweets;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

class AdServerStandIn {

	// Starts serving folder's files; returns the server's address ("http://127.0.0.1:PORT/").
	static String Start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
			byte[] body = file.isFile() && folder.equals(file.getParentFile()) ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
