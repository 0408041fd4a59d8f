/*
 * Reports a created transaction as a BharatXDataModel, or a status string.
 */
package app.callback;

import com.tornevo.core.model.BharatXDataModel;

public interface TransactionView extends BaseView {
    void transactionCreated(BharatXDataModel createBharatxTransaction);

    void transactionStatus(String status);
}
