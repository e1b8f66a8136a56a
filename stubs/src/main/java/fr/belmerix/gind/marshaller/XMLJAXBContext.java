// Stands in for the platform's JAXB marshaller.
package fr.belmerix.gind.marshaller;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class XMLJAXBContext {
	private static final XMLJAXBContext INSTANCE = new XMLJAXBContext();

	public static XMLJAXBContext getInstance() {
		return INSTANCE;
	}

	public <T> T unmarshallDocument(URL url, Class<T> type) throws JAXBException {
		return unmarshall(new StreamSource(url.toString()), type);
	}

	public <T> T unmarshallDocument(Document document, Class<T> type) throws JAXBException {
		return unmarshall(new DOMSource(document), type);
	}

	private <T> T unmarshall(Source source, Class<T> type) throws JAXBException {
		return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(source, type).getValue();
	}
}
