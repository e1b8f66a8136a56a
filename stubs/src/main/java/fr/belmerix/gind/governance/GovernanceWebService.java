// Plain stand-in for the governance server, not rebuilt here: it logs the users, nodes and relations it is sent.
package fr.belmerix.gind.governance;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;
import fr.belmerix.gind.gov.system_gov.GJaxbAddEdge;
import fr.belmerix.gind.gov.system_gov.GJaxbAddNode;
import fr.belmerix.gind.gov.system_gov.GJaxbAddUser;
import fr.belmerix.gind.modeler.genericmodel.GJaxbEdge;
import fr.gind.emac.gov.system_gov.SystemGov;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GovernanceWebService implements SPIWebServicePrimitives, SystemGov {
	private static final Logger LOG = LoggerFactory.getLogger(GovernanceWebService.class);

	@Override
	public void addUser(GJaxbAddUser request) {
		LOG.info("Governance user: " + request.getNode().getId());
	}

	@Override
	public void addNode(GJaxbAddNode request) {
		LOG.info("Governance node: " + request.getNode().getId() + " of type " + request.getNode().getType());
	}

	@Override
	public void addEdge(GJaxbAddEdge request) {
		GJaxbEdge edge = request.getEdge();
		LOG.info("Governance relation: " + edge.getType() + " from " + edge.getSource().getId() + " to " + edge.getTarget().getId());
	}
}
