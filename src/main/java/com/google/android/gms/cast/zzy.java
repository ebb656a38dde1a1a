/*
 * Runnable that, when run, hands the stored service and notification settings to
 * CastRemoteDisplayLocalService.access$11200 on whichever thread executes it.
 */
package com.google.android.gms.cast;

final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzekd;
    private CastRemoteDisplayLocalService.NotificationSettings zzekg;

    zzy(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzekd = service;
        this.zzekg = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$11200(this.zzekd, this.zzekg);
    }
}
