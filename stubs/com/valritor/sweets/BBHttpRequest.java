// Stands in for the native part of Monkey X's HTTP request on Android (what c_HttpRequest wraps):
// Open/Send run the request through java.net.HttpURLConnection on a BBThread; c_HttpRequest polls
// IsRunning() from bb_asyncevent's update and then reads Status() and ResponseText(). Status is -1
// when no response came (no network, unknown host). When the system property sweets.adServer is
// set (e.g. "http://127.0.0.1:PORT/", where Play starts AdServerStandIn), it takes the place of
// the game's ad address (c_AdManager.m_dataURL) at the start of a URL; the runtime's
// OpenInputStream does the same for the ad icons.
package com.valritor.sweets;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class BBHttpRequest extends BBThread {

	private String _req = "GET";
	private String _url = "";
	private int _status = -1;
	private String _response = "";

	void Open(String req, String url) {
		_req = req;
		_url = AdServer(url);
	}

	// url with the ad address at its start put where sweets.adServer says (url itself if unset).
	static String AdServer(String url) {
		String server = System.getProperty("sweets.adServer");
		if (server != null && c_AdManager.m_dataURL != null && url.startsWith(c_AdManager.m_dataURL)) {
			url = server + url.substring(c_AdManager.m_dataURL.length());
		}
		return url;
	}

	void Send() {
		Start();
	}

	int Status() {
		return _status;
	}

	String ResponseText() {
		return _response;
	}

	@Override
	public void Run__UNSAFE__() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(_url).openConnection();
			conn.setRequestMethod(_req);
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			_response = in == null ? "" : BBGame.readAll(in);
			_status = status;
			conn.disconnect();
		} catch (IOException e) {
			_status = -1;
		}
	}
}
