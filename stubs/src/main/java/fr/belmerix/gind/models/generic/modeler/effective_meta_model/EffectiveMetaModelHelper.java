// Stands in for the effective meta-model helper.
package fr.belmerix.gind.models.generic.modeler.effective_meta_model;

import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveMetaModel;
import fr.belmerix.gind.modeler.metamodel.GJaxbMetaModel;

public class EffectiveMetaModelHelper {
	// The stand-in meta-model has no inheritance: its concepts are already effective.
	public static GJaxbEffectiveMetaModel generateEffectiveMetaModelFromMetaModel(GJaxbMetaModel metaModel) {
		GJaxbEffectiveMetaModel effective = new GJaxbEffectiveMetaModel();
		effective.getConcept().addAll(metaModel.getConcept());
		effective.getRelation().addAll(metaModel.getRelation());
		return effective;
	}
}
