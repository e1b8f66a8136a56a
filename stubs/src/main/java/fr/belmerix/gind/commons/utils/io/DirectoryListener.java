// Stands in for the platform's directory listener: hands each folder that appears in its directory to the loaders that listen to it.
package fr.belmerix.gind.commons.utils.io;

import fr.belmerix.gind.launcher.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryListener implements Runnable {
	private static final Logger LOG = LoggerFactory.getLogger(DirectoryListener.class);

	private final File directory;
	private final List<AbstractFileLoader> loaders = new ArrayList<AbstractFileLoader>();

	public DirectoryListener(File directory, Configuration conf) {
		this.directory = directory;
		for (AbstractFileLoader loader : ServiceLoader.load(AbstractFileLoader.class)) {
			try {
				loader.setConfiguration(conf);
				loaders.add(loader);
			} catch (Exception e) {
				LOG.error("Loader " + loader.getClass().getName() + " not configured", e);
			}
		}
	}

	@Override
	public void run() {
		directory.mkdirs();
		Set<File> handed = new HashSet<File>(folders());
		Set<File> previous = handed;
		try {
			while (true) {
				Thread.sleep(1000);
				List<File> current = folders();
				for (File folder : current) {
					// A folder is handed on once it has stood a whole round, so that its copy is over.
					if (previous.contains(folder) && handed.add(folder)) {
						load(folder);
					}
				}
				previous = new HashSet<File>(current);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private List<File> folders() {
		return Arrays.asList(directory.listFiles(File::isDirectory));
	}

	private void load(File folder) {
		for (AbstractFileLoader loader : loaders) {
			if (loader.listenedDirectories().contains(directory)) {
				try {
					loader.load(folder);
				} catch (Exception e) {
					LOG.error("Loading " + folder + " failed", e);
				}
			}
		}
	}
}
