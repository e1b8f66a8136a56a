// Stands in for the system governance client: the governance started in this JVM answers for every address.
package fr.belmerix.gind.gov.core.client;

import fr.belmerix.gind.commons.utils.ws.LocalRegistry;
import fr.gind.emac.gov.system_gov.SystemGov;

public class SystemGovClient {
	public static SystemGov createClient(String address) {
		return LocalRegistry.getInstance().findWebService(SystemGov.class)
				.orElseThrow(() -> new IllegalStateException("No governance started for " + address));
	}
}
