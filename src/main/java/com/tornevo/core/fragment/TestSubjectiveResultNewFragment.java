/*
 * Shows the result of a subjective test: marks obtained against total marks, attempt and result
 * dates, remark, rank, and buttons for the result PDF, the solution video and a top-scorers
 * screen. onCreate reads the result-generated flag and the test model from the fragment arguments.
 * onCreateView builds the view binding and gets a fragment-scoped TestSubjectiveViewModel; when
 * that view model already holds a result, it fills the screen through setView. setView takes the
 * selected test's title from the view model, the marks, dates and links from the result model, and
 * the total marks and solution video from the argument model. The binding is set in onCreateView
 * and cleared in onDestroyView and onDestroy, so setView only works between those calls.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.NewTestSubjectiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SubjectiveTopScorerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.bumptech.glide.d_2;

import bindings.TestSubjectiveResultBinding;

import config.AppConfig;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class TestSubjectiveResultNewFragment extends CustomFragment {
    /**
     * Argument key under which onCreate reads a serialized TestSubjectiveModel; without arguments
     * testSubjectiveModel stays null, and the total marks view then gets null text.
     */
    private static final String ARG_MODEL = "testSubjectiveModel";
    /**
     * Argument key for the result-generated flag; it is false when there are no arguments or the
     * key is absent, as Bundle.getBoolean returns false for a missing key.
     */
    private static final String ARG_RESULT_GENERATED = "arg_result_generated";
    public static final TestSubjectiveResultNewFragmentCompanion Companion = new TestSubjectiveResultNewFragmentCompanion();
    private final AppConfig configHelper = AppConfig.instance;
    /**
     * Set in onCreateView by casting the host activity; used as the Intent context for the result
     * PDF and as the starter of the solution video.
     */
    private NewTestSubjectiveActivity activity;
    private TestSubjectiveViewModel testSubjectiveViewModel;
    private boolean resultGenerated;
    private TestSubjectiveModel testSubjectiveModel;
    /**
     * Non-null only between a successful onCreateView and onDestroyView or onDestroy; getBinding
     * hands it back without checks.
     */
    private TestSubjectiveResultBinding _binding;

    /**
     * Starts from the app configuration; setShowSubjectiveTopScorers can change it, but the change
     * only shows on the next setView call.
     */
    private boolean showSubjectiveTopScorers = AppConfig.isSubjectiveTopScorersEnabled();

    /**
     * Returns null after onDestroyView, so setView must not run once the view is destroyed.
     */
    private final TestSubjectiveResultBinding getBinding() {
        TestSubjectiveResultBinding testSubjectiveResultBinding = this._binding;
        return testSubjectiveResultBinding;
    }

    public final boolean getShowSubjectiveTopScorers() {
        return this.showSubjectiveTopScorers;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Both argument values are read only here, once per fragment instance.
        boolean generated = false;
        if (getArguments() != null) {
            Bundle requireArguments = requireArguments();
            generated = requireArguments.getBoolean(ARG_RESULT_GENERATED);
        }
        this.resultGenerated = generated;
        Bundle arguments = getArguments();
        // A missing key or missing arguments yields null; a present value must be a
        // TestSubjectiveModel or the cast throws.
        this.testSubjectiveModel = arguments != null ? (TestSubjectiveModel) arguments.getSerializable(ARG_MODEL) : null;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131559029, viewGroup, false);

        // viewId always holds the id of the lookup in progress, so when a lookup returns null the
        // thrown exception names that view; the lookups stop at the first missing view.
        int viewId = 2131361958;
        TextView textView = (TextView) d_2.g(2131361958, inflate);
        if (textView != null) {
            viewId = 2131363198;
            TextView textView2 = (TextView) d_2.g(2131363198, inflate);
            if (textView2 != null) {
                viewId = 2131363789;
                TextView textView3 = (TextView) d_2.g(2131363789, inflate);
                if (textView3 != null) {
                    viewId = 2131363790;
                    LinearLayout linearLayout = (LinearLayout) d_2.g(2131363790, inflate);
                    if (linearLayout != null) {
                        viewId = 2131363863;
                        TextView textView4 = (TextView) d_2.g(2131363863, inflate);
                        if (textView4 != null) {
                            viewId = 2131363864;
                            LinearLayout linearLayout2 = (LinearLayout) d_2.g(2131363864, inflate);
                            if (linearLayout2 != null) {
                                viewId = 2131363898;
                                TextView textView5 = (TextView) d_2.g(2131363898, inflate);
                                if (textView5 != null) {
                                    viewId = 2131363899;
                                    LinearLayout linearLayout3 = (LinearLayout) d_2.g(2131363899, inflate);
                                    if (linearLayout3 != null) {
                                        viewId = R.id.zone_title;
                                        TextView textView6 = (TextView) d_2.g(R.id.zone_title, inflate);
                                        if (textView6 != null) {
                                            viewId = 2131364559;
                                            Button button = (Button) d_2.g(2131364559, inflate);
                                            if (button != null) {
                                                viewId = 2131364584;
                                                TextView textView7 = (TextView) d_2.g(2131364584, inflate);
                                                if (textView7 != null) {
                                                    viewId = 2131364814;
                                                    Button button2 = (Button) d_2.g(2131364814, inflate);
                                                    if (button2 != null) {
                                                        viewId = 2131364819;
                                                        Button button3 = (Button) d_2.g(2131364819, inflate);
                                                        if (button3 != null) {
                                                            // All thirteen child views were found, so the
                                                            // binding is stored before any getBinding call
                                                            // below.
                                                            this._binding = new TestSubjectiveResultBinding((NestedScrollView) inflate, textView, textView2, textView3, linearLayout, textView4, linearLayout2, textView5, linearLayout3, textView6, button, textView7, button2, button3);
                                                            // ViewModelProvider(this) scopes the view model to
                                                            // this fragment, so a result is present here only if
                                                            // it was stored in this fragment's own view model
                                                            // earlier.
                                                            this.testSubjectiveViewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
                                                            // Throws ClassCastException if the fragment is
                                                            // hosted by any other activity type.
                                                            this.activity = (NewTestSubjectiveActivity) requireActivity();
                                                            TestSubjectiveViewModel testSubjectiveViewModel = this.testSubjectiveViewModel;
                                                            // Without a stored result the views keep their
                                                            // layout defaults and no click listeners are set.
                                                            if (testSubjectiveViewModel.getTestSubjectiveResult() != null) {
                                                                TestSubjectiveViewModel testSubjectiveViewModel2 = this.testSubjectiveViewModel;
                                                                TestSubjectiveResultModel testSubjectiveResult = testSubjectiveViewModel2.getTestSubjectiveResult();
                                                                setView(testSubjectiveResult);
                                                            }
                                                            NestedScrollView nestedScrollView = getBinding().root;
                                                            return nestedScrollView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message names the resource of the
        // current viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment lives on;
        // getBinding returns null afterwards.
        this._binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this._binding = null;
    }

    /**
     * Takes effect only on the next setView; a false value does not hide a button already shown,
     * since setView never hides it.
     */
    public final void setShowSubjectiveTopScorers(boolean showSubjectiveTopScorers) {
        this.showSubjectiveTopScorers = showSubjectiveTopScorers;
    }

    /**
     * Fills the result views from the given model; it needs a live binding and a selected test in
     * the view model, as it reads the title from there first.
     */
    public final void setView(@NotNull TestSubjectiveResultModel testSubjectiveResultModel) {
        TextView textView = getBinding().title;
        TestSubjectiveViewModel testSubjectiveViewModel = this.testSubjectiveViewModel;
        textView.setText(testSubjectiveViewModel.getSelectedTestSubjective().getTitle());
        // Server times are parsed with the first pattern and shown with the second, as day, short
        // month name and year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy");
        String resultDate = "";
        // Both dates start empty; a date that is still empty is hidden below.
        String attemptDate = resultDate;
        // One try covers both parses, so a ParseException on the attempt date also skips the
        // result date, leaving both empty and hidden.
        try {
            // An all-zero timestamp means the date is not set
            if (!AppUtils.isNullOrEmpty(testSubjectiveResultModel.getAttemptDatetime()) && !"0000-00-00 00:00:00".equals(testSubjectiveResultModel.getAttemptDatetime())) {
                attemptDate = simpleDateFormat2.format(simpleDateFormat.parse(testSubjectiveResultModel.getAttemptDatetime()));
            }
            if (!AppUtils.isNullOrEmpty(testSubjectiveResultModel.getResultDatetime()) && !"0000-00-00 00:00:00".equals(testSubjectiveResultModel.getResultDatetime())) {
                resultDate = simpleDateFormat2.format(simpleDateFormat.parse(testSubjectiveResultModel.getResultDatetime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getBinding().marksObtained.setText(testSubjectiveResultModel.getMarksObtained());
        TextView textView2 = getBinding().totalMarks;
        TestSubjectiveModel testSubjectiveModel = this.testSubjectiveModel;
        // The total comes from the argument model, not from the result model.
        textView2.setText(testSubjectiveModel != null ? testSubjectiveModel.getMarks() : null);
        // Each date view is hidden while its string is empty, which covers null, all-zero and
        // unparseable inputs alike.
        getBinding().attemptDate.setVisibility(AppUtils.isNullOrEmpty(attemptDate) ? 8 : 0);
        getBinding().resultDate.setVisibility(AppUtils.isNullOrEmpty(resultDate) ? 8 : 0);
        getBinding().attemptDate.setText(attemptDate);
        getBinding().resultDate.setText(resultDate);
        // Only the result PDF button depends on a result PDF link. Without one, it is hidden.
        if (AppUtils.isNullOrEmpty(testSubjectiveResultModel.getResultPdfLink())) {
            getBinding().viewResult.setVisibility(8);
        } else {
            getBinding().viewResult.setVisibility(0);
            // The listener captures the model passed to this call, so the link opened is the one
            // from the latest setView.
            getBinding().viewResult.setOnClickListener(v -> {
                Intent intent = new Intent(this.activity, PdfViewerActivity.class);
                intent.putExtra("url", testSubjectiveResultModel.getResultPdfLink());
                // The title is read from the view model again at click time, not at setView time.
                intent.putExtra("title", this.testSubjectiveViewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                requireActivity().startActivity(intent);
            });
        }
            TestSubjectiveModel testSubjectiveModel2 = this.testSubjectiveModel;
            // The solution video comes from the argument model; a null argument model hides the
            // button just as an empty link does.
            if (AppUtils.isNullOrEmpty(testSubjectiveModel2 != null ? testSubjectiveModel2.getSolutionsVideo() : null)) {
                getBinding().watchSolution.setVisibility(8);
            } else {
                getBinding().watchSolution.setVisibility(0);
                getBinding().watchSolution.setOnClickListener(v -> {
                    Intent intent = new Intent(context, CustomExoPlayerActivity.class);
                    String solutionsVideo = this.testSubjectiveModel.getSolutionsVideo();
                    String title = this.testSubjectiveModel.getTitle();
                    intent.putExtra("model", new CustomExoPlayerBundle(solutionsVideo, title));
                    // The start is skipped if the activity reference was never set.
                    if (this.activity != null) {
                        this.activity.startActivity(intent);
                    }
                });
            }
            // The result date row is hidden only when the configuration is loaded and its flag
            // equals "1"; before the configuration loads, the row is shown.
            if (AppConfig.isConfigurationLoaded() && "1".equals(AppConfig.getConfiguration().getTest().getHIDE_TEST_SUBJECTIVE_RESULT_DATE())) {
                getBinding().resultDateLayout.setVisibility(8);
            } else {
                getBinding().resultDateLayout.setVisibility(0);
            }
            if (AppUtils.isNullOrEmpty(testSubjectiveResultModel.getRemark())) {
                getBinding().remarkLayout.setVisibility(8);
            } else {
                getBinding().remarkLayout.setVisibility(0);
                getBinding().remark.setText(testSubjectiveResultModel.getRemark());
            }
            // A rank without a total still shows; a total without a rank shows nothing, as the
            // whole row is hidden.
            if (AppUtils.isNullOrEmpty(testSubjectiveResultModel.getRank())) {
                getBinding().rankLayout.setVisibility(8);
            } else {
                getBinding().rankLayout.setVisibility(0);
                if (!AppUtils.isNullOrEmpty(testSubjectiveResultModel.getTotal())) {
                    TextView textView3 = getBinding().rank;
                    androidx.fragment.app.a_2.y(testSubjectiveResultModel.getRank(), "/", testSubjectiveResultModel.getTotal(), textView3);
                } else {
                    // Without a total, only the rank text is shown.
                    getBinding().rank.setText(testSubjectiveResultModel.getRank());
                }
            }

            // This only ever shows the button; when the flag is false the button keeps whatever
            // visibility the layout gave it.
            if (this.showSubjectiveTopScorers) {
                getBinding().topScorers.setVisibility(0);
            }
            // The listener is attached even when the button stays hidden; it sends the argument
            // model's id to the top-scorers screen.
            getBinding().topScorers.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), SubjectiveTopScorerActivity.class);
                intent.putExtra("id", this.testSubjectiveModel.getId());
                startActivity(intent);
            });
    }
}
