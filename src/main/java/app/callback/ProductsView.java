/*
 * Adds to BaseView a ProductDataItem list setter, a loading flag, a no-argument kill callback and
 * a status callback whose boxed Boolean also admits null.
 */
package app.callback;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

public interface ProductsView extends BaseView {
    void setProducts(List<ProductDataItem> list);

    void loadingData(boolean flag);

    void kill();

    void pinCodeStatus(Boolean val, String codeKey);
}
