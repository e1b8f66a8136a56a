// Plain stand-in for the workflow engine container, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.workflow.engine;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class WSContainer implements SPIWebServicePrimitives {
}
