// Plain stand-in for the MongoDB event storage server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.storage.mongodb;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class EventStorageWebService implements SPIWebServicePrimitives {
}
