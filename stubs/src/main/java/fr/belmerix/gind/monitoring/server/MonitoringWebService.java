// Plain stand-in for the workflow monitoring server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.monitoring.server;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class MonitoringWebService implements SPIWebServicePrimitives {
}
