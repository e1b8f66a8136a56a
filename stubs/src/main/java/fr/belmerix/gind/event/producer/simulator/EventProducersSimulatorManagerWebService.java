// Plain stand-in for the event producers simulator manager server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.event.producer.simulator;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class EventProducersSimulatorManagerWebService implements SPIWebServicePrimitives {
}
