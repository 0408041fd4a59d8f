/*
 * Shows the sub-categories of one store category and opens the store listing for the one picked.
 * onCreateView inflates the list layout, reads the category, and asks StoreViewModel for its
 * sub-categories, with this fragment as the CategoryView2 callback. setSubCategories then fills
 * the list, and onSubCategoryClick swaps in StoreFragment. The category read at creation is kept
 * in a field so the click can pass it on.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ImageListBinding;
import app.callback.CategoryView2;

import com.tornevo.core.R;
import com.tornevo.core.adapter.SubCategoryBookAdapter;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

/**
 * The sub-categories of the category in the arguments ("category"). Tapping one lists that
 * category's and sub-category's products in StoreFragment.
 */
public class SubCategoryBookFragment extends CustomFragment implements CategoryView2 {
    private ImageListBinding binding;
    private String category;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_list, container, false);
        // The binding is built by hand from the inflated view, so the layout's root must be a
        // RelativeLayout or the cast throws.
        binding = new ImageListBinding(view.findViewById(R.id.no_data_image), view.findViewById(R.id.table_no_data_container),
                (android.widget.RelativeLayout) view, view.findViewById(R.id.categorized_list));
        // With no arguments, or no "category" key, the request goes out for the empty string.
        category = getArguments() == null ? "" : getArguments().getString("category", "");
        new ViewModelProvider(this).get(StoreViewModel.class).getSubCategories(category, this);
        return binding.rootView;
    }

    @Override
    public void setCategories(List<CategorizedBookDataModel> list) {
    }

    @Override
    public void setSubCategories(List<SubCategoryDataModel> list) {
        // A null list shows binding.linearLayout in place of the list. An empty but non-null list
        // still shows the recycler, with no rows.
        if (list != null) {
            binding.linearLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            androidx.fragment.app.a_2.w(binding.recyclerView);
            binding.recyclerView.setAdapter(new SubCategoryBookAdapter(list, this));
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryClick(String categoryId) {
    }

    @Override
    public void onSubCategoryClick(String subCategoryId) {
        StoreFragment storeFragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("subCategory", subCategoryId);
        storeFragment.setArguments(bundle);
        // The store listing replaces innerContainer and goes on the back stack as "Store", so
        // pressing back returns here. commitAllowingStateLoss lets the commit run even after the
        // state is saved, at the cost of losing the change if the activity is later restored.
        getParentFragmentManager().beginTransaction().addToBackStack("Store")
                .replace(R.id.innerContainer, storeFragment, null).commitAllowingStateLoss();
    }
}
