/*
 * Shows the server's list of the user's test attempts in a recycler. It fetches the list once the
 * view exists, fills a shared list in place and refreshes the adapter. A row opens that attempt's
 * result screen.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.MyTestAttemptModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

/**
 * The signed-in user's test attempts as the server keeps them; a row opens the attempt's result.
 */
public class MyTestAttemptsFragment extends Fragment {
    /**
     * The adapter reads this same list through items(), so it is changed in place and never
     * replaced.
     */
    private final List<MyTestAttemptModel> attempts = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_test_attempts_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.my_attempts_list);
        View empty = view.findViewById(R.id.no_attempts_text);
        RowAdapter<MyTestAttemptModel> adapter = new RowAdapter<MyTestAttemptModel>() {
            @Override
            protected List<MyTestAttemptModel> items() {
                return attempts;
            }

            @Override
            protected void bind(RowHolder holder, MyTestAttemptModel attempt) {
                // The second line is the marks string formatted with the marks and the total. The
                // tap passes the whole attempt as an extra, so the model must be Parcelable or
                // Serializable for putExtra to accept it.
                holder.bind(attempt.getTitle(), getString(R.string.attempt_marks, attempt.getMarks(), attempt.getTotalMarks()),
                        v -> startActivity(new Intent(requireContext(), TestResultActivity.class)
                                .putExtra("title", attempt.getTitle())
                                .putExtra("attempt_id", attempt.getId())
                                .putExtra("test_id", attempt.getTestId())
                                .putExtra("attempt", attempt)));
            }
        };
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        ApiClient.getInstance(Appx.context).getApi().getMyTestAttempts().enqueue(new RetrofitCallback<>(response -> {
            // The answer can arrive after the fragment has left. Stopping here avoids calling
            // getString or requireContext without a host.
            if (!isAdded()) return;
            // The list is cleared before adding, so a repeated load replaces the rows instead of
            // duplicating them.
            attempts.clear();
            // A missing body or data leaves the list empty, and the empty text then shows.
            if (response.body() != null && response.body().getData() != null) attempts.addAll(response.body().getData());
            adapter.refresh();
            empty.setVisibility(attempts.isEmpty() ? View.VISIBLE : View.GONE);
        }));
    }
}
