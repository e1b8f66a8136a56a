// Stands in for the generic model's edge: a typed relation between two nodes.
package fr.belmerix.gind.modeler.genericmodel;

import javax.xml.namespace.QName;

public class GJaxbEdge {
	private QName type;
	private GJaxbNode source;
	private GJaxbNode target;

	public QName getType() {
		return type;
	}

	public void setType(QName type) {
		this.type = type;
	}

	public GJaxbNode getSource() {
		return source;
	}

	public void setSource(GJaxbNode source) {
		this.source = source;
	}

	public GJaxbNode getTarget() {
		return target;
	}

	public void setTarget(GJaxbNode target) {
		this.target = target;
	}
}
