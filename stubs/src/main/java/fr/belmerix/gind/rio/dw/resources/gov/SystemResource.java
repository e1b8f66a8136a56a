// Stands in for the web applications' system resource: creates a user's workspace in the governance.
package fr.belmerix.gind.rio.dw.resources.gov;

import fr.belmerix.gind.gov.system_gov.GJaxbAddEdge;
import fr.belmerix.gind.gov.system_gov.GJaxbAddNode;
import fr.belmerix.gind.modeler.genericmodel.GJaxbEdge;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveConceptType;
import fr.belmerix.gind.modeler.metamodel.GJaxbRelation;
import fr.gind.emac.gov.system_gov.SystemGov;

public class SystemResource {
	public static void createUserWorkSpace(GJaxbNode user, SystemGov client, GJaxbEffectiveConceptType collaborationType,
			GJaxbRelation connectedToType) {
		GJaxbNode collaboration = new GJaxbNode();
		collaboration.setId("collaboration_" + user.getId());
		collaboration.setType(collaborationType.getType());
		GJaxbAddNode addNode = new GJaxbAddNode();
		addNode.setNode(collaboration);
		client.addNode(addNode);

		GJaxbEdge connectedTo = new GJaxbEdge();
		connectedTo.setType(connectedToType.getType());
		connectedTo.setSource(user);
		connectedTo.setTarget(collaboration);
		GJaxbAddEdge addEdge = new GJaxbAddEdge();
		addEdge.setEdge(connectedTo);
		client.addEdge(addEdge);
	}
}
