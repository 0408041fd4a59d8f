package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback.CategoryView2;
import app.callback.ProductsView;
import app.network.ApiClient;

/**
 * The store's products and orders: where a book is sent, and whether it can be sent there.
 */
public class StoreViewModel extends ViewModel {
    private static final String SELECTED_BOOK_USER = "SELECTED_BOOK_USER";

    /**
     * Keeps the order's address for the checkout.
     */
    public void setSelectedBookUserModel(StoreOrderModel order) {
        AppUtils.putJson(SELECTED_BOOK_USER, order);
    }

    /**
     * Asks whether books are delivered to the pin code; the view gets the answer and its message.
     */
    public void verifyPincode(String pinCode, ProductsView view) {
        ApiClient.getInstance(Appx.context).getApi().verifyPincode(pinCode).enqueue(new RetrofitCallback<>(response -> {
            CustomResponse body = response.body();
            if (!response.isSuccessful() || body == null) {
                view.pinCodeStatus(false, Appx.context.getString(R.string.server_down));
            } else {
                view.pinCodeStatus(!"failed".equals(body.getRespStatus()), body.getRespMessage());
            }
        }));
    }

    private static final String STORE_PRODUCTS = "STORE_PRODUCTS";

    /**
     * The products of a category and sub-category; the view gets them, or none when the call fails.
     */
    public void getNewBooks(ProductsView view, String category, String subCategory) {
        categoryShown = true;
        ApiClient.getInstance(Appx.context).getApi().getProductsByCategory(category, subCategory).enqueue(new RetrofitCallback<>(response -> {
            NewBookResponseModel body = response.body();
            view.setProducts(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
        }));
    }

    /**
     * Whether this store shows a category's products, which come whole.
     */
    private boolean categoryShown;

    /**
     * A page of the store's products from start; the first page is kept, so the study material
     * knows whether the store has any. A category's list came whole, so its next page is empty.
     */
    public void fetchProducts(ProductsView view, int start, boolean first) {
        if (categoryShown && !first) {
            view.setProducts(new ArrayList<>());
            return;
        }
        ApiClient.getInstance(Appx.context).getApi().getProductList(start).enqueue(new RetrofitCallback<>(response -> {
            ProductResponse body = response.body();
            List<ProductDataItem> products = response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>();
            if (first && response.isSuccessful()) {
                AppUtils.putJson(STORE_PRODUCTS, products);
            }
            view.setProducts(products);
        }));
    }

    /**
     * Whether the kept first page of products is empty (or none is kept yet).
     */
    public boolean isStoreEmpty() {
        List<?> products = AppUtils.getJson(STORE_PRODUCTS, List.class);
        return AppUtils.isEmpty(products);
    }

    /**
     * The store's categories; the view gets them, or null when the call fails.
     */
    public void getCategorizedBooks(CategoryView2 view) {
        ApiClient.getInstance(Appx.context).getApi().getAllProductCategories().enqueue(new RetrofitCallback<>(response -> {
            CategorizedBookResponseModel body = response.body();
            view.setCategories(response.isSuccessful() && body != null ? body.getData() : null);
        }));
    }

    /**
     * The sub-categories of a category; the view gets them, or null when the call fails.
     */
    public void getSubCategories(String category, CategoryView2 view) {
        ApiClient.getInstance(Appx.context).getApi().getSubCategoriesByCategory(category).enqueue(new RetrofitCallback<>(response -> {
            SubCategoryResponseModel body = response.body();
            view.setSubCategories(response.isSuccessful() && body != null ? body.getData() : null);
        }));
    }
}
