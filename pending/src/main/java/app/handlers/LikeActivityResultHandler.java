/*
 * Routes an activity result for the like flow to LikeController, using the pending controller key
 * held in memory or, when e0_2.v holds for it, the one saved under PENDING_CONTROLLER_KEY in
 * shared preferences. The request code comes from RequestCodeHelper rather than the caller; a
 * returns false when e0_2.v still holds after the reload, and true once the result is handed on.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import app.databinding.pricing.TypedHolder;

import com.tornevo.core.activity.RequestCodeHelper;
import com.facebook.internal.O_2;
import com.facebook.internal.e0_2;
import com.facebook.internal.h_2;

import likeview.LikeObjectType;

import sdk.SdkCore;

public final class LikeActivityResultHandler implements h_2 {
    @Override
    public final boolean a(int resultCode, Intent intent) {
        int requestCode = RequestCodeHelper.toRequestCode(4);
        if (e0_2.v(LikeController.pendingControllerKey)) {
            O_2.f();
            Context context = SdkCore.applicationContext;
            String result = context.getSharedPreferences(
                    "com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0)
                    .getString("PENDING_CONTROLLER_KEY", null);
            LikeController.pendingControllerKey = result;
        }
        if (e0_2.v(LikeController.pendingControllerKey)) {
            return false;
        }
        LikeController.handlePendingResult(
                LikeController.pendingControllerKey, LikeObjectType.UNKNOWN, new TypedHolder(requestCode, resultCode, intent));
        return true;
    }
}
