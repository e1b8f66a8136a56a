// Stands in for the effective meta-model: a meta-model whose concepts hold all they inherit.
package fr.belmerix.gind.modeler.metamodel;

public class GJaxbEffectiveMetaModel extends GJaxbMetaModel {
}
