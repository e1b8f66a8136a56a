// Stands in for the system governance's request AddUser.
package fr.belmerix.gind.gov.system_gov;

import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;

public class GJaxbAddUser {
	private GJaxbNode node;

	public GJaxbNode getNode() {
		return node;
	}

	public void setNode(GJaxbNode node) {
		this.node = node;
	}
}
