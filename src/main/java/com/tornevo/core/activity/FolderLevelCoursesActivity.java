/*
 * Browses folder courses one folder level at a time. It starts at the folder id stored in
 * "NEW_COURSE_FILTER", where "" means the top level. open() records the current level and asks
 * FolderCourseViewModel for it; the answer comes back through setFolderLevelCourses, which fills
 * the adapter and the title. Folder rows open their level in place. Course rows select the course
 * in the view model and start its contents or details screen. Back asks the view model for the
 * parent level, which returns through setParentFolderLevelCourse, until the opening level is
 * reached.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.CourseListener;
import com.tornevo.core.adapter.FolderCourseAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;

import app.callback.FolderLevelView;

/**
 * The folder courses folder by folder, from the folder in NEW_COURSE_FILTER ("" the top level): a
 * level's sub-folders open their own level here, and its folder courses show and open as the
 * folder courses list has them. Back goes up a level, and closes the screen on the level it
 * opened with.
 */
public class FolderLevelCoursesActivity extends CustomAppCompatActivity implements FolderLevelView, CourseListener {
    private FolderCourseViewModel folderCourseViewModel;
    private FolderCourseAdapter adapter;
    private CharSequence openingTitle;
    private String openingFolderId;
    private String folderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_level);
        // A "title" extra replaces the default title, and the opening title is captured after it.
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        openingTitle = getTitle();
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // The subclass swaps only the binding of folder rows, those whose isFolder is "1". A
        // folder row shows its name with a "folder" label and opens its level here; every other
        // row keeps the adapter's own binding.
        adapter = new FolderCourseAdapter(null, false, this) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CourseModel item = items.get(position);
                if (item != null && "1".equals(item.getIsFolder())) {
                    ((RowHolder) holder).bind(item.getCourseName(), getString(R.string.folder), v -> open(item.getId()));
                } else {
                    super.onBindViewHolder(holder, position);
                }
            }
        };
        RecyclerView list = findViewById(R.id.folder_level_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // This level is also the one at which back closes the screen.
        openingFolderId = AppUtils.getSharedPreferences(this).getString("NEW_COURSE_FILTER", "");
        open(openingFolderId);
    }

    /**
     * folderId is set before the request, so back uses the level being shown or loading.
     */
    private void open(String id) {
        folderId = id;
        folderCourseViewModel.getFolderLevelCourses(this, id);
    }

    @Override
    public void setFolderLevelCourses(List folderCourses, String title) {
        // A level without a title shows the screen's opening title.
        setTitle(AppUtils.isEmpty(title) ? openingTitle : title);
        adapter.setCourseList(folderCourses);
    }

    @Override
    public void setParentFolderLevelCourse(String folderId, String s) {
        // Opening the parent also updates folderId. For example, starting at "", opening "12" and
        // pressing back asks for the parent of "12"; this then opens "", and the next back closes
        // the screen.
        open(folderId);
    }

    @Override
    public void onBackPressed() {
        // String equals: folderId is always set by open() in onCreate before back can be pressed.
        if (folderId.equals(openingFolderId)) {
            super.onBackPressed();
        } else {
            folderCourseViewModel.getParentFolderLevelCourse(this, folderId);
        }
    }

    @Override
    public void viewCourse(CourseModel model) {
        // The course is stored in the view model before the next screen starts.
        folderCourseViewModel.setSelectedCourse(model);
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void viewDemo(CourseModel model) {
        // A demo opens the same contents screen as the course itself.
        viewCourse(model);
    }

    @Override
    public void viewDetails(CourseModel model) {
        folderCourseViewModel.setSelectedCourse(model);
        startActivity(new Intent(this, FolderCourseDetailActivity.class));
    }
}
