package helper;

import com.tornevo.core.activity.CustomAppCompatActivity;

import app.callback.BillingView;

/**
 * A screen's Play Billing: the activity that checks out, and the view told of the outcome.
 */
public class PlayBillingHelper {
    final CustomAppCompatActivity activity;
    final BillingView view;

    public PlayBillingHelper(CustomAppCompatActivity activity, BillingView view) {
        this.activity = activity;
        this.view = view;
    }
}
