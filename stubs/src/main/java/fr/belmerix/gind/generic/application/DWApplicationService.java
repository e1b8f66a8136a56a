// Stands in for the web application base: serves at / the suite's applications map, on the port of its yml file.
package fr.belmerix.gind.generic.application;

import com.sun.net.httpserver.HttpServer;

import fr.belmerix.gind.launcher.Configuration;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DWApplicationService {
	private static final Logger LOG = LoggerFactory.getLogger(DWApplicationService.class);

	private Configuration conf = null;
	private HttpServer server = null;
	private final DWApplicationContext applicationContext = new DWApplicationContext();

	public abstract String getName();

	// Stand-in for the embedded MongoDB: no database is started.
	public static void startEmbeddedMongDB(boolean start) {
		LOG.info("Embedded MongoDB stand-in, asked to start: " + start);
	}

	public void boot(Configuration conf) {
		this.conf = conf;
	}

	public URL getYmlConfig() throws IOException {
		return new URL(conf.getUrl(), conf.getProperties().getProperty("yml-config"));
	}

	// args: the command, then the yml file
	public void run(String[] args) throws IOException {
		Matcher port = Pattern.compile("port:\\s*(\\d+)").matcher(Files.readString(Path.of(args[1])));
		port.find();
		server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(port.group(1))), 0);
		server.createContext("/", exchange -> {
			byte[] body = applicationContext.getAllWebApplications().toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		LOG.info(getName() + " serves at " + getApplicationUrl());
	}

	public String getApplicationUrl() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public DWApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public void stop() {
		server.stop(0);
	}
}
