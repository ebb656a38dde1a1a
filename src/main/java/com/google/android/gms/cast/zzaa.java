/*
 * Completion listener for stopping the remote display: it passes a success or failure message to
 * the service's zzdo, then calls access$12100 with the service and null.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService zzekd;

    zzaa(CastRemoteDisplayLocalService service) {
        this.zzekd = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.zzekd.zzdo("remote display stopped");
        } else {
            this.zzekd.zzdo("Unable to stop the remote display, result unsuccessful");
        }
        // Runs after either branch, so it happens whatever the task's result.
        CastRemoteDisplayLocalService.access$12100(this.zzekd, null);
    }
}
