/*
 * Shows the book categories from StoreViewModel in a RecyclerView and opens a subcategory screen
 * when one is clicked. onCreateView checks the required child views, builds an ImageListBinding,
 * and requests the categories with this fragment as the CategoryView2 callback. setCategories
 * switches between the list and the no-data layout. onCategoryClick replaces the inner container
 * with a SubCategoryBookFragment and adds it to the back stack. The Context field is kept only
 * between onAttach and onDetach.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageListBinding;
import app.callback.CategoryView2;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CategorizedBookAdapter;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;

import java.util.List;

public class CategorizedBookFragment extends CustomFragment implements CategoryView2 {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private Context context;
    private ImageListBinding binding;
    private CategorizedBookAdapter adapter;
    private StoreViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558672, container, false);
        // Each nested check reassigns id before the lookup, so when a check fails the exception
        // below names the view that was missing.
        int id = 2131362154;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(id, view);
        if (recyclerView != null) {
            id = R.id.no_data_image;
            ImageView noDataImage = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (noDataImage != null) {
                id = 2131363435;
                if ((TextView) com.bumptech.glide.d_2.g(id, view) != null) {
                    id = 2131363436;
                    LinearLayout noDataLayout = (LinearLayout) com.bumptech.glide.d_2.g(id, view);
                    if (noDataLayout != null) {
                        // The binding is assigned before the category request is made, so a
                        // callback to setCategories always has a binding to use.
                        binding = new ImageListBinding(noDataImage, noDataLayout, (RelativeLayout) view, recyclerView);
                        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
                        viewModel.getCategorizedBooks(this);
                        return binding.rootView;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setCategories(List<CategorizedBookDataModel> list) {
        // Only a null list shows the no-data layout. An empty list still shows the RecyclerView,
        // with no rows.
        if (list != null) {
            binding.linearLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on every call, and this fragment is passed to it as the
            // click callback.
            adapter = new CategorizedBookAdapter(list, this);
            androidx.fragment.app.a_2.w(binding.recyclerView);
            // setHasFixedSize tells the RecyclerView that adapter changes do not change its own
            // size, which lets it skip some layout passes.
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubCategories(List<SubCategoryDataModel> list) {

    }


    @Override
    public void onCategoryClick(final String categoryId) {
        final SubCategoryBookFragment subCategoryFragment = new SubCategoryBookFragment();
        final Bundle bundle = new Bundle();
        // The category id is passed under the key "category" in the new fragment's arguments.
        bundle.putString("category", categoryId);
        subCategoryFragment.setArguments(bundle);
        // Adding the transaction to the back stack as "SubCategory" means Back returns to this
        // list.
        getFragmentManager().beginTransaction().addToBackStack("SubCategory")
                .replace(R.id.innerContainer, subCategoryFragment, null).commitAllowingStateLoss();
    }


    @Override
    public void onSubCategoryClick(final String subCategoryId) {
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }
}
