// Stand-in for the mobile ads service: no ad ever loads here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	/**
	 * Does nothing here; the real call starts the ads SDK.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
