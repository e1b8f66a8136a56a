// Plain stand-in for the interpretation engine container, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.io.interpretation.engine;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class InterpretationEngineContainer implements SPIWebServicePrimitives {
}
