// Stands in for the launcher's configuration: the properties of a file named by its URL.
package fr.belmerix.gind.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class Configuration {
	public static String RESOURCES_FOLDER = "./target/resources";

	private final URL url;
	private final Properties properties = new Properties();

	public Configuration(URL url) throws IOException {
		this.url = url;
		try (InputStream in = url.openStream()) {
			properties.load(in);
		}
	}

	public URL getUrl() {
		return url;
	}

	public Properties getProperties() {
		return properties;
	}
}
