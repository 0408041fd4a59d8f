/*
 * Shows one paginated list of quizzes in a RecyclerView: either the latest quizzes or those of a
 * named exam. newInstance or the two-argument constructor sets the exam. onViewCreated builds the
 * adapter and view model and requests the first page from offset 0, and addData requests each
 * further page after appending a null loading row. Results arrive through setLatestQuiz or
 * setQuizTitles, which drop the loading row, append the items and toggle the empty state; tapping
 * a quiz opens a QuizMainFragment in a container.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.binding.FragmentQuizListBinding;
import app.callback.QuizView;
import navigation.FragmentLoader;
import views.EmptyStateBinding;

import com.tornevo.core.adapter.CourseAdapterListener;
import com.tornevo.core.adapter.QuizListAdapter;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.d_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuizListFragment extends CustomFragment implements QuizView, CourseAdapterListener {

    private QuizListAdapter adapter;
    private FragmentQuizListBinding binding;
    private Activity activity;
    private QuizMainViewModel viewModel;
    /**
     * Set to this in onViewCreated and passed as the callback for later page requests.
     */
    private QuizListFragment quizListFragment;
    /**
     * True from the moment addData appends the loading row until the next result callback removes
     * it.
     */
    private boolean isLoading = false;
    private String exam;
    /**
     * -1 means no container was given, and quizTitleOnClick then uses a default id.
     */
    private int containerId = -1;

    public QuizListFragment() {
    }

    /**
     * These static accessors let outside code that holds only the fragment read binding and
     * isLoading and trigger addData.
     */
    public static FragmentQuizListBinding getBinding(QuizListFragment fragment) {
        return fragment.binding;
    }

    public static boolean isLoading(QuizListFragment fragment) {
        return fragment.isLoading;
    }

    public static void addData(QuizListFragment fragment) {
        fragment.addData();
    }

    private void addData() {
        QuizListAdapter quizListAdapter = this.adapter;
        // The null entry is the loading row. After it is added, items.size() - 1 equals the count
        // of real items and is used as the offset: with 20 loaded, the placeholder sits at index
        // 20 and the next request starts at offset 20.
        quizListAdapter.items.add(null);
        quizListAdapter.notifyItemInserted(quizListAdapter.items.size() - 1);
        this.isLoading = true;
        // Matches "Latest" in any letter case, as onViewCreated does with "latest".
        if (this.exam.equalsIgnoreCase("Latest")) {
            this.viewModel.getLatestQuiz(this.adapter.items.size() - 1, this.quizListFragment);
        } else {
            this.viewModel.getQuizTitles(this.adapter.items.size() - 1, this.exam, this.quizListFragment);
        }
    }

    private List<QuizTitleModel> filterList(List<QuizTitleModel> quizTitleList) {
        ArrayList arrayList = new ArrayList();
        for (QuizTitleModel quizTitleModel : quizTitleList) {
            // Drops a quiz only when its start is still upcoming and its end differs from its
            // start. Upcoming quizzes whose end equals their start, and every started quiz, are
            // kept in their original order.
            if (AppUtils.isUpcoming(quizTitleModel.getDateTimeStart()) && !quizTitleModel.getDateTimeEnd().equals(quizTitleModel.getDateTimeStart())) {
                continue;
            }
            arrayList.add(quizTitleModel);
        }
        return arrayList;
    }

    /**
     * The exam goes into the arguments bundle as well as the field, so a recreated instance can
     * recover it in onViewCreated; model may be null and is stored as given.
     */
    public static QuizListFragment newInstance(String exam, QuizTitlesResponseModel model) {
        QuizListFragment fragment = new QuizListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("exam", exam);
        bundle.putSerializable("serialize", model);
        fragment.setArguments(bundle);
        fragment.exam = exam;
        return fragment;
    }

    public void handleLayouts(boolean visibility) {
        binding.recyclerView.setVisibility(visibility ? View.GONE : View.VISIBLE);
        ((RelativeLayout) binding.bottomViewNoDataLayout.noDataLayout).setVisibility(visibility ? View.VISIBLE : View.GONE);
        ((TextView) binding.bottomViewNoDataLayout.noDataText).setText(AppUtils.getString(2132018198));
    }

    @Override
    public void insertLead(QuizTitleModel model) {
        // Parses the quiz id as an int, so a non-numeric id throws NumberFormatException.
        insertLead("Attempted", 12, Integer.parseInt(model.getId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the same lookup pattern as the category screen: id tracks the view being fetched
        // and is named in the exception if that view is absent.
        View view = inflater.inflate(2131558986, null, false);
        int id = R.id.empty_state;
        View bottomViewNoDataLayout2 = d_2.g(R.id.empty_state, view);
        if (bottomViewNoDataLayout2 != null) {
            EmptyStateBinding bind = EmptyStateBinding.bind(bottomViewNoDataLayout2);
            id = 2131363775;
            RecyclerView recyclerView = (RecyclerView) d_2.g(2131363775, view);
            if (recyclerView != null) {
                binding = new FragmentQuizListBinding((LinearLayout) view, recyclerView, bind);
                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        quizListFragment = this;
        viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        adapter = new QuizListAdapter(quizListFragment, this, this, this, "1", false);
        a_2.w(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Falls back to the arguments only when the field is empty, for example after the fragment
        // is rebuilt through the no-argument constructor. With no exam at all, no first page is
        // requested.
        if (this.exam == null && getArguments() != null) {
            this.exam = getArguments().getString("exam");
        }
        String str = this.exam;
        if (str != null) {
            if (str.equalsIgnoreCase("latest")) {
                this.viewModel.getLatestQuiz(0, this);
            } else {
                this.viewModel.getQuizTitles(0, this.exam, this);
            }
        }
        binding.recyclerView.addOnScrollListener(new w_2(this, 20));
    }

    @Override
    public void quizTitleOnClick(QuizTitleModel quizTitleModel) {
        int i = this.containerId;
        // The chosen container id is also handed to QuizMainFragment, so that screen knows which
        // container it was loaded into.
        if (i == -1) {
            i = 2131362515;
        }
        FragmentLoader.load(this.activity, i, new QuizMainFragment(quizTitleModel, i, false), "QuizFragment");
    }

    @Override
    public void setCurrentQuizModel(QuizTitleModel quizModel) {
        // apply writes asynchronously, and each call replaces the entry, so only the last quiz
        // chosen is kept.
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizModel)).apply();
    }

    @Override
    public void setLatestQuiz(List<? extends QuizTitleModel> quizList) {
        // The empty state shows only if nothing came back and the adapter is empty. Because this
        // check runs before the loading row is removed, an empty later page still counts the
        // placeholder and leaves the list visible.
        handleLayouts(AppUtils.isEmpty(quizList) && this.adapter.items.size() == 0);
        if (this.isLoading) {
            this.adapter.removeLoadingItem();
            this.isLoading = false;
        }
        // A null list adds nothing, but the loading state above has still been ended.
        if (quizList != null) {
            this.adapter.addItems(quizList);
        }
    }

    @Override
    public void setQuizExams(List<? extends QuizExam> examList) {
    }

    @Override
    public void setQuizTitles(List<? extends QuizTitleModel> quizList) {
        // Same order as setLatestQuiz: the empty check comes before the loading row is removed, so
        // only an empty first load shows the empty state.
        handleLayouts(AppUtils.isEmpty(quizList) && this.adapter.items.size() == 0);
        if (this.isLoading) {
            this.adapter.removeLoadingItem();
            this.isLoading = false;
        }
        if (quizList != null) {
            this.adapter.addItems(quizList);
        }
    }

    /**
     * Unlike newInstance, this constructor sets no arguments bundle, so exam and containerId exist
     * only in these fields.
     */
    public QuizListFragment(String exam, int containerId) {
        this.exam = exam;
        this.containerId = containerId;
    }
}
