/*
 * Shows a vertical list of three tool entries (notes, quiz, pomodoro) in a RecyclerView. The
 * adapter gets its context and list through fields before it is attached. addFragment swaps
 * whatever fragment fills the host activity's content frame.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ToolsItemAdapter;
import com.tornevo.core.model.ToolsItem;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends CustomFragment {

    RecyclerView toolsRecycler;
    ToolsItemAdapter mAdapter;
    List<ToolsItem> list;
    public static final String TAG = "ToolsFragment";

    /**
     * Uses the activity's fragment manager, not the child one, so the replacement takes over the
     * whole content_frame. commitAllowingStateLoss lets the commit run even after the activity has
     * saved its state, but such a change can be lost when the state is restored.
     */
    public void addFragment(Fragment mFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_frame, mFragment, null);
        transaction.commitAllowingStateLoss();
    }

    public ToolsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tools, container, false);

        toolsRecycler = view.findViewById(R.id.tools_recycler);
        // The list is rebuilt on every view creation. Each entry starts with its flag false, and
        // the list order is the display order.
        list = new ArrayList<>();

        list.add(new ToolsItem(R.drawable.notes, getString(R.string.notes),false));
        list.add(new ToolsItem(R.drawable.quiz, getString(R.string.quiz),false));
        list.add(new ToolsItem(R.drawable.pomodoro,getString(R.string.pomodoro),false));

        Context context = getContext();
        mAdapter = new ToolsItemAdapter();
        mAdapter.context = context;
        mAdapter.list = list;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        toolsRecycler.setLayoutManager(mLayoutManager);
        toolsRecycler.setItemAnimator(new DefaultItemAnimator());
        toolsRecycler.setAdapter(mAdapter);

        return view;
    }
}
