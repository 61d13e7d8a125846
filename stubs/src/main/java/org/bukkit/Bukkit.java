// Stand-in for the game server, not the real one.
package org.bukkit;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class Bukkit {
	static Server server;
	private static final Logger logger = Logger.getAnonymousLogger();

	static {
		logger.setUseParentHandlers(false);
		// Log records land in the server's printed text, not a console or log file.
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				server.print("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}
			public void flush() {}
			public void close() {}
		});
	}

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return logger;
	}
}
