/*
 * Hosts the home screen: onCreate builds the layout through a view binding, sets up the toolbar
 * with an up arrow, and loads NewUIHomeFragment into the layout's fragment container. onCreate
 * must finish before getBinding returns anything other than null. openActivityFromTag is a click
 * handler that reads the clicked view's tag, splits it on "|" into an activity name and an
 * optional title, and starts that activity by reflection. Pressing the toolbar's up arrow closes
 * this activity.
 */
package com.tornevo.core.activity;

import app.binding.ActivitySuperTestBinding;
import app.logging.Logger;
import navigation.FragmentLoader;
import reporting.ErrorReporter;
import state.RefreshFlags;
import com.tornevo.core.R;
import com.tornevo.core.fragment.NewUIHomeFragment;
import com.tornevo.core.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SuperTestActivity extends CustomAppCompatActivity {
    /**
     * Assigned in onCreate; it is null before then, and the toolbar and fragment container are
     * read through it.
     */
    public ActivitySuperTestBinding binding;
    
    public final ActivitySuperTestBinding getBinding() {
        return this.binding;
    }
    
    public final void setBinding(ActivitySuperTestBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the window flag value and mask only when RefreshFlags.secureWindow is set,
        // before any content is attached.
        if (RefreshFlags.secureWindow) {
            this.getWindow().setFlags(8192, 8192);
        }

        // The binding must exist before setContentView and before the container id is read for the
        // fragment load below.
        this.setBinding(ActivitySuperTestBinding.inflate(this.getLayoutInflater()));
        this.setContentView(this.getBinding().getRoot());
        // Runs after setContentView because setToolbar looks up the toolbar in the inflated
        // layout.
        this.setToolbar();

        FragmentLoader.load(this, this.getBinding().fragmentContainer.getId(), new NewUIHomeFragment(), "NewUIHomeFragment");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setToolbar() {
        // The cast assumes that the view with this id is a Toolbar.
        View viewById = this.findViewById(R.id.toolbar);
        this.setSupportActionBar((Toolbar) viewById);
        // The up indicator is a drawable given by a numeric resource id, and the title is blanked
        // so that only the arrow shows.
        if (this.getSupportActionBar() != null) {
            ActionBar supportActionBar = this.getSupportActionBar();
            supportActionBar.setTitle("");
            ActionBar supportActionBar2 = this.getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = this.getSupportActionBar();
            supportActionBar3.show();
            ActionBar supportActionBar4 = this.getSupportActionBar();
            supportActionBar4.setHomeAsUpIndicator(2131231538);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item still goes to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tag is "ActivityName" or "ActivityName|Title", where the name is a simple class name in
     * com.tornevo.core.activity.
     */
    public final void openActivityFromTag(View view) {
        // The view must have a tag, or toString throws a NullPointerException here.
        String s = view.getTag().toString();

        // Split the tag on "|" and drop trailing empty parts
        Matcher matcher = Pattern.compile("\\|").matcher(s);
        List<String> parts;
        // A tag without "|" becomes a single part. For example, "QuizActivity|Daily" becomes
        // ["QuizActivity", "Daily"].
        if (!matcher.find()) {
            parts = Collections.singletonList(s);
        } else {
            parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(s.substring(start, matcher.start()));
                start = matcher.end();
            } while (matcher.find());
            parts.add(s.substring(start));
        }
        List<String> trimmedParts = Collections.emptyList();
        // Walks back from the end to the last nonempty part. nextIndex() after previous() is that
        // part's index, so adding 1 keeps it. For example, ["A", "", ""] trims to ["A"]. The tag
        // needs at least one nonempty part.
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (!iterator.previous().isEmpty()) {
                trimmedParts = new ArrayList<>(parts.subList(0, iterator.nextIndex() + 1));
                break;
            }
        }

        String[] attrsString = trimmedParts.toArray(new String[0]);
        String activityName = attrsString[0];
        String title = "";

        // A title is taken only when a second part survives trimming. For example, "QuizActivity|"
        // trims to one part, so the title stays "".
        if (view.getTag().toString().contains("|") && attrsString.length > 1) {
            title = attrsString[1];
        }

        try {
            // Opening any activity whose name contains "Folder" first clears a nonempty
            // NEW_COURSE_FILTER preference.
            if (activityName.contains("Folder") && !AppUtils.isNullOrEmpty(AppUtils.getSharedPreferences(this).getString("NEW_COURSE_FILTER", ""))) {
                AppUtils.getSharedPreferences(this).edit().putString("NEW_COURSE_FILTER", "").apply();
            }

            // Builds the fully qualified name. An unknown name throws ClassNotFoundException,
            // which the catch below handles.
            Class<?> activityClass = Class.forName(String.format("com.tornevo.core.activity.%s", Arrays.copyOf(new Object[]{activityName}, 1)));
            Intent intent = new Intent(this, activityClass);
            // StudyMaterialActivity always gets these three fixed flags, in addition to the title.
            if (activityName.equals("StudyMaterialActivity")) {
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
            }
            intent.putExtra("title", title);
            this.startActivity(intent);
        } catch (ClassNotFoundException exception) {
            // When the class is not found, the error is logged and reported, and no activity is
            // started.
            Logger.createLogger("openActivityFromTag: ");
            view.getTag().toString();
            ErrorReporter.log();
        }

    }

}
