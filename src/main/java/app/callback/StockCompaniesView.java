/*
 * Adds to BaseView one setter taking a raw List.
 */
package app.callback;

import java.util.List;

public interface StockCompaniesView extends BaseView {
    void setStockCompanies(List list);
}
