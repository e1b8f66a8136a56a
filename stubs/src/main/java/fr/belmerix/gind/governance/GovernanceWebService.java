// Plain stand-in for the governance server, not rebuilt here: it keeps in memory the users, nodes and relations it is sent, and logs each.
package fr.belmerix.gind.governance;

import fr.belmerix.gind.commons.utils.ws.SPIWebServicePrimitives;
import fr.belmerix.gind.gov.system_gov.GJaxbAddEdge;
import fr.belmerix.gind.gov.system_gov.GJaxbAddNode;
import fr.belmerix.gind.gov.system_gov.GJaxbAddUser;
import fr.belmerix.gind.modeler.genericmodel.GJaxbEdge;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.gind.emac.gov.system_gov.SystemGov;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GovernanceWebService implements SPIWebServicePrimitives, SystemGov {
	private static final Logger LOG = LoggerFactory.getLogger(GovernanceWebService.class);

	private final List<GJaxbNode> nodes = new ArrayList<GJaxbNode>();
	private final List<GJaxbEdge> edges = new ArrayList<GJaxbEdge>();

	@Override
	public void addUser(GJaxbAddUser request) {
		nodes.add(request.getNode());
		LOG.info("Governance user: " + request.getNode().getId());
	}

	@Override
	public void addNode(GJaxbAddNode request) {
		nodes.add(request.getNode());
		LOG.info("Governance node: " + request.getNode().getId() + " of type " + request.getNode().getType());
	}

	@Override
	public void addEdge(GJaxbAddEdge request) {
		GJaxbEdge edge = request.getEdge();
		edges.add(edge);
		LOG.info("Governance relation: " + edge.getType() + " from " + edge.getSource().getId() + " to " + edge.getTarget().getId());
	}
}
