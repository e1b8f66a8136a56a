// Plain stand-in for the OSM GIS server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.osm.gis;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class OSMGisWebService implements SPIWebServicePrimitives {
}
