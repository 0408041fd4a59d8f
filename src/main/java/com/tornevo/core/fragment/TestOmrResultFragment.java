/*
 * Lists the OMR result attempts of one test, showing ten at first and adding more in pages of up
 * to ten. newInstance creates a fragment holding the attempts and the test model, and onCreateView
 * builds the binding. onViewCreated either shows the empty state or fills the adapter with the
 * first page and attaches a scroll listener. addData appends a null placeholder row, sets
 * isLoading and posts a task to the main thread one second later. loadMore removes that
 * placeholder, clears isLoading and appends the next slice of attempts.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseGridBinding;

import com.tornevo.core.adapter.OmrResultAdapter;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.tornevo.core.utils.AppUtils;

import f5.Intrinsics;
import f5.TypeIntrinsics;
import views.EmptyStateBinding;
import logging.ErrorReporter;
import tasks.ContentsRefreshTask;

import java.util.ArrayList;
import java.util.List;

public final class TestOmrResultFragment extends CustomFragment {

    private CourseGridBinding binding;
    /**
     * Starts empty, so a fragment not made through newInstance shows the empty state.
     */
    private List<TestOmrResultAttemptModel> attempts = new ArrayList<>();
    private TestOmrModel currentTestOmrModel;
    private OmrResultAdapter adapter;

    /**
     * True from the moment addData adds the placeholder until loadMore removes it.
     */
    public boolean isLoading;

    public final void addData() {
        OmrResultAdapter omrResultAdapter = this.adapter;
        if (omrResultAdapter != null) {
            // Nothing is added once the adapter holds as many items as there are attempts.
            // Example: 25 attempts with 10 rows shown adds a placeholder, making 11 rows.
            if (omrResultAdapter.items.size() != this.attempts.size()) {
                OmrResultAdapter omrResultAdapter2 = this.adapter;
                if (omrResultAdapter2 != null) {
                    omrResultAdapter2.items.add(null);
                    // The placeholder is the last item, at index size minus one.
                    omrResultAdapter2.notifyItemInserted(omrResultAdapter2.items.size() - 1);
                    this.isLoading = true;
                    // The 1000 ms delay runs on the main looper, so the task runs on the UI
                    // thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new ContentsRefreshTask(this, 19), 1000L);
                    return;
                }
                Intrinsics.n("adapter");
                throw null;
            }
            return;
        }
        Intrinsics.n("adapter");
        throw null;
    }

    // Removes the loading placeholder and appends the next page of up to 10 attempts.
    public static void loadMore(TestOmrResultFragment t) {
        try {
            OmrResultAdapter omrResultAdapter = t.adapter;
            if (omrResultAdapter != null) {
                // Expects the last item to be the placeholder from addData; notifyItemRemoved then
                // gets the old last index, which equals the new size.
                omrResultAdapter.items.remove(omrResultAdapter.items.size() - 1);
                omrResultAdapter.notifyItemRemoved(omrResultAdapter.items.size());
                t.isLoading = false;
                OmrResultAdapter omrResultAdapter2 = t.adapter;
                if (omrResultAdapter2 != null) {
                    // End index of the next page. Example: 25 attempts and 10 rows after removal
                    // give size2 = 20, so rows 10 to 19 are added. On the next pass size2 is 30,
                    // which is not below 25, so the last branch adds rows 20 to 24.
                    int size2 = omrResultAdapter2.items.size() + 10;
                    if (t.attempts.size() > size2) {
                        OmrResultAdapter omrResultAdapter3 = t.adapter;
                        if (omrResultAdapter3 != null) {
                            omrResultAdapter3.addItems(t.attempts.subList(omrResultAdapter3.items.size(), size2));
                        } else {
                            Intrinsics.n("adapter");
                            throw null;
                        }
                    } else if (t.attempts.size() > size2) {
                        OmrResultAdapter omrResultAdapter4 = t.adapter;
                        if (omrResultAdapter4 != null) {
                            omrResultAdapter4.addItems(t.attempts.subList(omrResultAdapter4.items.size(), size2));
                        } else {
                            Intrinsics.n("adapter");
                            throw null;
                        }
                    } else {
                        OmrResultAdapter omrResultAdapter5 = t.adapter;
                        if (omrResultAdapter5 != null) {
                            omrResultAdapter5.addItems(t.attempts.subList(omrResultAdapter5.items.size(), t.attempts.size()));
                        } else {
                            Intrinsics.n("adapter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.n("adapter");
                    throw null;
                }
            } else {
                Intrinsics.n("adapter");
                throw null;
            }
        } catch (Exception e10) {
            ErrorReporter.d();
        }
    }

    /**
     * Instance method that builds and returns a new fragment, leaving this instance unchanged; the
     * attempts list is stored by reference.
     */
    public final TestOmrResultFragment newInstance(List<TestOmrResultAttemptModel> list, TestOmrModel testOmrModel) {
        Intrinsics.f(list, "model");
        Intrinsics.f(testOmrModel, "currentTestOmrModel");
        TestOmrResultFragment TestOmrResultFragment = new TestOmrResultFragment();
        TestOmrResultFragment.attempts = list;
        TestOmrResultFragment.currentTestOmrModel = testOmrModel;
        return TestOmrResultFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558966, (ViewGroup) null, false);
        // i10 holds the id being looked up, so the exception names the first view that was not
        // found.
        int i10 = 2131361955;
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(2131361955, inflate);
        if (recyclerView != null) {
            i10 = R.id.upcoming_no_data;
            View view = com.bumptech.glide.d_2.g(R.id.upcoming_no_data, inflate);
            if (view != null) {
                // Wraps the included empty-state view so the binding can reach its root and text.
                EmptyStateBinding binding = EmptyStateBinding.bind(view);
                LinearLayout linearLayout2 = (LinearLayout) inflate;
                this.binding = new CourseGridBinding(linearLayout2, recyclerView, binding);
                Intrinsics.e(linearLayout2, "getRoot(...)");
                return linearLayout2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        // On the non-empty path the list becomes visible (0) and the empty root is hidden (8); the
        // empty path below does the reverse and sets the "Empty!" text.
        if (!AppUtils.isEmptyList(this.attempts)) {
            this.binding.list.setVisibility(0);
            ((RelativeLayout) this.binding.viewModel.emptyRoot).setVisibility(8);
            OmrResultAdapter omrResultAdapter = new OmrResultAdapter();
            omrResultAdapter.testOmrModel = this.currentTestOmrModel;
            // The adapter starts with its own empty items list, separate from attempts.
            omrResultAdapter.items = new ArrayList<>();
            this.adapter = omrResultAdapter;
            this.binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            this.binding.list.setAdapter(this.adapter);
            this.adapter.items.clear();
            // More than ten attempts puts only the first ten in the adapter; otherwise the
            // adapter's items are set from the whole attempts list at once. Example: 7 attempts
            // show all 7, while 25 show 10 and leave 15 for loadMore.
            if (this.attempts.size() > 10) {
                this.adapter.addItems(this.attempts.subList(0, 10));
            } else if (this.attempts.size() > 10) {
                this.adapter.addItems(this.attempts.subList(0, 10));
            } else {
                this.adapter.items = TypeIntrinsics.a(this.attempts);
                this.adapter.notifyDataSetChanged();
            }
            // The scroll listener is attached only on this non-empty path.
            this.binding.list.addOnScrollListener(new androidx.recyclerview.widget.w_2(this, 24));
            return;
        }
        this.binding.list.setVisibility(8);
        ((RelativeLayout) this.binding.viewModel.emptyRoot).setVisibility(0);
        ((TextView) this.binding.viewModel.emptyText).setText("Empty!");
    }
}
