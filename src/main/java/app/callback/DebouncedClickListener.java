/*
 * Click listener that runs a Kotlin action at most once per second of elapsed realtime and drops
 * clicks that arrive sooner. Each instance keeps its own last accepted time, so views that share
 * one listener also share one one-second window. Elapsed realtime is monotonic, so changes to the
 * wall clock do not affect the window.
 */
package app.callback;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public long lastClickTime;

    public DebouncedClickListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the last accepted one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The time is stored before the action runs. With an accepted click at 5000 ms, a click at
        // 5600 ms is dropped and one at 6000 ms passes, because 1000 is not less than 1000. If the
        // action throws, the time is already stored, so clicks in the next second are still
        // dropped.
        lastClickTime = SystemClock.elapsedRealtime();
        // Any value the action returns is discarded, so a Kotlin lambda of any return type fits
        // Function0<?>.
        action.invoke();
    }
}
