/*
 * Starts a suite of services in a fixed order and stops them again: boot() optionally starts an
 * embedded MongoDB, then starts backend web services chosen by keys in the main configuration,
 * then boots five application services, each from its own config file. run() launches those five
 * applications, records each one's address in a shared JSON object and hands that object to every
 * application context. It then starts a directory listener on its own thread and opens a browser
 * on the first application. Overrides must be registered before boot(), boot() must precede run(),
 * and stop() undoes both.
 */
package fr.belmerix.gind.rio.suite;

import fr.belmerix.gind.campaign.manager.server.CampaignManagerWebService;
import fr.belmerix.gind.commons.utils.io.DirectoryListener;
import fr.belmerix.gind.commons.utils.ws.LocalRegistry;
import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;
import fr.belmerix.gind.event.broker.EventBrokerWebService;
import fr.belmerix.gind.event.producer.simulator.EventProducersSimulatorManagerWebService;
import fr.belmerix.gind.generic.application.DWApplicationService;
import fr.belmerix.gind.governance.GovernanceWebService;
import fr.belmerix.gind.h2gis.gis.H2GISGisWebService;
import fr.belmerix.gind.humantask.HumantaskWebService;
import fr.belmerix.gind.io.interpretation.engine.InterpretationEngineContainer;
import fr.belmerix.gind.launcher.Configuration;
import fr.belmerix.gind.monitoring.detection.DetectionWebService;
import fr.belmerix.gind.monitoring.server.MonitoringWebService;
import fr.belmerix.gind.osm.gis.OSMGisWebService;
import fr.belmerix.gind.r.ioda.RIODAService;
import fr.belmerix.gind.r.ioga.RIOGAService;
import fr.belmerix.gind.r.ioplay.RIOPLAYService;
import fr.belmerix.gind.r.iosemit.RIOSEMITService;
import fr.belmerix.gind.r.iosepe.RIOSEPEService;
import fr.belmerix.gind.storage.mongodb.EventStorageWebService;
import fr.belmerix.gind.workflow.engine.WSContainer;

import java.awt.Desktop;
import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RIOSuiteBundle {
	private Logger LOG = LoggerFactory.getLogger(RIOSuiteBundle.class.getName());

	private Configuration conf = null;

	/**
	 * Backend services in the order they were started; stop() walks this list to shut them down.
	 */
	protected List<SPIWebServicePrimitives> webservices = new ArrayList<SPIWebServicePrimitives>();
	/**
	 * Per-key configuration overrides, keyed by the same property names used in
	 * startBackendWebServices (for example "conf-event-broker").
	 */
	protected Map<String, Configuration> mapConfigSubComps = new HashMap<String, Configuration>();

	private JSONObject allWebApplications = new JSONObject();

	private RIOGAService rioga = null;
	private RIODAService rioda = null;
	private RIOSEPEService riosepe = null;
	private RIOPLAYService rioplay = null;
	private RIOSEMITService riosemit = null;

	protected DirectoryListener directoryListener = null;
	private ExecutorService listenerService = null;

	public String getName() {
		return "r-iosuite";
	}

	/**
	 * Keeps conf for later use by startBackendWebServices() and run(), so it must be called before
	 * either of them.
	 */
	public void boot(Configuration conf) throws Exception {
		this.conf = conf;
		// Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes" or
		// "1" leaves MongoDB not started.
		if (this.conf.getProperties().get("mongodb-database-embedded") != null && Boolean.valueOf((String) this.conf.getProperties().get("mongodb-database-embedded"))) {
			LOG.info("Start embedded mongoDB");
			DWApplicationService.startEmbeddedMongDB(true);
		}

		// start web services
		startBackendWebServices();

		// RIO GA Service

		rioga = new RIOGAService();
		Configuration riogaConf = null;
		// The relative path is resolved against the working directory. A file found there wins;
		// otherwise the same path is loaded as a classpath resource.
		File riogaConfFile = new File("../conf/generated/r-ioga/conf/config.properties");
		if (riogaConfFile.exists()) {
			riogaConf = new Configuration(riogaConfFile.toURI().toURL());
		} else {
			riogaConf = new Configuration(
					Thread.currentThread().getContextClassLoader().getResource("conf/generated/r-ioga/conf/config.properties"));
		}
		// Each application service boots after every backend web service has been started and
		// registered.
		rioga.boot(riogaConf);

		// RIO DA Service

		rioda = new RIODAService();
		Configuration riodaConf = null;
		// Same lookup as for r-ioga: a file next to the working directory first, then the
		// classpath copy.
		File riodaConfFile = new File("../conf/generated/r-ioda/conf/config.properties");
		if (riodaConfFile.exists()) {
			riodaConf = new Configuration(riodaConfFile.toURI().toURL());
		} else {
			riodaConf = new Configuration(
					Thread.currentThread().getContextClassLoader().getResource("conf/generated/r-ioda/conf/config.properties"));
		}
		rioda.boot(riodaConf);

		// RIO SEPE Service

		riosepe = new RIOSEPEService();
		Configuration riosepeConf = null;
		File riosepeConfFile = new File("../conf/generated/r-iosepe/conf/config.properties");
		if (riosepeConfFile.exists()) {
			riosepeConf = new Configuration(riosepeConfFile.toURI().toURL());
		} else {
			riosepeConf = new Configuration(
					Thread.currentThread().getContextClassLoader().getResource("conf/generated/r-iosepe/conf/config.properties"));
		}
		riosepe.boot(riosepeConf);

		// RIO PLAY Service

		rioplay = new RIOPLAYService();
		Configuration rioplayConf = null;
		File rioplayConfFile = new File("../conf/generated/r-ioplay/conf/config.properties");
		if (rioplayConfFile.exists()) {
			rioplayConf = new Configuration(rioplayConfFile.toURI().toURL());
		} else {
			rioplayConf = new Configuration(
					Thread.currentThread().getContextClassLoader().getResource("conf/generated/r-ioplay/conf/config.properties"));
		}
		rioplay.boot(rioplayConf);

		// RIO SEMIT Service

		riosemit = new RIOSEMITService();
		Configuration riosemitConf = null;
		File riosemitConfFile = new File("../conf/generated/r-iosemit/conf/config.properties");
		if (riosemitConfFile.exists()) {
			riosemitConf = new Configuration(riosemitConfFile.toURI().toURL());
		} else {
			riosemitConf = new Configuration(
					Thread.currentThread().getContextClassLoader().getResource("conf/generated/r-iosemit/conf/config.properties"));
		}
		riosemit.boot(riosemitConf);

	}

	/**
	 * put() replaces any earlier entry with the same name, so a repeated name keeps only the last
	 * address.
	 */
	public void addWebApplication(String name, String address) {
		allWebApplications.put(name, new JSONObject());
		allWebApplications.getJSONObject(name).put("address", address);
	}

	/**
	 * Starts services in three groups: event storage first, then ten further services, then
	 * monitoring last. Within one group the HashMap gives no fixed order.
	 */
	private void startBackendWebServices() throws Exception {
		Map<Class<? extends SPIWebServicePrimitives>, String> confPropertiesForWS = new HashMap<Class<? extends SPIWebServicePrimitives>, String>();

		confPropertiesForWS.put(EventStorageWebService.class, "conf-event-storage-mongodb-impl");
		// start them
		for (Entry<Class<? extends SPIWebServicePrimitives>, String> entry : confPropertiesForWS.entrySet()) {
			// The property value is a path relative to the main config file's folder. For example,
			// conf at /app/conf/main.properties with value "ws/broker.properties" resolves to
			// /app/conf/ws/broker.properties.
			String configProperties = (String) conf.getProperties().get(entry.getValue());
			// When the key is absent, the service is neither created nor registered.
			if (configProperties != null) {
				Configuration config = new Configuration(
						new File(new File(conf.getUrl().toURI()).getParentFile().getCanonicalFile(), configProperties).toURI().toURL());
				// Each listed class needs a public no-argument constructor; otherwise
				// getConstructor throws and boot() stops here.
				Constructor<? extends SPIWebServicePrimitives> constructor = entry.getKey().getConstructor();
				SPIWebServicePrimitives ws = constructor.newInstance();
				// An override from setSpecificConfigurationOfSubComponents replaces the file-based
				// config, but only when the main configuration also has the key.
				if (mapConfigSubComps.containsKey(entry.getValue())) {
					config = mapConfigSubComps.get(entry.getValue());
				}
				// The service is listed and registered before start(), so it stays in the list,
				// and is later stopped, even if its start throws.
				getWebservices().add(ws);
				LocalRegistry.getInstance().addWebService(ws);
				ws.start(config.getProperties());
			}
		}

		// The second group starts only after storage has started.
		confPropertiesForWS = new HashMap<Class<? extends SPIWebServicePrimitives>, String>();
		confPropertiesForWS.put(WSContainer.class, "conf-workflow-container");
		confPropertiesForWS.put(GovernanceWebService.class, "conf-governance-container");
		confPropertiesForWS.put(HumantaskWebService.class, "conf-humantask-server");

		// Event Producer simulator manager
		confPropertiesForWS.put(EventProducersSimulatorManagerWebService.class, "conf-event-producer-simulator-manager-server");
		confPropertiesForWS.put(EventBrokerWebService.class, "conf-event-broker");
		confPropertiesForWS.put(InterpretationEngineContainer.class, "conf-interpretation-engine-container");
		confPropertiesForWS.put(H2GISGisWebService.class, "conf-h2gis-server");
		confPropertiesForWS.put(OSMGisWebService.class, "conf-osm-server");
		confPropertiesForWS.put(DetectionWebService.class, "conf-detection-server");
		confPropertiesForWS.put(CampaignManagerWebService.class, "conf-campaign-manager-server");

		// start them
		for (Entry<Class<? extends SPIWebServicePrimitives>, String> entry : confPropertiesForWS.entrySet()) {
			String configProperties = (String) conf.getProperties().get(entry.getValue());
			if (configProperties != null) {
				Configuration config = new Configuration(
						new File(new File(conf.getUrl().toURI()).getParentFile().getCanonicalFile(), configProperties).toURI().toURL());
				Constructor<? extends SPIWebServicePrimitives> constructor = entry.getKey().getConstructor();
				SPIWebServicePrimitives ws = constructor.newInstance();
				if (mapConfigSubComps.containsKey(entry.getValue())) {
					config = mapConfigSubComps.get(entry.getValue());
				}
				getWebservices().add(ws);
				LocalRegistry.getInstance().addWebService(ws);
				ws.start(config.getProperties());
			}
		}

		// Monitoring is started alone, after all the other backend services.
		confPropertiesForWS = new HashMap<Class<? extends SPIWebServicePrimitives>, String>();
		confPropertiesForWS.put(MonitoringWebService.class, "conf-workflow-monitoring-server");

		// start them
		for (Entry<Class<? extends SPIWebServicePrimitives>, String> entry : confPropertiesForWS.entrySet()) {
			String configProperties = (String) conf.getProperties().get(entry.getValue());
			if (configProperties != null) {
				Configuration config = new Configuration(
						new File(new File(conf.getUrl().toURI()).getParentFile().getCanonicalFile(), configProperties).toURI().toURL());
				Constructor<? extends SPIWebServicePrimitives> constructor = entry.getKey().getConstructor();
				SPIWebServicePrimitives ws = constructor.newInstance();
				if (mapConfigSubComps.containsKey(entry.getValue())) {
					config = mapConfigSubComps.get(entry.getValue());
				}
				getWebservices().add(ws);
				LocalRegistry.getInstance().addWebService(ws);
				ws.start(config.getProperties());
			}
		}

	}

	/**
	 * Each application is launched with "serverWithoutLog" plus the canonical path of its YAML
	 * config. The applications start one after another in the same order as in boot().
	 */
	public void run() throws Exception {
		rioga.run(new String[] { "serverWithoutLog", new File(rioga.getYmlConfig().toURI()).getCanonicalFile().toString() });
		addWebApplication(rioga.getName(), rioga.getApplicationUrl());

		rioda.run(new String[] { "serverWithoutLog", new File(rioda.getYmlConfig().toURI()).getCanonicalFile().toString() });
		addWebApplication(rioda.getName(), rioda.getApplicationUrl());

		riosepe.run(new String[] { "serverWithoutLog", new File(riosepe.getYmlConfig().toURI()).getCanonicalFile().toString() });
		addWebApplication(riosepe.getName(), riosepe.getApplicationUrl());

		rioplay.run(new String[] { "serverWithoutLog", new File(rioplay.getYmlConfig().toURI()).getCanonicalFile().toString() });
		addWebApplication(rioplay.getName(), rioplay.getApplicationUrl());

		riosemit.run(new String[] { "serverWithoutLog", new File(riosemit.getYmlConfig().toURI()).getCanonicalFile().toString() });
		addWebApplication(riosemit.getName(), riosemit.getApplicationUrl());

		// The JSON object is handed over only after all five addresses are recorded, so each
		// context receives the complete map. The same object is passed to every context.
		rioga.getApplicationContext().setAllWebApplications(allWebApplications);
		rioda.getApplicationContext().setAllWebApplications(allWebApplications);
		riosepe.getApplicationContext().setAllWebApplications(allWebApplications);
		rioplay.getApplicationContext().setAllWebApplications(allWebApplications);
		riosemit.getApplicationContext().setAllWebApplications(allWebApplications);

		// The watched folder is relative to the working directory. The listener runs on a single
		// dedicated thread, so run() does not block on it.
		directoryListener = new DirectoryListener(new File("./target/listener"), conf);
		listenerService = Executors.newSingleThreadExecutor();
		listenerService.execute(directoryListener);

		LOG.info("\n\nApplication started at : \n\t" + rioga.getApplicationUrl() + "\n\n");
		// The browser is opened only where the desktop supports BROWSE; on a headless host this
		// step is skipped.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			Desktop.getDesktop().browse(new URI(rioga.getApplicationUrl()));
		}

	}

	public RIOGAService getRIOGA() {
		return rioga;
	}

	/**
	 * Returns the live list, so callers see services as they are added.
	 */
	public List<SPIWebServicePrimitives> getWebservices() {
		return webservices;
	}

	/**
	 * Takes effect only if called before boot(), because the overrides are read while backend
	 * services start.
	 */
	public void setSpecificConfigurationOfSubComponents(String keyConf, Configuration conf) {
		mapConfigSubComps.put(keyConf, conf);
	}

	/**
	 * Backend services stop first, in start order, followed by the five applications in boot
	 * order. listenerService is null when run() was never called.
	 */
	public void stop() throws Exception {
		for (SPIWebServicePrimitives ws : webservices) {
			ws.stop();
		}
		rioga.stop();
		rioda.stop();
		riosepe.stop();
		rioplay.stop();
		riosemit.stop();
		if (listenerService != null) {
			// shutdownNow interrupts the listener thread rather than waiting for it to finish.
			listenerService.shutdownNow();
		}
	}

}
