// Stands in for the R-IODA web application.
package fr.belmerix.gind.r.ioda;

import fr.belmerix.gind.generic.application.DWApplicationService;

public class RIODAService extends DWApplicationService {
	@Override
	public String getName() {
		return "r-ioda";
	}
}
