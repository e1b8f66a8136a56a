/*
 * Publishes user definitions dropped into a watched directory to the system governance service.
 * The constructor resolves the Collaboration concept and the Connected_To relation from the system
 * meta-model once. setConfiguration must then be called to build the governance client before load
 * can run. load turns the first XML file found into a generic node and registers it as a user. It
 * then creates the user's workspace from the two resolved meta-model entries and copies the first
 * authorized image into that user's pictures folder.
 */
package fr.belmerix.gind.rio.suite;

import fr.belmerix.gind.commons.utils.io.AbstractFileLoader;
import fr.belmerix.gind.commons.utils.regexp.RegExpHelper;
import fr.belmerix.gind.commons.utils.xml.DOMUtil;
import fr.belmerix.gind.gov.core.client.SystemGovClient;
import fr.belmerix.gind.gov.system_gov.GJaxbAddUser;
import fr.belmerix.gind.launcher.Configuration;
import fr.belmerix.gind.marshaller.XMLJAXBContext;
import fr.belmerix.gind.modeler.genericmodel.GJaxbNode;
import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveConceptType;
import fr.belmerix.gind.modeler.metamodel.GJaxbEffectiveMetaModel;
import fr.belmerix.gind.modeler.metamodel.GJaxbMetaModel;
import fr.belmerix.gind.modeler.metamodel.GJaxbRelation;
import fr.belmerix.gind.models.generic.modeler.effective_meta_model.EffectiveMetaModelHelper;
import fr.belmerix.gind.models.generic.modeler.effective_meta_model.EffectiveMetaModelManager;
import fr.belmerix.gind.models.generic.modeler.generic_model.GenericModelHelper;
import fr.belmerix.gind.rio.dw.resources.FileResource;
import fr.belmerix.gind.rio.dw.resources.gov.SystemResource;
import fr.gind.emac.gov.system_gov.SystemGov;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.xml.namespace.QName;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class PublishUserLoader extends AbstractFileLoader {
	public static Logger LOG = LoggerFactory.getLogger(PublishUserLoader.class);

	private Configuration conf = null;
	private SystemGov client = null;
	/**
	 * Qualified name returned by getQName to identify this loader.
	 */
	private static QName NAME = new QName("http://fr.belmerix.gind/system", "User");

	/**
	 * Resolved once in the constructor and passed to createUserWorkSpace on every load.
	 */
	private GJaxbEffectiveConceptType collaborationMetaModel = null;
	private GJaxbRelation connectedToMetaModel = null;

	public PublishUserLoader() throws Exception {
		// Loads the system meta-model from the classpath
		GJaxbMetaModel sysMM = XMLJAXBContext.getInstance().unmarshallDocument(
				Thread.currentThread().getContextClassLoader().getResource("model/system/System_MetaModel.xml"),
				GJaxbMetaModel.class);

		EffectiveMetaModelManager manager = new EffectiveMetaModelManager(
				new GJaxbEffectiveMetaModel[] { EffectiveMetaModelHelper.generateEffectiveMetaModelFromMetaModel(sysMM) });

		collaborationMetaModel = manager.getConceptByType(new QName("http://fr.belmerix.gind/system", "Collaboration"));

		connectedToMetaModel = manager.getRelationByType(new QName("http://fr.belmerix.gind/system", "Connected_To"));
	}

	@Override
	public void setConfiguration(Object conf) throws Exception {
		this.conf = (Configuration) conf;
		// String.replace rewrites every "/gov" occurrence, so a governance URL ending in /gov ends
		// in /GovSystem. A missing "governance" property throws NullPointerException here.
		this.client = SystemGovClient.createClient(
				((String) this.conf.getProperties().get("governance")).replace("/gov", "/GovSystem"));
	}

	@Override
	public QName getQName() {
		return NAME;
	}

	/**
	 * Synchronized so concurrent loads on this instance run one at a time.
	 */
	@Override
	public synchronized void load(File userDirectory) throws Exception {
		// Finds the first XML file, searching recursively
		Optional<File> opFile = FileUtils.listFiles(userDirectory, new String[] { "xml" }, true).stream().findFirst();
		// Only one XML file is used; with several, the pick follows the iteration order of
		// listFiles.
		if (opFile.isPresent()) {
			File userfile = opFile.get();
			// The picture is searched recursively under the same directory, matching only
			// authorized image extensions.
			Optional<File> picturefile = FileUtils
					.listFiles(userDirectory, FileResource.AUTHORIZED_IMAGE_EXTENSIONS
							.toArray(new String[FileResource.AUTHORIZED_IMAGE_EXTENSIONS.size()]), true)
					.stream().findFirst();

			// Load the file to the node
			Document userDoc = DOMUtil.getInstance().parse(userfile);
			GJaxbNode userNode = XMLJAXBContext.getInstance().unmarshallDocument(userDoc, GJaxbNode.class);
			GJaxbAddUser req = new GJaxbAddUser();
			req.setNode(userNode);
			// If addUser throws, no workspace is created and no picture is copied.
			client.addUser(req);

			// Create the user workspace inside the governance
			SystemResource.createUserWorkSpace(userNode, client, collaborationMetaModel, connectedToMetaModel);

			File rootDirectory = new File(Configuration.RESOURCES_FOLDER);
			rootDirectory = new File(rootDirectory, "users");
			// For node id 42 the target is RESOURCES_FOLDER/users/<regex-friendly form of
			// "user_42">/pictures.
			rootDirectory = new File(rootDirectory,
					RegExpHelper.toRegexFriendlyName("user_" + userNode.getId()));
			rootDirectory = new File(rootDirectory, "pictures");
			if (picturefile.isPresent()) {
				// Commons IO creates the destination directory if it is missing; true keeps the
				// file's modification date.
				FileUtils.copyFileToDirectory(picturefile.get(), rootDirectory, true);
			}
			LOG.info("User added: " + GenericModelHelper.getName(userNode));
		} else {
			// Without an XML file nothing is published, even if a picture exists.
			LOG.warn("File in user directory not found: " + userDirectory);
		}
	}

	@Override
	public List<File> listenedDirectories() {
		// Relative path, resolved against the process working directory.
		return Arrays.asList(new File("./target/listener"));
	}


}
