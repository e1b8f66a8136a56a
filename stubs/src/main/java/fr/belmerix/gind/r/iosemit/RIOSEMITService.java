// Stands in for the R-IOSEMIT web application.
package fr.belmerix.gind.r.iosemit;

import fr.belmerix.gind.generic.application.DWApplicationService;

public class RIOSEMITService extends DWApplicationService {
	@Override
	public String getName() {
		return "r-iosemit";
	}
}
