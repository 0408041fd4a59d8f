/*
 * Runs one of several deferred actions, picked by the kind passed at construction, with its
 * arguments held in three untyped slots that each branch casts to its own types. Kinds 0 and 1
 * drive like-controller callbacks under CrashShield, kind 2 runs a callable and posts its result
 * through a Handler, kind 3 reads a Boolean from a result and reports it to a dispatcher, kind 4
 * toggles four constraint proxy components for a broadcast, kind 5 starts work, and every other
 * kind reports a billing result. The slots must hold the types the chosen branch expects before
 * run() is called.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.databinding.pricing.StartExtras;
import app.databinding.pricing.WorkRunId;

import com.facebook.FacebookException;

import crashshield.CrashShield;

import dispatch.ReplyRunnable;

import futures.CompletableResult;

import likeview.LikeObjectType;

import reply.ReplyCallable;
import reply.ReplyConsumer;

import sdk.MessageHolder;

import workruntime.ResultDispatcher;
import workruntime.StartToken;
import workruntime.WorkRuntime;

import worklog.WorkLogger;

import workutil.ComponentToggler;

import java.util.concurrent.ExecutionException;

public final class DeferredTask implements Runnable {
    /**
     * Fixed at construction and read only by run(); the three slots are public and mutable, and a
     * slot holding the wrong type throws ClassCastException out of run(), except in kinds 0 and 1,
     * where the catch hands it to CrashShield.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public DeferredTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves all three slots null; since every branch of run() reads at least first, the caller
     * has to set the slots before the task runs.
     */
    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 : {
                // When CrashShield lists this instance as disabled the callback is skipped
                // silently; otherwise any throwable it raises goes to CrashShield.handleThrowable
                // with this task instead of leaving run().
                if (!CrashShield.disabledObjects.contains(this)) {
                    try {
                        ((FragmentActionTask) this.first).onControllerCreated((LikeController) this.second, (FacebookException) this.third);
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, this);
                    }
                }
                break;
            }
            case 1: {
                if (!CrashShield.disabledObjects.contains(this)) {
                    try {
                        // Slot order differs from argument order here: second supplies the string,
                        // third the LikeObjectType and first the FragmentActionTask callback.
                        LikeController.createController((String) this.second, (LikeObjectType) this.third, (FragmentActionTask) this.first);
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, this);
                    }
                }
                break;
            }
            case 2: {
                Object obj = null;
                try {
                    obj = ((ReplyCallable) this.first).call();
                } catch (Exception e) {
                    // a failed call is delivered as a null result
                }
                // Posting to the Handler runs the reply on that handler's looper thread rather
                // than on the thread running this task.
                ReplyRunnable reply = new ReplyRunnable(6, (ReplyConsumer) this.second, obj, false);
                ((Handler) this.third).post(reply);
                break;
            }
            case 3: {
                // onExecuted below receives either this starting value or the Boolean read from
                // the result held in third.
                boolean booleanValue = true;
                try {
                    if (false) {
                        throw new InterruptedException();
                    } else if (false) {
                        throw (ExecutionException) null;
                    } else {
                        booleanValue = (Boolean) ((CompletableResult) this.third).get();
                    }
                } catch (InterruptedException | ExecutionException e2) {
                    // a failed future keeps the default of true
                }
                ((ResultDispatcher) this.first).onExecuted((WorkRunId) this.second, booleanValue);
                break;
            }
            case 4: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                Context context = (Context) this.second;
                Intent intent = (Intent) this.first;
                try {
                    // A missing extra reads as false, so that proxy's component is passed false as
                    // its enabled flag.
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger logger = WorkLogger.get();
                    int i = ConstraintProxyUpdateReceiver.a;
                    logger.getClass();
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    break;
                } finally {
                    // The finally block finishes the pending broadcast result on every path,
                    // including the break above and any exception from the toggles, so the
                    // receiver's asynchronous work is released.
                    pendingResult.finish();
                }
            }
            case 5: {
                ((WorkRuntime) this.first).processor.startWork((StartToken) this.second, (StartExtras) this.third);
                break;
            }
            default: {
                // Any kind other than 0 to 5 lands here; first must be the billing client, second
                // the crashlytics a_2 helper and third a MessageHolder whose message travels with
                // the billing result.
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.first;
                billingClient.getClass();
                com.android.billingclient.api.e_2 billingResult = com.android.billingclient.api.s_2.k;
                // The same billingResult instance goes to the client's f and then, with the
                // message, to the static c, so both see one result.
                billingClient.f(com.android.billingclient.api.q_2.a(24, 4, billingResult));
                String str = ((MessageHolder) this.third).message;
                ((com.google.firebase.crashlytics.internal.a_2) this.second).getClass();
                com.google.firebase.crashlytics.internal.a_2.c(billingResult, str);
                break;
            }
        }
    }
}
