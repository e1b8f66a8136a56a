// Stands in for the registry of the web services started in this JVM.
package fr.belmerix.gind.commons.utils.ws;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalRegistry {
	private static final LocalRegistry INSTANCE = new LocalRegistry();

	private final List<SPIWebServicePrimitives> webServices = new CopyOnWriteArrayList<SPIWebServicePrimitives>();

	public static LocalRegistry getInstance() {
		return INSTANCE;
	}

	public void addWebService(SPIWebServicePrimitives ws) {
		webServices.add(ws);
	}

	public <T> Optional<T> findWebService(Class<T> type) {
		return webServices.stream().filter(type::isInstance).map(type::cast).findFirst();
	}
}
