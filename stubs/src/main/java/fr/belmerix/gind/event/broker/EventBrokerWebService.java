// Plain stand-in for the event broker server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.event.broker;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class EventBrokerWebService implements SPIWebServicePrimitives {
}
