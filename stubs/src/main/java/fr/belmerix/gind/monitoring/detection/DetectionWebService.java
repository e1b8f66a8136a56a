// Plain stand-in for the detection server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.monitoring.detection;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class DetectionWebService implements SPIWebServicePrimitives {
}
