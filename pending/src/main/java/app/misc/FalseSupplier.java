package app.misc;

import app.functions.ClickAction;
import app.runtime.LambdaBase;

/**
 * Click action whose invoke always returns Boolean.FALSE.
 */
public final class FalseSupplier extends LambdaBase implements ClickAction {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    public FalseSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
