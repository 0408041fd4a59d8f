/*
 * Lists course categories from CourseViewModel's cache and, when one is tapped, opens its courses
 * inside this fragment. onViewCreated starts a category fetch with this fragment as the callback
 * and builds the adapter from the cache straight away. setCategories rebuilds the adapter when the
 * fetch reports back. Clicks arrive through CategoryClickListener and push a
 * CategoryCourseFragment onto the child back stack.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CategoryAdapter;
import com.tornevo.core.adapter.CategoryClickListener;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.callback.CategoriesDialogView;

public class CourseCategoryFragment extends CustomFragment implements CategoryClickListener, CategoriesDialogView {
    private CourseViewModel courseViewModel;
    private Context context;
    private RecyclerView categoriesRV;
    private CourseCategoryFragment courseCategoryFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // setupAdapter passes this context to every new adapter, so it should only run while the
        // fragment is attached.
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        courseCategoryFragment = this;

        categoriesRV = view.findViewById(R.id.categories_RV);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        // The adapter below reads the categories cached at this moment; setCategories shows the
        // result of this fetch once it is cached.
        courseViewModel.fetchCategories(this);
        setupAdapter();
    }

    @Override
    public void setCategories(List<CourseCategoryItem> categories) {
        // Ignores the list it receives and rebuilds from the cache, so the cache must already hold
        // the new categories when this is called.
        setupAdapter();
    }

    @Override
    public void hideDialog() {
    }


    private void setupAdapter(){
        // A new adapter on each call replaces the previous one.
        CategoryAdapter adapter = new CategoryAdapter(context, courseViewModel.getCourseCategoriesFromCache(), this);
        androidx.fragment.app.a_2.w(categoriesRV);
        categoriesRV.setHasFixedSize(true);
        categoriesRV.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(String name) {
    	 // Replaces what is in fragment_container through the child fragment manager and records
    	 // it on the back stack, so Back returns to the categories. commitAllowingStateLoss lets
    	 // the commit run after state is saved, but the change can be lost if the activity is
    	 // later restored.
    	 CategoryCourseFragment courseFragment = new CategoryCourseFragment(name);
    	 FragmentManager fragmentManager = getChildFragmentManager();
         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.addToBackStack("COURSE_CATEGORY");
         fragmentTransaction.replace(R.id.fragment_container, courseFragment, "COURSE_CATEGORY");
         fragmentTransaction.commitAllowingStateLoss();
    }
}
