// Stands in for the generic model helper.
package fr.belmerix.gind.models.generic.modeler.generic_model;

import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;

public class GenericModelHelper {
	public static String getName(GJaxbNode node) {
		return node.getName();
	}
}
