/*
 * Resets like state when the session token changes: a null token bumps the object suffix, saves
 * it, clears the in-memory controller cache and queues a TaskRunnable over the files listed in the
 * disk cache directory, and every change, null or not, broadcasts DID_RESET.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.E_2;
import com.facebook.internal.O_2;

import java.io.File;
import java.util.HashSet;

import sdk.SdkCore;
import sdk.SessionToken;
import sdk.TokenTracker;

public final class LikeResetCallback extends TokenTracker {
    @Override
    public final void onTokenChanged(SessionToken currentToken) {
        HashSet callbacks = SdkCore.loggingBehaviors;
        O_2.f();
        Context appContext = SdkCore.applicationContext;
        if (currentToken == null) {
            // The suffix wraps at 1000, so 999 becomes 0.
            LikeController.objectSuffix = (LikeController.objectSuffix + 1) % 1000;
            SharedPreferences.Editor edit = appContext
                    .getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0)
                    .edit();
            edit.putInt("OBJECT_SUFFIX", LikeController.objectSuffix).apply();
            LikeController.controllerCache.clear();
            E_2 store = LikeController.controllerDiskCache;
            File[] files = store.c.listFiles(com.facebook.internal.k_2.b);
            store.f.set(System.currentTimeMillis());
            // listFiles returns null when the directory is missing or cannot be read, and then no
            // task is queued.
            if (files != null) {
                SdkCore.getExecutor().execute(new TaskRunnable(files, 23));
            }
        }
        LikeController.broadcastAction(null, "com.facebook.sdk.LikeActionController.DID_RESET", null);
    }
}
