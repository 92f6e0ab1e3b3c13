/*
 * Starts a loopback HTTP server with two entries, points WSClient at it through ws.url, and checks
 * each value, with an empty string for an unknown key.
 */
package com.tallavel.generation.webservice;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

public class WSClientTest {
	@Test
	public void asksTheServiceForEachKey() throws Exception {
		// Binding port 0 picks a free port, and closing the socket releases it for the server.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		//stubs/WSServer在默认包里，只能用反射启动
		Class.forName("WSServer").getMethod("main", String[].class)
				.invoke(null, (Object) new String[] { String.valueOf(port), "1233@24345=培训", "a b=c&d" });
		System.setProperty("ws.url", "http://127.0.0.1:" + port + "/ws");

		WSClient ws = new WSClient();
		assertEquals("培训", ws.getServiceValue("1233@24345"));
		// A key with a space and a value with & check that both survive the query round trip.
		assertEquals("c&d", ws.getServiceValue("a b"));
		// The server answers an unknown key with an empty body.
		assertEquals("", ws.getServiceValue("missing"));
	}
}
