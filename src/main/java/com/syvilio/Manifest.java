/*
 * Exposes one permission name string as a constant.
 */
package com.syvilio;

public final class Manifest {

	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.syvilio.permission.C2D_MESSAGE";
	}
}
