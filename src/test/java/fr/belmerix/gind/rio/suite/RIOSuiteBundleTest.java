/*
 * Boots one RIOSuiteBundle from the classpath files under /suite/ and then follows it through
 * ordered steps: which services start, in what order and with which configuration; the
 * applications' HTTP answers after run; how user folders dropped in target/listener are published
 * or refused; and what stop leaves behind. All tests share the static suite and LOG and depend on
 * the steps before them, so the Order values must be kept. The checks search LOG for the lines
 * that the services, applications and loaders log.
 */
package fr.belmerix.gind.rio.suite;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;
import fr.belmerix.gind.event.broker.EventBrokerWebService;
import fr.belmerix.gind.governance.GovernanceWebService;
import fr.belmerix.gind.launcher.Configuration;
import fr.belmerix.gind.monitoring.server.MonitoringWebService;
import fr.belmerix.gind.storage.mongodb.EventStorageWebService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.TeeOutputStream;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The tests follow the suite's life in order.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RIOSuiteBundleTest {
	/**
	 * Gets a copy of everything written to System.err from boot on and is never cleared, so later
	 * tests also see the lines of earlier ones.
	 */
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	private static final RIOSuiteBundle suite = new RIOSuiteBundle();

	@BeforeAll
	static void boot() throws Exception {
		// Must come before suite.boot so the start lines are caught; the tee still prints to the
		// console, and autoflush pushes each line out before a test reads LOG.
		System.setErr(new PrintStream(new TeeOutputStream(System.err, LOG), true));
		// Clearing both folders keeps files left by an earlier run from being published again or
		// from letting the check on face.png pass on an old copy.
		FileUtils.deleteDirectory(new File("target/listener"));
		FileUtils.deleteDirectory(new File(Configuration.RESOURCES_FOLDER));
		// Has to be set before boot: the broker must log {origin=override} while the governance
		// keeps {origin=file} from config.properties.
		suite.setSpecificConfigurationOfSubComponents("conf-event-broker", configuration("override.properties"));
		suite.boot(configuration("config.properties"));
	}

	@Test
	@Order(1)
	void bootStartsTheNamedServicesByGroupWithTheirConfiguration() {
		List<Class<?>> started = suite.getWebservices().stream().map(Object::getClass).collect(Collectors.toList());
		assertEquals(EventStorageWebService.class, started.get(0));
		// Index 0 must be the storage service, indexes 1 and 2 may hold the governance and the
		// broker in either order, and the rest must be exactly the monitoring service, so four
		// services in all.
		assertEquals(Set.of(GovernanceWebService.class, EventBrokerWebService.class), Set.copyOf(started.subList(1, 3)));
		assertEquals(List.of(MonitoringWebService.class), started.subList(3, started.size()));
		assertTrue(LOG.toString().contains("Embedded MongoDB stand-in, asked to start: true"));
		assertTrue(LOG.toString().contains("GovernanceWebService started with {origin=file}"));
		assertTrue(LOG.toString().contains("EventBrokerWebService started with {origin=override}"));
	}

	@Test
	@Order(2)
	void runServesEachApplicationWithTheAddressesOfAll() throws Exception {
		suite.run();
		JSONObject all = get(suite.getRIOGA().getApplicationUrl());
		assertEquals(Set.of("r-ioga", "r-ioda", "r-iosepe", "r-ioplay", "r-iosemit"), all.keySet());
		for (String name : all.keySet()) {
			// Every application must answer with the very same map as r-ioga, which shows that
			// each one was given the addresses of all five.
			assertEquals(all.toString(), get(all.getJSONObject(name).getString("address")).toString());
		}
	}

	@Test
	@Order(3)
	void aUserFolderDroppedInTheListenerIsPublished() throws Exception {
		FileUtils.writeStringToFile(new File("target/listener/tess/tess.xml"),
				"<node xmlns:s=\"http://fr.belmerix.gind/system\"><id>t-1</id><type>s:User</type><name>Tess</name></node>", UTF_8);
		FileUtils.writeStringToFile(new File("target/listener/tess/face.png"), "png", UTF_8);
		// Folders are handed to the loaders asynchronously, so the test polls for the log line
		// instead of checking once.
		assertTrue(waitFor(() -> LOG.toString().contains("User added: Tess")));
		// The expected folder user_t_1 matches the id t-1 with its hyphen turned into an
		// underscore.
		assertTrue(new File(Configuration.RESOURCES_FOLDER, "users/user_t_1/pictures/face.png").exists());
		assertTrue(LOG.toString().contains("Connected_To from t-1 to collaboration_t-1"));
	}

	@Test
	@Order(4)
	void publishingNeedsAUserFileAndAGovernance() throws Exception {
		// This folder holds a picture but no user XML.
		FileUtils.writeStringToFile(new File("target/listener/nobody/lost.png"), "png", UTF_8);
		assertTrue(waitFor(() -> LOG.toString().contains("File in user directory not found: ./target/listener/nobody")));
		assertTrue(FileUtils.listFiles(new File(Configuration.RESOURCES_FOLDER), null, true).stream().noneMatch(f -> f.getName().equals("lost.png")));
		// Pins the exception type: a new PublishUserLoader configured from ws.properties fails
		// with a NullPointerException.
		assertThrows(NullPointerException.class, () -> new PublishUserLoader().setConfiguration(configuration("ws.properties")));
	}

	@Test
	@Order(5)
	void stopStopsTheServicesInStartOrderThenTheApplications() throws Exception {
		// The map is read before stop because afterwards no application answers.
		JSONObject all = get(suite.getRIOGA().getApplicationUrl());
		suite.stop();
		// Starting at -1 also makes each at > previous check fail if a "stopped" line is missing,
		// since indexOf then gives -1; getWebservices keeps the start order seen in the first
		// test.
		int previous = -1;
		for (SPIWebServicePrimitives ws : suite.getWebservices()) {
			int at = LOG.toString().indexOf(ws.getClass().getSimpleName() + " stopped");
			assertTrue(at > previous);
			previous = at;
		}
		for (String name : all.keySet()) {
			// Once the servers are stopped, each call fails with a connection error, which is an
			// IOException.
			assertThrows(IOException.class, () -> get(all.getJSONObject(name).getString("address")));
		}
	}

	private static Configuration configuration(String name) throws IOException {
		// A missing resource gives a null URL, which makes the Configuration constructor throw on
		// url.openStream.
		return new Configuration(RIOSuiteBundleTest.class.getResource("/suite/" + name));
	}

	private static JSONObject get(String url) throws IOException {
		return new JSONObject(IOUtils.toString(new URL(url), UTF_8));
	}

	/**
	 * Tries up to 100 times, 100 ms apart (about ten seconds), and checks once more at the end, so
	 * a condition that turns true during the last sleep still counts.
	 */
	private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}
}
