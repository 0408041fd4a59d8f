package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.TestSeriesView2;

/**
 * The course search: the words typed are searched as the teacher page searches, with the screen
 * name (ScreenName) as the source; the courses found show as course rows (with showOnlyFolder the
 * folder courses only) and open their pages. Nothing found shows the no-result line.
 */
public class SearchActivity extends CustomAppCompatActivity implements TestSeriesView2 {
    private final List<CourseModel> courses = new ArrayList<>();
    private RowAdapter<CourseModel> adapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        adapter = new RowAdapter<CourseModel>() {
            @Override
            protected List<CourseModel> items() {
                return courses;
            }

            @Override
            protected void bind(RowHolder holder, CourseModel course) {
                holder.bindCourse(course, v -> open(course));
            }
        };
        RecyclerView list = findViewById(R.id.search_results);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SearchViewModel searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        input = findViewById(R.id.search_input);
        View.OnClickListener search = v -> {
            if (input.getText().toString().trim().isEmpty()) return;
            searchViewModel.search(this, new SearchRequestModel(input.getText().toString().trim(), getIntent().getStringExtra("ScreenName"), "", "", "", 0, ""), true);
        };
        findViewById(R.id.search_button).setOnClickListener(search);
        input.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search.onClick(view);
            return true;
        });
    }

    /** A folder course opens its folder course page, as the folder courses list opens it; a course its own. */
    private void open(CourseModel course) {
        if ("1".equals(course.getFolderWiseCourse())) {
            new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
            startActivity(new Intent(this, FolderCourseDetailActivity.class));
        } else {
            new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(course);
            nextActivity(course);
        }
    }

    @Override
    public void setCourseList(List<CourseModel> list) {
        List<CourseModel> shown = new ArrayList<>(list);
        if (getIntent().getBooleanExtra("showOnlyFolder", false)) shown.removeIf(course -> !"1".equals(course.getFolderWiseCourse()));
        if (shown.isEmpty()) {
            setNoResultLayout(getString(R.string.no_search_results));
            return;
        }
        findViewById(R.id.search_no_result).setVisibility(View.GONE);
        courses.clear();
        courses.addAll(shown);
        adapter.refresh();
    }

    @Override
    public void setNoResultLayout(String msg) {
        TextView noResult = findViewById(R.id.search_no_result);
        noResult.setText(msg);
        noResult.setVisibility(View.VISIBLE);
        courses.clear();
        adapter.refresh();
    }

    /** The search shows courses only. */
    @Override
    public void setTestSeriesList(List<TestSeriesModel> list) {
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel item) {
    }

    @Override
    public void moveToTestTitleFragment() {
    }

    @Override
    public void setStudyMaterialList(List<StudyModel> list) {
    }

    @Override
    public void setProducts(List<ProductDataItem> products) {
    }

    @Override
    public void setCoursesWithFolder(List<CourseModel> list) {
    }

    @Override
    public void setFreeNotes(List<StudyModel> list) {
    }

    @Override
    public void setPaidNotes(List<PDFNotesDynamicListDataModel> list) {
    }

    @Override
    public void setFreeRecords(List<AllRecordYoutubeClassModel> list) {
    }

    @Override
    public void setPaidRecords(List<AllRecordModel> list) {
    }

    @Override
    public void setQuizSeries(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void setSelectedQuizSeries(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void setTestPassList(List<TestSeriesModel> testItemList) {
    }

    @Override
    public void setMyTest(boolean flag) {
    }
}
