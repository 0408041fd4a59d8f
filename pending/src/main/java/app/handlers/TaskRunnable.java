/*
 * A Runnable that switches on a fixed kind code to run one of many small deferred actions on an
 * untyped target object, so one class can be posted to handlers, executors or views. The
 * constructor fixes kind and sets target, and run() casts target to the type that case expects, so
 * a mismatched pair fails with ClassCastException only when it runs. Many cases first check
 * whether this instance is in CrashGuard.crashingObjects, and pass any throwable to
 * CrashGuard.handle rather than letting it escape. Some cases post this same instance again, so
 * one object can run many times: the scheduler loop resubmits it to its executor, and the
 * auto-scroller re-posts it on each animation frame.
 */
package app.handlers;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.N_2;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.Worker;

import binding.BindingController;
import binding.ReattachListener;

import com.devlomi.record_view.RecordView;
import com.facebook.internal.E_2;
import com.facebook.internal.I_2;
import com.facebook.internal.J_2;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.share.internal.DeviceShareDialogFragment;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.smarteist.autoimageslider.SliderPager;
import com.smarteist.autoimageslider.SliderView;

import drag.DragHelper;

import execution.ResultHandler;

import app.databinding.pricing.TypedHolder;

import java.io.File;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import logging.TaskLog;

import panels.PanelBinding;

import refresh.RefreshScheduler;

import safety.CrashGuard;

import support.EventDispatcher;
import support.QueuedEvent;
import support.ToolbarMenuCallback;

import tasks.ScheduledTask;
import tasks.TaskGroup;
import tasks.TaskScheduler;

import views.ViewHelper;

import work.WorkLog;
import work.WorkOutcome;
import work.WorkResult;

public final class TaskRunnable implements Runnable {
    /**
     * The object the selected case acts on. It is public and not final, so it can be assigned
     * after construction. No case checks it for null before casting and using it.
     */
    public Object target;
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case; any other value falls
     * to the default branch, which treats target as a SliderView.
     */
    public final int kind;

    /**
     * Fixes kind at 25 and leaves target null, so target must be assigned before run(), because
     * case 25 casts it and passes it on.
     */
    public TaskRunnable() {
        this.kind = 25;
    }

    /**
     * Clears the pending-rebind flag and drains the controller's reference queue. If the root view
     * is detached, it only registers the shared reattach listener and returns without binding;
     * otherwise it executes any pending bindings.
     */
    private void resumeWhenAttached() {
        // This holds the monitor of this runnable, not of the controller, so it only excludes
        // other code that locks this same instance.
        synchronized (this) {
            ((BindingController) target).rebindPending = false;
        }
        // drain collected references
        while (BindingController.referenceQueue.poll() != null) {
        }
        // The listener is removed before it is added, so repeated runs while the view is detached
        // leave at most one registration of it.
        if (!((BindingController) target).root.isAttachedToWindow()) {
            View view = ((BindingController) target).root;
            ReattachListener listener = BindingController.reattachListener;
            view.removeOnAttachStateChangeListener(listener);
            ((BindingController) target).root.addOnAttachStateChangeListener(listener);
            return;
        }

        BindingController f = ((BindingController) target);
        // Guards against re-entry: if bindings are already executing, it asks for another rebind
        // instead of nesting a second executeBindings call.
        if (f.executing) {
            f.requestRebind();
        } else if (f.hasPendingBindings()) {
            f.executing = true;
            f.executeBindings();
            f.executing = false;
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                // Guarded case: it is skipped while this instance is in crashingObjects, and any
                // throwable from dismiss is handed to CrashGuard.handle with this runnable.
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        ((DeviceShareDialogFragment) target).dialog.dismiss();
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 1 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        DeferredAction.execute((DeferredAction) target);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 2 -> {
                // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND. It is set on the current
                // thread and is not restored after the wrapped runnable returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
            }
            case 3 -> {
                EventDispatcher worker = (EventDispatcher) target;
                // Stopping needs stopped set. An interrupt is remembered, the loop keeps going,
                // and the thread's flag is re-asserted once the loop ends.
                boolean interrupted = false;
                // The loop ends only when stopped becomes true. Each pass removes one queued event
                // and dispatches it on this thread, in queue order.
                while (!worker.stopped) {
                    try {
                        worker.dispatch((QueuedEvent) worker.queue.remove());
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            case 4 -> {
                // Drains the scheduler. It takes the next task while holding the scheduler's lock,
                // runs the task without the lock, and returns once nextTask yields null.
                while (true) {
                    ScheduledTask task;
                    synchronized ((TaskScheduler) target) {
                        task = ((TaskScheduler) target).nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskGroup queue = task.queue;
                    f5.i.c(queue);
                    long startNs = -1;
                    // Checked once per task. When FINE is on, the start time comes from nanoTime,
                    // and the elapsed time is end minus start. For example, a start of 1_000_000
                    // and an end of 3_500_000 passes 2_500_000 ns to formatDuration.
                    boolean logTasks = TaskScheduler.logger.isLoggable(Level.FINE);
                    if (logTasks) {
                        TypedHolder backend = queue.scheduler.backend;
                        startNs = System.nanoTime();
                        TaskLog.log(task, queue, "starting");
                    }

                    try {
                        TaskScheduler.runTask((TaskScheduler) target, task);
                    } catch (Throwable e) {
                        try {
                            ((ThreadPoolExecutor) ((TaskScheduler) target).backend.value).execute(this);
                            throw e;
                        } finally {
                            if (logTasks) {
                                TypedHolder backend = queue.scheduler.backend;
                                long startNs2 = startNs;
                                TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNs2)));
                            }
                        }
                    }

                    // Reached only when runTask returned normally, so each task logs exactly one
                    // of "finished" or "failed".
                    if (logTasks) {
                        TypedHolder backend = queue.scheduler.backend;
                        long startNs2 = startNs;
                        TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNs2)));
                    }
                }
            }
            case 5 -> {
                RefreshScheduler holder = (RefreshScheduler) target;
                // scheduled is cleared before refresh runs, so code inside refresh sees no pending
                // schedule and can request another.
                holder.scheduled = false;
                holder.refresh();
            }
            case 6 -> {
                Worker worker = (Worker) target;
                try {
                    // A throwable from g() or from the e.i call is caught, and that throwable is
                    // then passed to e.j.
                    WorkOutcome result = worker.g();
                    worker.e.i(result);
                } catch (Throwable e) {
                    worker.e.j(e);
                }
            }
            case 7 -> {
                ResultHandler handler = (ResultHandler) target;
                try {
                    // Blocks until the future completes. A non-null result is stored in
                    // handler.result, and a null result leaves that field as it was.
                    WorkResult result = (WorkResult) handler.resultFuture.get();
                    if (result == null) {
                        WorkLog log = WorkLog.get();
                        int tag = ResultHandler.logTagId;
                        String key = handler.spec.workerName;
                        log.getClass();
                    } else {
                        WorkLog log = WorkLog.get();
                        int tag = ResultHandler.logTagId;
                        String key = handler.spec.workerName;
                        result.toString();
                        log.getClass();
                        handler.result = result;
                    }
                } catch (CancellationException e) {
                    WorkLog log = WorkLog.get();
                    int tag = ResultHandler.logTagId;
                    log.getClass();
                } catch (InterruptedException | ExecutionException e) {
                    WorkLog log = WorkLog.get();
                    int tag = ResultHandler.logTagId;
                    log.getClass();
                } finally {
                    // Runs on every path, including the caught exceptions, so complete() is called
                    // exactly once per run.
                    handler.complete();
                }
            }
            case 8 -> ((DragHelper) target).setDragState(0);
            case 9 -> resumeWhenAttached();
            case 10 -> {
                try {
                    // Only two exceptions are swallowed, each matched by its exact message: the
                    // IllegalStateException raised after state is saved, and the
                    // NullPointerException about a null host handler. Any other message is
                    // rethrown.
                    ComponentActivity.access$001((ComponentActivity) target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
            }
            case 11 -> {
                N_2 helper = (N_2) target;
                androidx.appcompat.app.B_2 callback = helper.b;
                // Callbacks are installed only on the first run; helper.e records that this has
                // been done.
                if (!helper.e) {
                    helper.a.setMenuCallbacks(new ToolbarMenuCallback(helper), new TypedHolder(helper, 26));
                    helper.e = true;
                }

                Menu menu = helper.a.getMenu();
                androidx.appcompat.view.menu.o_2 menuBuilder = menu instanceof androidx.appcompat.view.menu.o_2
                        ? (androidx.appcompat.view.menu.o_2) menu
                        : null;
                if (menuBuilder != null) {
                    menuBuilder.y();
                }
                // Rebuilds panel 0: clears the menu, asks the callback to create and then prepare
                // it, and clears it again if either call returns false. When the menu is an o_2,
                // y() before and x() in finally are paired, so x() runs even if a callback throws.
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.x();
                    }
                }
            }
            case 12 -> {
                Carousel carousel = (Carousel) target;
                // Resets the motion layout to progress 0 before the carousel refreshes its items.
                carousel.mMotionLayout.setProgress(0.0f);
                carousel.updateItems();
                Carousel.access$300(carousel);
                int index = carousel.mIndex;
                throw null;
            }
            case 13 -> {
                androidx.core.widget.f_2 scroller = (androidx.core.widget.f_2) target;
                // Runs only while z is set. The first frame after x is set resets the timing
                // fields to the current time. The ramp value h starts at 0.5 and g at -1.
                if (scroller.z) {
                    androidx.core.widget.a_2 scrollerIn = scroller.a;
                    if (scroller.x) {
                        scroller.x = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerIn.e = currentAnimationTimeMillis;
                        scrollerIn.g = -1;
                        scrollerIn.f = currentAnimationTimeMillis;
                        scrollerIn.h = 0.5f;
                    }
                    // Scrolling stops and z is cleared once e() returns false, or once g is
                    // positive and the current time is past g plus i.
                    if (scrollerIn.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollerIn.g + scrollerIn.i
                            || !scroller.e()) {
                        scroller.z = false;
                    } else {
                        if (scroller.y) {
                            scroller.y = false;
                            long now = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once, when y is
                            // set, so the view drops any touch gesture in progress before the
                            // scroll starts moving it.
                            MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                            scroller.c.onTouchEvent(e);
                            e.recycle();
                        }
                        if (scrollerIn.f == 0) {
                            // An f of zero means the start time was never set, so the elapsed time
                            // since the last frame cannot be measured.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float progress = scrollerIn.a(currentTime);
                        // Computes 4p(1 - p), which is 0 at p = 0 and at p = 1 and peaks at 1 when
                        // p = 0.5. For example, p = 0.25 gives 1 - 0.25 = 0.75.
                        float f = 4.0f * progress + (-4.0f * progress) * progress;
                        long timePassed = currentTime - scrollerIn.f;
                        scrollerIn.f = currentTime;
                        // Pixels to scroll are the elapsed milliseconds times f times d, cast
                        // toward zero. For example, 16 ms, f = 0.75 and d = 2.0 give 24.
                        int dy = (int) (timePassed * f * scrollerIn.d);
                        scroller.B.scrollListBy(dy);
                        WeakHashMap animators = ViewHelper.animatorMap;
                        // Re-posts this same instance for the next animation frame. The cycle ends
                        // only when a later frame clears z.
                        scroller.c.postOnAnimation(this);
                    }
                }
            }
            case 14 -> {
                androidx.drawerlayout.widget.g_2 holder = (androidx.drawerlayout.widget.g_2) target;
                // Works out where the drawer's left edge should sit when it peeks. Gravity 3 is
                // LEFT, and the target there is the peek size minus the drawer width, so 20 and
                // 300 give -280. For gravity 5 (RIGHT) it is the layout width minus the peek size,
                // so 1080 and 20 give 1060.
                int peekDrawerSize = holder.d.o;
                int gravity = holder.c;
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = holder.f;
                boolean leftEdge2 = leftEdge;
                View anchorDrawer;
                int currentPeekDrawerSize;
                if (leftEdge2) {
                    anchorDrawer = drawerLayout.findDrawerWithGravity(3);
                    currentPeekDrawerSize = (anchorDrawer != null ? -anchorDrawer.getWidth() : 0) + peekDrawerSize;
                } else {
                    anchorDrawer = drawerLayout.findDrawerWithGravity(5);
                    currentPeekDrawerSize = drawerLayout.getWidth() - peekDrawerSize;
                }
                if (anchorDrawer != null) {
                    boolean shouldFlingClose = false;
                    // The drawer is moved only if it is hidden further than the peek position:
                    // left of the target for a left drawer, right of it for a right drawer.
                    if (leftEdge2 && anchorDrawer.getLeft() < currentPeekDrawerSize) {
                        shouldFlingClose = true;
                    } else if (!leftEdge2 && anchorDrawer.getLeft() > currentPeekDrawerSize) {
                        shouldFlingClose = true;
                    }
                    // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED. Once the drawer has been
                    // sent toward the peek position, the drawer on the opposite edge is closed and
                    // child touches are cancelled.
                    if (shouldFlingClose && drawerLayout.getDrawerLockMode(anchorDrawer) == 0) {
                        androidx.drawerlayout.widget.e_2 lp = (androidx.drawerlayout.widget.e_2) anchorDrawer.getLayoutParams();
                        holder.d.t(currentPeekDrawerSize, anchorDrawer.getTop(), anchorDrawer);
                        lp.c = true;
                        drawerLayout.invalidate();
                        View anchorDrawer2 = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                        if (anchorDrawer2 != null) {
                            drawerLayout.closeDrawer(anchorDrawer2);
                        }
                        drawerLayout.cancelChildViewTouch();
                    }
                }
            }
            case 15 -> {
                // Same guard as the other crash-guarded cases: skipped while this instance is
                // marked as crashing.
                if (!CrashGuard.crashingObjects.contains(this)) {

                    try {
                        ((PanelBinding) target).update();
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 16 -> {
                com.android.billingclient.api.p_2 holder = (com.android.billingclient.api.p_2) target;
                // Resets two fields of holder.c and then sends the same result constant on two
                // paths: wrapped with two fixed codes into c.f, and directly to holder.a.
                holder.c.a = 0;
                holder.c.g = null;
                com.android.billingclient.api.e_2 result = com.android.billingclient.api.s_2.k;
                holder.c.f(com.android.billingclient.api.q_2.a(24, 6, result));
                holder.a(result);
            }
            case 17 -> ((View) target).setEnabled(true);
            case 18 -> {
                com.devlomi.record_view.c_2 holder = (com.devlomi.record_view.c_2) target;
                // The view is made visible before animation j starts, so the animation is drawn
                // from its first frame.
                holder.c.setVisibility(View.VISIBLE);
                holder.c.startAnimation(holder.j);
            }
            case 19 -> {
                // Starts animation k on view c and then makes c and d INVISIBLE at once. INVISIBLE
                // keeps their layout space.
                com.devlomi.record_view.a_2 holder = (com.devlomi.record_view.a_2) target;
                ((com.devlomi.record_view.c_2) holder.b).c.startAnimation(((com.devlomi.record_view.c_2) holder.b).k);
                ((com.devlomi.record_view.c_2) holder.b).d.setVisibility(View.INVISIBLE);
                ((com.devlomi.record_view.c_2) holder.b).c.setVisibility(View.INVISIBLE);
            }
            case 20 -> {
                RecordView recordView = (RecordView) target;
                // The listener is notified only when the record was not swiped away, and the
                // finish sound is played under the same condition.
                if (recordView.recordListener != null && !recordView.isSwiped) {
                    com.devlomi.record_view.f_2 listener = recordView.recordListener;
                    long millis = recordView.elapsedTime;
                    listener.j();
                }

                recordView.removeTimeLimitCallbacks();
                recordView.animationHelper.getClass();
                if (!recordView.isSwiped) {
                    recordView.playSound(recordView.RECORD_FINISHED);
                }

                if (recordView.recordButton != null) {
                    recordView.resetRecord(recordView.recordButton);
                }

                // Set last, so a second run of this case skips both the listener and the finish
                // sound.
                recordView.isSwiped = true;
            }
            case 21 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        com.facebook.internal.o_2.h((com.facebook.internal.o_2) target);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 22 -> {
                com.facebook.internal.p_2 holder = (com.facebook.internal.p_2) target;
                boolean valid = com.facebook.internal.s_2.b(holder.b);
                holder.a.e(valid);
            }
            case 23 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        File[] files;
                        files = (File[]) target;

                        // Deletes each file in array order and ignores the result of delete. A
                        // throwable partway through skips the remaining files and goes to
                        // CrashGuard.
                        for (File file : files) {
                            file.delete();
                        }
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 24 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        E_2.a((E_2) target);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 25 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        J_2.b((I_2) target);
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 26 -> {
                if (!CrashGuard.crashingObjects.contains(this)) {

                    try {
                        ((DeviceAuthDialog) target).poll();
                    } catch (Throwable e) {
                        CrashGuard.handle(e, this);
                    }
                }
            }
            case 27 -> ((DefaultScrollHandle) target).hide();
            case 28 -> {
                SliderPager pager = (SliderPager) target;
                // State 0 is the idle scroll state; populate then runs against the new state.
                pager.setScrollState(0);
                pager.populate();
            }
            // Handles any kind outside 0 to 28, including negative values.
            default -> ((SliderView) target).startAutoCycle();
        }
    }

    /**
     * Always uses kind 7. The String argument is not stored or read.
     */
    public TaskRunnable(ResultHandler target, String s) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Accepts any int; kinds outside 0 to 28 run the default branch.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
