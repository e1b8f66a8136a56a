// Stands in for the platform's web service contract; by default a service only logs, as the servers are not rebuilt here.
package fr.belmerix.gind.commons.utils.ws;

import java.util.Properties;

import org.slf4j.LoggerFactory;

public interface SPIWebServicePrimitives {
	default void start(Properties properties) throws Exception {
		LoggerFactory.getLogger(getClass()).info(getClass().getSimpleName() + " started with " + properties);
	}

	default void stop() throws Exception {
		LoggerFactory.getLogger(getClass()).info(getClass().getSimpleName() + " stopped");
	}
}
