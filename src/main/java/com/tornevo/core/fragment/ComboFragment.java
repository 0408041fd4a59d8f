/*
 * Shows a swipe-to-refresh list of combos from ComboViewModel, or a no-network layout instead.
 * onCreateView wires the views, starts a fetch with this fragment as the CombosView callback, and
 * at once shows whatever the view model already holds. The fetch answers through setCombos or
 * setLayoutForNoConnection, which swap the list and the no-network layout. onResume shows the held
 * combos again each time the fragment returns.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ComboAdapter;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.viewmodel.ComboViewModel;

import java.util.List;

import app.callback.CombosView;

public class ComboFragment extends CustomFragment implements CombosView {
    private RecyclerView comboList;
    public static final String TAG = "ComboFragment";
    private SwipeRefreshLayout comboSwipeRefresh;
    private ComboFragment comboFragment;
    private ComboAdapter comboAdapter;
    private ComboViewModel comboViewModel;
    private LinearLayout noNetworkLayout;

    public ComboFragment() {
        // Required empty public constructor
    }

    /**
     * Returns null until the given fragment's onCreateView has run, because that is the only place
     * comboFragment is set. The same holds for comboViewModel below.
     */
    public static ComboFragment getComboFragment(ComboFragment f){
        return f.comboFragment;
    }

    public static ComboViewModel getComboViewModel(ComboFragment f){
        return f.comboViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_combo, container, false);
        comboFragment = this;
        comboList = view.findViewById(R.id.comboList);
        noNetworkLayout = view.findViewById(R.id.no_network);
        comboSwipeRefresh = view.findViewById(R.id.combo_swipe_refresh);
        comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        // The fetch is only started here, so the setCombos call right after it renders whatever
        // getCombo returns at this point. The fetch result comes later through the callback.
        comboViewModel.fetchCombos(comboFragment);
        setCombos(comboViewModel.getCombo());
        comboSwipeRefresh.setOnRefreshListener(new CourseRefreshListener(this, 10));
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-renders from the view model, so changes made while the fragment was paused appear on
        // return.
        setCombos(comboViewModel.getCombo());
    }

    @Override
    public void setCombos(List<ComboModel> combos) {
        comboList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        comboSwipeRefresh.setRefreshing(false);
        FragmentActivity activity = getActivity();
        // A new adapter is built on every call and filled by assigning its fields, then it
        // replaces the previous one.
        ComboAdapter adapter = new ComboAdapter();
        adapter.combos = combos;
        adapter.activity = activity;
        comboAdapter = adapter;
        comboList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        comboList.setAdapter(comboAdapter);
        comboAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutForNoConnection() {
        // Stops the spinner so a pull that ends offline does not keep spinning.
        comboSwipeRefresh.setRefreshing(false);
        comboList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    public void setSelectedCombo(ComboModel comboModel){
        comboViewModel.setSelectedCombo(comboModel);
    }
}
