package app.callback;

import com.tornevo.core.model.TestSeriesModel;

/**
 * Told which test series' Buy was tapped.
 */
public interface AdapterItemListener {
    void startPayment(TestSeriesModel testSeries);
}
