// Stands in for the R-IOPLAY web application.
package fr.belmerix.gind.r.ioplay;

import fr.belmerix.gind.generic.application.DWApplicationService;

public class RIOPLAYService extends DWApplicationService {
	@Override
	public String getName() {
		return "r-ioplay";
	}
}
