// Stands in for the system governance's service contract.
package fr.gind.emac.gov.system_gov;

import fr.belmerix.gind.gov.system_gov.GJaxbAddEdge;
import fr.belmerix.gind.gov.system_gov.GJaxbAddNode;
import fr.belmerix.gind.gov.system_gov.GJaxbAddUser;

public interface SystemGov {
	void addUser(GJaxbAddUser request);

	void addNode(GJaxbAddNode request);

	void addEdge(GJaxbAddEdge request);
}
