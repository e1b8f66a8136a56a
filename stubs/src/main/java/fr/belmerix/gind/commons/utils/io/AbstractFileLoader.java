// Stands in for the platform's file loader plug-in: it is given the folders that appear in the directories it listens to.
package fr.belmerix.gind.commons.utils.io;

import java.io.File;
import java.util.List;

import javax.xml.namespace.QName;

public abstract class AbstractFileLoader {
	public abstract void setConfiguration(Object conf) throws Exception;

	public abstract QName getQName();

	public abstract void load(File file) throws Exception;

	public abstract List<File> listenedDirectories();
}
