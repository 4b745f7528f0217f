/*
 * Tests the BirdIP plugin by pointing it at a local HTTP server and checking what onEnable prints
 * to System.out and what onDisable logs through the "BirdIP" logger.
 */
package com.Cyvolia.Hawk3.BirdIP;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Test;

import whatismyip.WhatIsMyIp;

public class BirdIPTest {

	private String enable(String page) throws Exception {
		// Port 0 lets the system pick a free port, so each call starts its own server and the URL
		// is built from the port actually bound.
		System.setProperty("birdip.url", "http://127.0.0.1:" + WhatIsMyIp.start(0).getAddress().getPort() + page);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(out));
		new BirdIP().onEnable();
		System.setOut(original);
		return out.toString();
	}

	@Test
	public void enablePrintsIp() throws Exception {
		// The server answers with the caller's address, which is the loopback address for this
		// local request.
		assertTrue(enable("/n09230945.asp").contains("Your IP is: 127.0.0.1"));
	}

	@Test
	public void enableReportsMissingPage() throws Exception {
		// No context is registered for this path, so the server answers with a 404.
		assertTrue(enable("/missing").contains("Could not get external IP!"));
	}

	@Test
	public void disableLogs() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
		Logger.getLogger("BirdIP").addHandler(handler);
		new BirdIP().onDisable();
		// StreamHandler buffers its output, so the text reaches the stream only after flush.
		handler.flush();
		assertTrue(out.toString().contains("BirdIP has been disabled"));
	}

}
