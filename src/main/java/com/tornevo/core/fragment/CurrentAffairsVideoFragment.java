/*
 * Shows current-affairs videos in a SpecialsAdapter that loads more on scroll. populateData shows
 * the progress bar and enqueues a request for a given offset, with the reply handed to a
 * CourseRefreshListener. The adapter's loadMoreListener advances the offset by the size of the
 * shared static filteredList, and it either stops paging or adds a loading row and requests again.
 * A tap records a "Viewed" lead and opens YoutubePlayer2Activity for the chosen video.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.EndlessScrollListener;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.adapter.SpecialsAdapter;
import com.tornevo.core.adapter.WatchClickListener;
import com.tornevo.core.model.ExamSpecialModel;

import binding.CurrentAffairsVideoFragmentBinding;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsVideoFragment extends CustomFragment implements WatchClickListener {

    /**
     * Built in onCreateView; onViewCreated and populateData read views through it.
     */
    private CurrentAffairsVideoFragmentBinding binding;

    private List<ExamSpecialModel> specials = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this class. loadMoreListener reads its
     * size as the size of the last page.
     */
    public static List<ExamSpecialModel> filteredList = new ArrayList<>();
    private SpecialsAdapter recyclerViewAdapter;

    /**
     * count is the offset of the next page and total is the upper bound, set from each page as it
     * is scrolled past. Loading more stops once count reaches total.
     */
    private int count = 0;
    private int total = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and checks five required children in a nested chain, root last.
        View view = inflater.inflate(2131558931, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131363427;
        // Each check must pass before the next lookup, and missingId is updated first so a null
        // result leaves it naming that child.
        ImageView noDataImage = (ImageView) com.bumptech.glide.d_2.g(missingId, view);
        if (noDataImage != null) {
            missingId = R.id.empty_state;
            RelativeLayout noDataLayout = (RelativeLayout) com.bumptech.glide.d_2.g(missingId, view);
            if (noDataLayout != null) {
                missingId = 2131363429;
                TextView noDataText = (TextView) com.bumptech.glide.d_2.g(missingId, view);
                if (noDataText != null) {
                    missingId = 2131363721;
                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.g(missingId, view);
                    if (progressBar != null) {
                        missingId = 2131363937;
                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(missingId, view);
                        if (recyclerView != null) {
                            // The inflated root itself becomes the binding root and must be a
                            // FrameLayout.
                            FrameLayout root = (FrameLayout) view;
                            binding = new CurrentAffairsVideoFragmentBinding(root, noDataImage, noDataLayout, noDataText, progressBar, recyclerView);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = binding.recyclerView;

        // The adapter is fully configured before being attached below.
        SpecialsAdapter newAdapter = new SpecialsAdapter();
        newAdapter.loadMoreThreshold = 2;
        newAdapter.items = new ArrayList<>();

        // The scroll listener is added only if the RecyclerView already has a LinearLayoutManager.
        // With none (instanceof is false for null) or another kind, no endless scroll is wired and
        // only the first page loads.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager newLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            RecyclerView.OnScrollListener onScrollListener = new EndlessScrollListener(newAdapter, newLayoutManager, 1);
            recyclerView.addOnScrollListener(onScrollListener);
        }

        recyclerViewAdapter = newAdapter;
        binding.recyclerView.setAdapter(recyclerViewAdapter);

        // The first request uses offset 0, since count starts at 0.
        populateData(count);
        // Advances the offset by the last page's size, then adds the shown list's null loading row
        // and asks for the next page. The server sends no total, so a page that brought videos
        // puts total past count and an empty page leaves it at count. For example, count 0 plus 10
        // items gives 10 and total 11, so page 10 is asked for; an empty page there stops loading.
        recyclerViewAdapter.loadMoreListener = () -> {
            count += filteredList.size();
            total = filteredList.isEmpty() ? count : count + 1;
            if (count >= total) {
                // Nothing in this fragment sets canLoadMore back to true, so paging stays off for
                // this view once it stops.
                recyclerViewAdapter.canLoadMore = false;
            } else {
                recyclerViewAdapter.specials.add(null);
                recyclerViewAdapter.notifyItemInserted(recyclerViewAdapter.specials.size() - 1);
                populateData(count);
            }
        };

        recyclerViewAdapter.watchClickListener = this;
    }

    /**
     * true fills in and shows the no-data message; false hides the layout but leaves its text as
     * it was.
     */
    public void showNoDataLayout(boolean toggle) {
        if (toggle) {
            binding.noDataText.setText(requireContext().getResources().getString(2132018218));
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar before the request; hiding it is not done in this method.
     */
    private void populateData(int offset) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The offset is sent as a decimal string, and the reply goes to a CourseRefreshListener
        // built with this fragment.
        ApiClient.getInstance(getContext()).getApi().getCurrentAffairsVideos(String.valueOf(offset)).enqueue((retrofit2.Callback) new CourseRefreshListener(this, 1));
    }

    @Override
    public void onWatchClick(ExamSpecialModel examSpecialModel) {
        insertLead("Viewed", Integer.parseInt(examSpecialModel.getId()), 6);

        // The player receives the video link and title, and is told the video did not come from a
        // notification and is a current affair.
        Intent intent = new Intent(requireActivity(), YoutubePlayer2Activity.class);
        intent.putExtra("url", examSpecialModel.getFileLink());
        intent.putExtra("title", examSpecialModel.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("is_current_affair", true);
        startActivity(intent);
    }
}
