/*
 * Lists store products in a paged recycler that loads more as the user nears the end, with an
 * empty-state panel when nothing is available. onCreateView binds the required child views into a
 * StoreFragmentBinding. onViewCreated then picks a two-column grid when config asks for one,
 * attaches a ProductAdapter and starts the first request: category books when arguments are
 * present, otherwise the first product page. Each page arrives in setProducts, which skips items
 * already shown and appends the rest. Scrolling near the end calls addData, which appends a null
 * loading row, sets isLoading and requests the next offset.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.NoNetworkLayoutBinding;
import app.binding.StoreFragmentBinding;
import app.callback.ProductsView;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.adapter.ProductAdapter;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.GridSpacingItemDecoration;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import config.AppConfig;
import display.DimensionUtils;
import views.EmptyStateBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends CustomFragment implements ProductsView {

    public static final String TAG = StoreFragment.class.getSimpleName();

    private StoreViewModel storeViewModel;
    protected DashboardViewModel dashboardViewModel;
    private ProductAdapter storeAdapter;
    private Context context;
    private StoreFragmentBinding binding;
    /**
     * Stops a second page request while one is in flight; addData sets it, and setProducts clears
     * it once earlier items exist.
     */
    private boolean isLoading = false;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Read once when the fragment is created. The availability check runs first, so getConfig is
     * only reached when config exists, and only the exact string "1" turns the grid on.
     */
    private boolean gridLayoutInStore = AppConfig.isConfigAvailable() && "1".equals(AppConfig.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_STORE());


    /**
     * Keeps the fetched items not already in the adapter, as judged by ProductDataItem.equals. For
     * example, existing [A, B] and fetched [B, C] give [C].
     */
    private List<ProductDataItem> filter(List<ProductDataItem> fetchedData) {
        List<ProductDataItem> existingData = this.storeAdapter.data;
        List<ProductDataItem> filteredData = new ArrayList<>();
        for (ProductDataItem item : fetchedData) {
            if (!existingData.contains(item)) {
                filteredData.add(item);
            }
        }
        return filteredData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a RelativeLayout for the cast below to hold.
        View view = inflater.inflate(2131559004, null, false);
        // Each required child view is looked up in turn; the last id tried is reported if one is missing
        int id = R.id.empty_state;
        View emptyView = com.bumptech.glide.d_2.g(R.id.empty_state, view);
        if (emptyView != null) {
            EmptyStateBinding emptyLayout = EmptyStateBinding.bind(emptyView);
            id = R.id.no_network_layout;
            View noNetworkView = com.bumptech.glide.d_2.g(R.id.no_network_layout, view);
            if (noNetworkView != null) {
                NoNetworkLayoutBinding.bind(noNetworkView);
                id = 2131364204;
                if ((TextView) com.bumptech.glide.d_2.g(2131364204, view) != null) {
                    id = 2131364203;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131364203, view);
                    if (recyclerView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // The binding is made only after every required view was found;
                        // onViewCreated and setProducts depend on it.
                        binding = new StoreFragmentBinding(root, emptyLayout, recyclerView);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        if (gridLayoutInStore) {
            // Two columns with zero-dp spacing between cells.
            binding.mainRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            int spacing = DimensionUtils.dpToPx(this.context, 0);
            int spanCount = 2;
            binding.mainRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
        } else {
            androidx.fragment.app.a_2.w(binding.mainRecyclerView);
        }
        binding.mainRecyclerView.setHasFixedSize(true);
        storeAdapter = new ProductAdapter(context, this, this);
        binding.mainRecyclerView.setAdapter(storeAdapter);

        // getString returns null for a missing key without throwing. So only absent arguments, or
        // an exception from getNewBooks, fall back to a first product page from offset 0.
        try {
            String category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            storeViewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            storeViewModel.fetchProducts(this, 0, true);
        }

        binding.mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Paging is checked only while the list is visible, so the hidden list behind the
                // empty panel never requests more.
                if (linearLayoutManager != null && binding.mainRecyclerView.getVisibility() == View.VISIBLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // Loads when the last visible position is within two of the end: with 20 items
                    // and position 18 visible, 20 <= 20 triggers addData.
                    if (!isLoading && totalItemCount <= (lastVisibleItemPosition + 2)) {
                        addData();
                    }
                }
            }
        });
    }

    @Override
    public void setProducts(List<ProductDataItem> data) {
        // The empty panel appears only for an empty result on an empty adapter; an empty later
        // page keeps the list shown and adds nothing.
        if ((AppUtils.isEmptyList(data)) && storeAdapter.data.size() == 0) {
            ((RelativeLayout) binding.emptyLayout.rootLayout).setVisibility(View.VISIBLE);
            binding.mainRecyclerView.setVisibility(View.GONE);
            return;
        }

        ((RelativeLayout) binding.emptyLayout.rootLayout).setVisibility(View.GONE);
        binding.mainRecyclerView.setVisibility(View.VISIBLE);

        // Earlier pages exist here, so loading is marked finished and the scroll listener may ask
        // for another page.
        if (storeAdapter.data.size() != 0) {
            androidx.fragment.app.a_2.r(1, storeAdapter.data);
            isLoading = false;
        }
        List<ProductDataItem> newItems = filter(data);
        storeAdapter.data.addAll(newItems);
        // The whole list is rebound after the append, not just the new range.
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadingData(boolean status) {

    }

    @Override
    public void pinCodeStatus(Boolean isRestricted, String daysToDeliver) {

    }

    private void addData() {
        // A null entry stands for the loading row while the next page is fetched
        this.storeAdapter.data.add(null);
        isLoading = true;
        // The offset is the count of items before the placeholder: 20 products plus the null give
        // size 21 and offset 20.
        this.storeViewModel.fetchProducts(this, (storeAdapter.data.size() - 1), false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void kill() {
        // getActivity() is null once detached, so this must run while the fragment is attached.
        getActivity().finish();
    }

    public void onDemoClick(ProductDataItem productDataItem) {
        // Sends the product id and the Store purchase type's key, as a string, with the demo-lead
        // request.
        dashboardViewModel.postDemoLeads(productDataItem.getId(), String.valueOf(PurchaseType.Store.getKey()), "1");
    }

    /**
     * Opens the product's page in the store's activity, which also hosts its checkout.
     */
    public void onProductClick(ProductDataItem productDataItem) {
        // The product travels under the "data" extra.
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("data", productDataItem);
        startActivity(intent);
    }
}
