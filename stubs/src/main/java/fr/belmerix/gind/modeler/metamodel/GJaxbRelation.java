// Stands in for a relation type of the meta-model.
package fr.belmerix.gind.modeler.metamodel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
public class GJaxbRelation {
	private QName type;

	public QName getType() {
		return type;
	}
}
