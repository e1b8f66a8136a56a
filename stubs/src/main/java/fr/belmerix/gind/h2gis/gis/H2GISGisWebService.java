// Plain stand-in for the H2GIS GIS server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.h2gis.gis;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class H2GISGisWebService implements SPIWebServicePrimitives {
}
