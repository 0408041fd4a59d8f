/*
 * Receives the featured discounts to list and the one that was tapped. Unlike most of these
 * callbacks, it does not extend BaseView.
 */
package app.callback;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

public interface DiscountsView {
    void setFeaturedDiscounts(List<FeaturedDiscountDataModel> featuredDiscounts);

    void discountOnClick(FeaturedDiscountDataModel dataModel);
}
