// Plain stand-in for the campaign manager server, not rebuilt here: it only logs its start and stop.
package fr.belmerix.gind.campaign.manager.server;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;

public class CampaignManagerWebService implements SPIWebServicePrimitives {
}
