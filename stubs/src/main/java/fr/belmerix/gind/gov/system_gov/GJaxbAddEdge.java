// Stands in for the system governance's request AddEdge.
package fr.belmerix.gind.gov.system_gov;

import fr.belmerix.gind.modeler.genericmodel.GJaxbEdge;

public class GJaxbAddEdge {
	private GJaxbEdge edge;

	public GJaxbEdge getEdge() {
		return edge;
	}

	public void setEdge(GJaxbEdge edge) {
		this.edge = edge;
	}
}
