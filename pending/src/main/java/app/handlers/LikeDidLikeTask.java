/*
 * Completes a like request batch for the LikeController in holder.owner: the pending flag is
 * cleared on every path, an error in the state publishes an error, and success stores the unlike
 * token, marks the object liked on the server and logs the did-like event with the bundle in
 * holder.extra.
 */
package app.handlers;

import android.os.Bundle;

import app.databinding.pricing.PlayerToolbarBinding;

import com.facebook.internal.e0_2;

import sdk.BatchCallback;
import sdk.RequestError;

import share.EventLogger;

public final class LikeDidLikeTask implements BatchCallback {
    public final PlayerToolbarBinding holder;
    public final LikeRequestState state;

    public LikeDidLikeTask(PlayerToolbarBinding holder, LikeRequestState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void onBatchCompleted() {
        PlayerToolbarBinding holder = this.holder;
        LikeController controller = (LikeController) holder.owner;
        controller.pendingLikeOrUnlike = false;
        LikeRequestState state = this.state;
        if ((RequestError) state.error != null) {
            controller.publishDidError(false);
            return;
        }
        controller.unlikeToken = e0_2.f(state.unlikeToken, null);
        LikeController activeController = (LikeController) holder.owner;
        activeController.likedOnServer = true;
        EventLogger eventLogger = activeController.getEventLogger();
        Bundle analyticsBundle = (Bundle) holder.extra;
        eventLogger.logEvent(analyticsBundle, "fb_like_control_did_like");
        boolean wasLiked = activeController.liked;
        // If the local liked state moved while the request ran, the opposite action is sent: for
        // example liked false with likedOnServer true calls publishLikeOrUnlike(bundle, false),
        // and if that returns false publishDidError receives true.
        if (wasLiked != activeController.likedOnServer && !activeController.publishLikeOrUnlike(analyticsBundle, wasLiked)) {
            activeController.publishDidError(!activeController.liked);
        }
    }
}
