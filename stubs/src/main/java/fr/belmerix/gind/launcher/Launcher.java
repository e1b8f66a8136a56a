// Stands in for the launcher host: boots and runs the suite on the main configuration, and stops it when the process ends.
package fr.belmerix.gind.launcher;

import fr.belmerix.gind.rio.suite.RIOSuiteBundle;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Launcher {
	private static final Logger LOG = LoggerFactory.getLogger(Launcher.class);

	public static void main(String[] args) throws Exception {
		RIOSuiteBundle bundle = new RIOSuiteBundle();
		bundle.boot(new Configuration(new File(args[0]).toURI().toURL()));
		bundle.run();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				bundle.stop();
			} catch (Exception e) {
				LOG.error("Stop failed", e);
			}
		}));
	}
}
