/*
 * Implements dk with a callback that stores its argument in MessageAnalytics.fileDescriptor and
 * returns null.
 */
package com.galdarix.uhome.uAnalytics.networkfactory.protobuffer;

import com.galdarix.uhome.a.dk;
import com.galdarix.uhome.a.dr;

final class DescriptorPoolCallback implements dk {

	@Override
	public dr a(
			com.galdarix.uhome.a.dj root) {
		MessageAnalytics.fileDescriptor = root;
		return null;

	}
}
