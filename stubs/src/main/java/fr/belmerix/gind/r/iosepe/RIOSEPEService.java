// Stands in for the R-IOSEPE web application.
package fr.belmerix.gind.r.iosepe;

import fr.belmerix.gind.generic.application.DWApplicationService;

public class RIOSEPEService extends DWApplicationService {
	@Override
	public String getName() {
		return "r-iosepe";
	}
}
