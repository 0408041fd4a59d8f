package androidx.activity;

import com.tornevo.core.fragment.BonusContentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A reference to a screen's no-argument function, for the use named by kind (2: the bonus
 * contents' course cover tap). The other arguments describe the function and are kept as given.
 */
public final class G implements Function0<Unit> {
    public final int arity;
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public G(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2: ((BonusContentsFragment) receiver).onCourseCoverClick(); break;
            default: break;
        }
        return Unit.INSTANCE;
    }
}
