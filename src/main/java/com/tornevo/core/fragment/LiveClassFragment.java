/*
 * Hosts the live-class screen inside a container layout and puts LiveClassesFragment into its
 * frame through the child fragment manager, so the inner fragment's back stack stays local to this
 * fragment.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.R;

public class LiveClassFragment extends CustomFragment {

    private View fragmentView;
    
    public void loadFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getChildFragmentManager();
        // The class name is the back-stack tag, and flag 0 pops down to that entry while leaving
        // it on top. For example, a second call with another LiveClassesFragment finds the earlier
        // entry, returns true and discards the new instance.
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.live_classes_frame,fragment,null);
            ft.addToBackStack(backStateName);
            // Allowing state loss lets the commit go through even after state is saved, but the
            // transaction may then be missing after a restore.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_live_classes, container, false);
        loadFragment(new LiveClassesFragment());
    return fragmentView;
    }
}
