// Stands in for the meta-model: its concepts and relations.
package fr.belmerix.gind.modeler.metamodel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
public class GJaxbMetaModel {
	private List<GJaxbEffectiveConceptType> concept = new ArrayList<GJaxbEffectiveConceptType>();
	private List<GJaxbRelation> relation = new ArrayList<GJaxbRelation>();

	public List<GJaxbEffectiveConceptType> getConcept() {
		return concept;
	}

	public List<GJaxbRelation> getRelation() {
		return relation;
	}
}
