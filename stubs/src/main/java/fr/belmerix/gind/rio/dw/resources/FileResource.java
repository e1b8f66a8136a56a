// Stands in for the web applications' file resource: the image extensions it accepts.
package fr.belmerix.gind.rio.dw.resources;

import java.util.Arrays;
import java.util.List;

public class FileResource {
	public static final List<String> AUTHORIZED_IMAGE_EXTENSIONS = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp", "svg");
}
