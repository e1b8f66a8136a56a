// Plain stand-in for the human task server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.humantask;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class HumantaskWebService implements SPIWebServicePrimitives {
}
