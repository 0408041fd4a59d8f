/*
 * Shows store products through RowAdapter, formats each price through R.string.price and sends a
 * tap to StoreFragment.onProductClick. The caller fills the public data list and may add null as
 * the loading row; that null is bound as an ordinary row that shows the loading text.
 */
package com.tornevo.core.adapter;

import android.content.Context;

import com.tornevo.core.R;
import com.tornevo.core.fragment.StoreFragment;
import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;

import app.callback.ProductsView;

/**
 * The store's products, each with its price; a tap opens the product's page. A null entry is the
 * loading row at the end.
 */
public class ProductAdapter extends RowAdapter<ProductDataItem> {
    public List<ProductDataItem> data = new ArrayList<>();
    private final Context context;
    private final StoreFragment fragment;
    private final ProductsView view;

    public ProductAdapter(Context context, StoreFragment fragment, ProductsView view) {
        this.context = context;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    protected List<ProductDataItem> items() {
        return data;
    }

    @Override
    protected void bind(RowHolder holder, ProductDataItem product) {
        // The loading row gets no click listener, so a tap on it does nothing.
        if (product == null) {
            holder.bind(context.getString(R.string.loading), "", null);
            return;
        }
        holder.bind(product.getTitle(), context.getString(R.string.price, product.getPrice()), v -> fragment.onProductClick(product));
    }
}
