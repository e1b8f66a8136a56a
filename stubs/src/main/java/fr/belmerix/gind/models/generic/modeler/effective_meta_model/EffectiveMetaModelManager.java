// Stands in for the effective meta-model manager: finds concepts and relations by type.
package fr.belmerix.gind.models.generic.modeler.effective_meta_model;

import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveConceptType;
import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveMetaModel;
import fr.belmerix.gind.modeler.metamodel.GJaxbRelation;

import java.util.Arrays;

import javax.xml.namespace.QName;

public class EffectiveMetaModelManager {
	private final GJaxbEffectiveMetaModel[] metaModels;

	public EffectiveMetaModelManager(GJaxbEffectiveMetaModel[] metaModels) {
		this.metaModels = metaModels;
	}

	public GJaxbEffectiveConceptType getConceptByType(QName type) {
		return Arrays.stream(metaModels).flatMap(m -> m.getConcept().stream()).filter(c -> type.equals(c.getType())).findFirst().orElse(null);
	}

	public GJaxbRelation getRelationByType(QName type) {
		return Arrays.stream(metaModels).flatMap(m -> m.getRelation().stream()).filter(r -> type.equals(r.getType())).findFirst().orElse(null);
	}
}
