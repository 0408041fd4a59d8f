/*
 * Resolves the verified object id after a batch of lookups: the id from request is taken first,
 * the id from session together with its page flag replaces it when e0_2.v holds for the first, and
 * if e0_2.v still holds an error event is logged. next.onComplete runs on every path, so the chain
 * continues even when no id was found.
 */
package app.handlers;

import com.facebook.internal.E_2;
import com.facebook.internal.Q_2;
import com.facebook.internal.e0_2;

import java.util.HashMap;

import sdk.BatchCallback;
import sdk.RequestError;
import sdk.SdkCore;

public final class LikeVerifyTask implements BatchCallback {
    public final LikeController controller;
    public final TextWatcherAdapter request;
    public final FragmentClickListener2 session;
    public final CompletionCallback next;

    public LikeVerifyTask(LikeController controller, TextWatcherAdapter request, FragmentClickListener2 session, CompletionCallback next) {
        this.controller = controller;
        this.request = request;
        this.session = session;
        this.next = next;
    }

    @Override
    public final void onBatchCompleted() {
        TextWatcherAdapter request = this.request;
        String verifiedId = (String) request.verifiedObjectId;
        LikeController controller = this.controller;
        controller.verifiedObjectId = verifiedId;
        boolean hasValue = e0_2.v(verifiedId);
        FragmentClickListener2 session = this.session;
        if (hasValue) {
            controller.verifiedObjectId = (String) session.verifiedObjectId;
            controller.objectIsPage = session.objectIsPage;
        }
        if (e0_2.v(controller.verifiedObjectId)) {
            E_2 store = LikeController.controllerDiskCache;
            HashMap cache = Q_2.d;
            SdkCore.checkLogging();
            RequestError sessionResult = (RequestError) session.error;
            // The session's error is preferred; the request's error is logged only when the
            // session has none.
            LikeController.logErrorEvent(controller, "get_verified_id", sessionResult == null ? (RequestError) request.error : sessionResult);
        }
        this.next.onComplete();
    }
}
