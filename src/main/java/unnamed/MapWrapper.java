/*
 * Wraps the given map by passing it unchanged to the cr superclass.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper extends dramerex.cr {
	public MapWrapper(Map scanData) {
		super(scanData);
	}
}
