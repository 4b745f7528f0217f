/*
 * When the plugin is enabled, it reads the first line of a text page, using the birdip.url system
 * property or the default URL, and prints that line to standard output as the external IP;
 * disabling it only logs a message.
 */
package com.Cyvolia.Hawk3.BirdIP;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BirdIP extends JavaPlugin {

	private static final Logger log = Logger.getLogger("BirdIP");
	private static String URL = "http://automation.whatismyip.com/n09230945.asp";

	/**
	 * The caller owns the returned reader and must close it.
	 */
	public BufferedReader read(String url) throws Exception {
		return new BufferedReader(new InputStreamReader(new URL(url).openStream()));
	}

	public void onEnable() {
		String line = "";
		BufferedReader reader = null;
		int tries = 0;
		// retry up to 5 times, waiting 5 minutes after each I/O failure
		do {
			try {
				// The loop exits as soon as this returns a reader, so a later readLine failure
				// still ends the retries.
				reader = read(System.getProperty("birdip.url", URL));
				line = reader.readLine();
				reader.close();
			} catch (FileNotFoundException fne) {
				System.out
						.println("Could not get external IP! Either What is my ip is down or you have no internet! ");
				tries++;
			} catch (IOException ioe) {
				System.out.println("Got IO Exception, tries = " + (tries + 1));
				System.out.println("Message: " + ioe.getMessage());
				tries++;
				try {
					Thread.sleep(300000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			} catch (Exception exc) {
			}
		} while (reader == null && tries < 5);
		// line stays empty if every try fails, and is null if the page has no lines.
		if ((line != null) && (line.length() > 0)) {
			System.out.println("Your IP is: " + line);
		} else {
			System.out
					.println("Could not get external IP! Either What is my ip is down or you have no internet! ");
		}
	}

	public void onDisable() {
		log.info("BirdIP has been disabled");
	}

}
