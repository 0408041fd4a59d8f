// Stand-in for androidx.activity's OnBackPressedDispatcherKt (activity-ktx, not served at this build's activity 1.2.4;
// later versions keep it in activity itself): adds a back callback that runs the given block.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnBackPressedDispatcherKt {
    private OnBackPressedDispatcherKt() {
    }

    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
                                                    Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        if (owner != null) {
            dispatcher.addCallback(owner, callback);
        } else {
            dispatcher.addCallback(callback);
        }
        return callback;
    }

    /**
     * Kotlin's call with its defaults: bit 1 leaves the owner out (none), bit 2 the flag (enabled).
     */
    public static OnBackPressedCallback addCallback$default(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
                                                            Function1<? super OnBackPressedCallback, Unit> onBackPressed, int defaults, Object unused) {
        return addCallback(dispatcher, (defaults & 1) != 0 ? null : owner, (defaults & 2) != 0 || enabled, onBackPressed);
    }
}
