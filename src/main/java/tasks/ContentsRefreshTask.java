package tasks;

import com.tornevo.core.fragment.PreviousFragment;

/**
 * A delayed step of a paged screen, told by its kind: 15 loads the exam specials' next page, 16 looks up
 * the pin code of ProductPincodeCheckoutFragment, 19 loads the OMR results' next page.
 */
public final class ContentsRefreshTask implements Runnable {
    private final Object owner;
    private final int kind;

    public ContentsRefreshTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            PreviousFragment.accessInitialLoad((PreviousFragment) owner);
        } else if (kind == 16) {
            com.tornevo.core.fragment.ProductPincodeCheckoutFragment.performPinCodeLookup((com.tornevo.core.fragment.ProductPincodeCheckoutFragment) owner);
        } else if (kind == 19) {
            com.tornevo.core.fragment.TestOmrResultFragment.loadMore((com.tornevo.core.fragment.TestOmrResultFragment) owner);
        }
    }
}
