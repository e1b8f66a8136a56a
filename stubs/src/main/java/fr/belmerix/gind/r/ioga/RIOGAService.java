// Stands in for the R-IOGA web application.
package fr.belmerix.gind.r.ioga;

import fr.belmerix.gind.generic.application.DWApplicationService;

public class RIOGAService extends DWApplicationService {
	@Override
	public String getName() {
		return "r-ioga";
	}
}
