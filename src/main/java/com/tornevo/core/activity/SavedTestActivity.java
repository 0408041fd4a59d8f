/*
 * Shows a saved list of test questions one at a time, starting at the question whose id matches
 * the "quesId" extra and moving with next and previous buttons. onCreate builds the view binding,
 * reads the "questions" list from the intent, sets up the toolbar, listeners and option adapter,
 * then calls showQuestion. showQuestion hides any solution, renders the question, and loads its
 * options into TestOptionAdapter. When an option is picked, the adapter callback calls
 * showFullSolution for the question at currentIndex. The binding, the adapter, questions and
 * currentIndex are shared by all these methods, so the setup in onCreate must finish before
 * showQuestion runs.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SavedTestBinding;
import app.binding.ToolbarHolderBinding;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestOptionAdapter;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.utils.AppUtils;

import text.MathTextRenderer;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

/**
 * Screen for reviewing saved questions; questions and currentIndex decide which question is shown,
 * and every view update goes through binding.
 */
public final class SavedTestActivity extends CustomAppCompatActivity {
    
    /**
     * Assigned once in onCreate after every required view is found; all later methods read views
     * only through it.
     */
    private SavedTestBinding binding;
    /**
     * Created in onCreate before the first showQuestion call, because showQuestion writes straight
     * into its fields.
     */
    private TestOptionAdapter savedTestOptionAdapter;

    /**
     * Stays empty until onCreate receives an ArrayList extra; after that it is read by index from
     * the navigation and display code.
     */
    public List<? extends TestQuestionSolutionModel> questions = Collections.emptyList();
    /**
     * Zero-based index of the question on screen; the next and previous handlers change it before
     * they call showQuestion.
     */
    public int currentIndex;
    /**
     * Cleared to false each time a new question is shown.
     */
    public boolean hasUserSelectedOption;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated without a parent so the root LinearLayout can later be passed to setContentView
        // as the whole screen.
        View inflate = getLayoutInflater().inflate(R.layout.activity_saved_test, null, false);
        // Holds the id of the view being looked up, so if a lookup fails, the exception at the end
        // names that exact view.
        int missingId = R.id.nextBtn;
        Button button = (Button) com.bumptech.glide.d_2.g(R.id.nextBtn, inflate);
        if (button != null) {
            missingId = R.id.prevBtn;
            Button button2 = (Button) com.bumptech.glide.d_2.g(R.id.prevBtn, inflate);
            if (button2 != null) {
                // The inflated root itself serves as the binding's root and as the content view.
                LinearLayout linearLayout = (LinearLayout) inflate;
                missingId = R.id.quesIdLayout;
                if (((RelativeLayout) com.bumptech.glide.d_2.g(R.id.quesIdLayout, inflate)) != null) {
                    missingId = R.id.quesIdTv;
                    TextView textView = (TextView) com.bumptech.glide.d_2.g(R.id.quesIdTv, inflate);
                    if (textView != null) {
                        missingId = R.id.questionWv;
                        AdvancedWebView advancedWebView = (AdvancedWebView) com.bumptech.glide.d_2.g(R.id.questionWv, inflate);
                        if (advancedWebView != null) {
                            missingId = R.id.questionXmlTV;
                            MathView mathView = (MathView) com.bumptech.glide.d_2.g(R.id.questionXmlTV, inflate);
                            if (mathView != null) {
                                missingId = R.id.quizBackBtn;
                                TextView textView2 = (TextView) com.bumptech.glide.d_2.g(R.id.quizBackBtn, inflate);
                                if (textView2 != null) {
                                    missingId = R.id.solutionImg1;
                                    ImageView imageView = (ImageView) com.bumptech.glide.d_2.g(R.id.solutionImg1, inflate);
                                    if (imageView != null) {
                                        missingId = R.id.solutionImg2;
                                        ImageView imageView2 = (ImageView) com.bumptech.glide.d_2.g(R.id.solutionImg2, inflate);
                                        if (imageView2 != null) {
                                            missingId = R.id.solutionWv;
                                            AdvancedWebView advancedWebView2 = (AdvancedWebView) com.bumptech.glide.d_2.g(R.id.solutionWv, inflate);
                                            if (advancedWebView2 != null) {
                                                missingId = R.id.solutionXmlTV;
                                                MathView mathView2 = (MathView) com.bumptech.glide.d_2.g(R.id.solutionXmlTV, inflate);
                                                if (mathView2 != null) {
                                                    missingId = R.id.test_attempt_recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.test_attempt_recyclerView, inflate);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.toolbarHolder;
                                                        View toolbarView = com.bumptech.glide.d_2.g(R.id.toolbarHolder, inflate);
                                                        if (toolbarView != null) {
                                                            // The toolbar holder is a nested layout, so it gets
                                                            // its own binding built from the view that was
                                                            // found.
                                                            ToolbarHolderBinding toolbarBinding = ToolbarHolderBinding.bind(toolbarView);
                                                            missingId = R.id.total_questions_count_tv;
                                                            TextView textView3 = (TextView) com.bumptech.glide.d_2.g(R.id.total_questions_count_tv, inflate);
                                                            if (textView3 != null) {
                                                                missingId = R.id.total_solution_tv;
                                                                TextView textView4 = (TextView) com.bumptech.glide.d_2.g(R.id.total_solution_tv, inflate);
                                                                if (textView4 != null) {
                                                                    missingId = R.id.total_title_tv;
                                                                    TextView textView5 = (TextView) com.bumptech.glide.d_2.g(R.id.total_title_tv, inflate);
                                                                    if (textView5 != null) {
                                                                        // Reached only when all required views were found;
                                                                        // any null lookup skips past this nesting to the
                                                                        // throw at the end.
                                                                        this.binding = new SavedTestBinding(linearLayout, button, button2, textView, advancedWebView, mathView, textView2, imageView, imageView2, advancedWebView2, mathView2, recyclerView, toolbarBinding, textView3, textView4, textView5);
                                                                        setContentView(linearLayout);
                                                                        // Anything other than an ArrayList, including a
                                                                        // missing extra, gives null here, and onCreate
                                                                        // returns with the layout shown but no toolbar,
                                                                        // listeners, adapter or question.
                                                                        Serializable serializableExtra = getIntent().getSerializableExtra("questions");
                                                                        ArrayList arrayList = serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null;
                                                                        if (arrayList == null) {
                                                                            return;
                                                                        }
                                                                        this.questions = arrayList;
                                                                        arrayList.toString();
                                                                        I6.a_2.b();
                                                                        // Searches linearly for the first question whose id
                                                                        // equals quesId, with null-safe comparison;
                                                                        // foundIndex counts the questions passed over, and
                                                                        // -1 means no match.
                                                                        String quesId = getIntent().getStringExtra("quesId");
                                                                        Iterator<? extends TestQuestionSolutionModel> iterator = this.questions.iterator();
                                                                        int foundIndex = 0;
                                                                        while (true) {
                                                                            if (!iterator.hasNext()) {
                                                                                foundIndex = -1;
                                                                                break;
                                                                            }
                                                                            if (Objects.equals(iterator.next().getId(), quesId)) {
                                                                                break;
                                                                            }
                                                                            foundIndex++;
                                                                        }
                                                                        Integer foundValue = Integer.valueOf(foundIndex);
                                                                        // Example: a match on the third question gives
                                                                        // foundIndex 2, so currentIndex is 2; no match gives
                                                                        // -1, which falls back to 0, the first question.
                                                                        Integer matchedIndex = foundValue.intValue() != -1 ? foundValue : null;
                                                                        this.currentIndex = matchedIndex != null ? matchedIndex.intValue() : 0;
                                                                        setToolbar();
                                                                        setupListeners();
                                                                        // The counter is one-based: currentIndex 2 in a list
                                                                        // of 10 reads "3 of 10 - ". The list must not be
                                                                        // empty here, since get(currentIndex) below is
                                                                        // always called.
                                                                        SavedTestBinding savedTestBinding = this.binding;
                                                                        StringBuilder countText = new StringBuilder();
                                                                        countText.append(this.currentIndex + 1);
                                                                        countText.append(" of ");
                                                                        countText.append(this.questions.size());
                                                                        countText.append(" - ");
                                                                        savedTestBinding.questionCountText.setText(countText.toString());
                                                                        // The title joins the test series title and the test
                                                                        // title with " > ".
                                                                        savedTestBinding.titleText.setText(this.questions.get(this.currentIndex).getTestSeriesTitle() + " > " + this.questions.get(this.currentIndex).getTestTitle());
                                                                        SavedTestBinding savedTestBinding2 = this.binding;
                                                                        savedTestBinding2.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                                                                        // Picking an option reveals the solution of the current question
                                                                        this.savedTestOptionAdapter = new TestOptionAdapter(this, () -> showFullSolution(this.questions.get(this.currentIndex)));
                                                                        SavedTestBinding savedTestBinding3 = this.binding;
                                                                        savedTestBinding3.optionsRecyclerView.setAdapter(this.savedTestOptionAdapter);
                                                                        // Runs last because it needs the adapter and
                                                                        // listeners that were set up above.
                                                                        showQuestion(this.currentIndex);
                                                                        return;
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
                }
            }
        }
        // Reached when any required view lookup returns null; missingId at that point names the
        // view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Makes the holder's toolbar the action bar with an empty title and a back-arrow up indicator;
     * nothing changes if no action bar results.
     */
    private final void setToolbar() {
        SavedTestBinding savedTestBinding = this.binding;
        Toolbar toolbar = (Toolbar) savedTestBinding.toolbarHolder.holder;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle("");
            androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
            supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
            androidx.appcompat.app.ActionBar supportActionBar4 = getSupportActionBar();
            supportActionBar4.show();
        }
    }

    /**
     * Attaches the next and previous click handlers; both read and change currentIndex.
     */
    private final void setupListeners() {
        SavedTestBinding savedTestBinding = this.binding;
        savedTestBinding.nextButton.setOnClickListener(view -> setupListeners$lambda$3(this, view));
        SavedTestBinding savedTestBinding2 = this.binding;
        savedTestBinding2.previousButton.setOnClickListener(view -> setupListeners$lambda$4(this, view));
    }

    /**
     * Moves forward only while currentIndex is below the last index. Example: with 5 questions,
     * index 3 goes to 4, and at index 4 a short toast appears instead.
     */
    private static final void setupListeners$lambda$3(SavedTestActivity savedTestActivity, View view) {
        if (savedTestActivity.currentIndex < savedTestActivity.questions.size() - 1) {
            savedTestActivity.showQuestion(++savedTestActivity.currentIndex);
            return;
        }
        Toast.makeText(savedTestActivity, "End of questions", 0).show();
    }

    /**
     * Moves back only from an index above 0; at the first question a short toast appears and
     * currentIndex is left as it is.
     */
    private static final void setupListeners$lambda$4(SavedTestActivity savedTestActivity, View view) {
        int index = savedTestActivity.currentIndex;
        if (index > 0) {
            int previousIndex = index - 1;
            savedTestActivity.currentIndex = previousIndex;
            savedTestActivity.showQuestion(previousIndex);
            return;
        }
        Toast.makeText(savedTestActivity, "This is the first question", 0).show();
    }

    /**
     * A YouTube URL opens YoutubePlayer2Activity with the video id taken from the URL. Any other
     * URL goes to CustomExoPlayerActivity as a bundle holding the raw URL and an empty title.
     */
    private static final void showFullSolution$lambda$10(TestQuestionSolutionModel testQuestionSolutionModel, SavedTestActivity savedTestActivity, View view) {
        Intent intent;
        if (AppUtils.isYoutubeUrl(testQuestionSolutionModel.getSolutionVideo())) {
            intent = new Intent(savedTestActivity, YoutubePlayer2Activity.class);
            intent.putExtra("videoId", AppUtils.extractVideoId(testQuestionSolutionModel.getSolutionVideo()));
            intent.putExtra("title", "");
        } else {
            intent = new Intent(savedTestActivity, CustomExoPlayerActivity.class);
            String solutionVideo = testQuestionSolutionModel.getSolutionVideo();
            intent.putExtra("model", new CustomExoPlayerBundle(solutionVideo, ""));
        }
        savedTestActivity.startActivity(intent);
    }

    /**
     * Returning true marks a long click as handled, so the view's default long-press behaviour
     * does not run.
     */
    private static final boolean renderQuestion$lambda$6(View view) {
        return true;
    }

    private static final boolean renderQuestion$lambda$7(View view) {
        return true;
    }

    /**
     * Chooses one of three question views, either the web view, the plain TextView or the
     * MathView, and hides the others. When the question is empty, visibility is left unchanged and
     * only the zoom and long-click settings below are applied.
     */
    private final void renderQuestion(SavedTestBinding savedTestBinding, TestQuestionSolutionModel testQuestionSolutionModel) {
        String question = testQuestionSolutionModel.getQuestion();
        if (!AppUtils.isEmpty(question)) {
            // Content with "</math>" or "math-tex" skips this branch and goes to the MathView,
            // subject also to the "$" clause.
            if (!StringsKt.contains(question, "</math>", false) && !StringsKt.contains(question, "math-tex", false)
                    && (!StringsKt.contains(question, "$", false) || AppUtils.isEmpty(""))) {
                Context context = savedTestBinding.questionWebView.getContext();
                // Questions containing any of the listed keywords are shown as plain text instead of in the web view
                boolean hasKeyword = false;
                // The keyword scan runs against the string array resource math_keywords and stops
                // at the first keyword found in the question.
                if (question.length() != 0) {
                    String[] stringArray = context.getResources().getStringArray(R.array.math_keywords);
                    for (String keyword : stringArray) {
                        if (StringsKt.contains(question, keyword, false)) {
                            hasKeyword = true;
                            break;
                        }
                    }
                }
                AdvancedWebView advancedWebView = savedTestBinding.questionWebView;
                TextView textView = savedTestBinding.questionText;
                if (hasKeyword) {
                    Context context2 = advancedWebView.getContext();
                    MathTextRenderer.render(question, textView, context2);
                    // Strips every <style> block before HTML parsing; (?s) lets . match newlines,
                    // and the lazy match stops at the first closing tag, so "<style>p{}</style>x"
                    // becomes "x".
                    Pattern compile = Pattern.compile("(?s)<style.*?>.*?</style>");
                    Matcher matcher = compile.matcher(question);
                    textView.setText(Html.fromHtml(matcher.replaceAll("")));
                    textView.setVisibility(0);
                    advancedWebView.setVisibility(8);
                } else {
                    textView.setVisibility(8);
                    // Wraps the question in a full HTML page with fixed body styling and the
                    // bundled mathjaxscript.js asset, so the markup is rendered in the page.
                    advancedWebView.loadHtml("<!DOCTYPE html><html lang=\"en\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" /><style>body {   font-size: 20px;   color: #000000;   padding: 8px;   margin: 0;   line-height: 1.6;}</style><script type=\"text/javascript\" src=\"file:///android_asset/mathjaxscript.js\"></script></head><body>" + question + "</body></html>");
                    advancedWebView.setVisibility(0);
                }
                // The non-math path always hides the MathView, whichever of the other two views
                // was chosen.
                savedTestBinding.questionMathView.setVisibility(8);
            } else {
                // Math content is formatted by AppUtils.formatMath and shown only in the MathView.
                savedTestBinding.questionWebView.setVisibility(8);
                savedTestBinding.questionText.setVisibility(8);
                MathView mathView = savedTestBinding.questionMathView;
                mathView.setVisibility(0);
                mathView.setText(AppUtils.formatMath(question));
            }
        }
        // Zoom is turned off on both web-based views for every question, whichever view is
        // visible.
        AdvancedWebView advancedWebView = savedTestBinding.questionWebView;
        advancedWebView.getSettings().setSupportZoom(false);
        advancedWebView.getSettings().setBuiltInZoomControls(false);
        MathView mathView2 = savedTestBinding.questionMathView;
        mathView2.getSettings().setSupportZoom(false);
        mathView2.getSettings().setBuiltInZoomControls(false);
        // Both views consume long clicks through the handlers above.
        advancedWebView.setOnLongClickListener(SavedTestActivity::renderQuestion$lambda$6);
        mathView2.setOnLongClickListener(SavedTestActivity::renderQuestion$lambda$7);
    }

    /**
     * Fills the solution area for one question; it is reached from the option adapter's callback.
     * Each solution view was hidden by showQuestion, so this method only makes visible the parts
     * that have content.
     */
    public final void showFullSolution(TestQuestionSolutionModel testQuestionSolutionModel) {
        String solutionText = testQuestionSolutionModel.getSolutionText();
        I6.a_2.b();
        // A null or empty solution text shows a short "No solution available" toast and leaves
        // every solution view hidden.
        if (solutionText != null && solutionText.length() != 0) {
            SavedTestBinding savedTestBinding = this.binding;
            if (!StringsKt.contains(solutionText, "</math>", false) && !StringsKt.contains(solutionText, "math-tex", false)
                    && (!StringsKt.contains(solutionText, "$", false) || AppUtils.isEmpty(""))) {
                savedTestBinding.solutionWebView.setVisibility(0);
                savedTestBinding.solutionMathView.setVisibility(8);
                savedTestBinding.solutionWebView.loadHtml("<!DOCTYPE html><html lang=\"en\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" /><style>body {   font-size: 20px;   color: #000000;   padding: 8px;   margin: 0;   line-height: 1.6;}</style><script type=\"text/javascript\" src=\"file:///android_asset/mathjaxscript.js\"></script></head><body>" + solutionText + "</body></html>");
            } else {
                savedTestBinding.solutionWebView.setVisibility(8);
                savedTestBinding.solutionMathView.setVisibility(0);
                savedTestBinding.solutionMathView.setText(AppUtils.formatMath(solutionText));
            }
            String solutionHeading = testQuestionSolutionModel.getSolutionHeading();
            int headingVisibility;
            // The heading is hidden when it is null, empty or exactly "0"; any other value is
            // shown.
            if (solutionHeading != null && solutionHeading.length() != 0 && !Objects.equals(testQuestionSolutionModel.getSolutionHeading(), "0")) {
                savedTestBinding.solutionHeadingText.setText(testQuestionSolutionModel.getSolutionHeading());
                headingVisibility = 0;
            } else {
                headingVisibility = 8;
            }
            savedTestBinding.solutionHeadingText.setVisibility(headingVisibility);
            // Each image is loaded with Glide only when its URL is non-empty; when it is empty,
            // the view stays hidden from showQuestion's reset.
            String solution_image_1 = testQuestionSolutionModel.getSolution_image_1();
            if (solution_image_1 != null && solution_image_1.length() != 0) {
                savedTestBinding.solutionImage1.setVisibility(0);
                com.bumptech.glide.Glide.with(this).load(testQuestionSolutionModel.getSolution_image_1()).into(savedTestBinding.solutionImage1);
            }
            String solution_image_2 = testQuestionSolutionModel.getSolution_image_2();
            if (solution_image_2 != null && solution_image_2.length() != 0) {
                savedTestBinding.solutionImage2.setVisibility(0);
                com.bumptech.glide.Glide.with(this).load(testQuestionSolutionModel.getSolution_image_2()).into(savedTestBinding.solutionImage2);
            }
            // The video button is shown and wired to the question passed in only when a solution
            // video URL exists.
            String solutionVideo = testQuestionSolutionModel.getSolutionVideo();
            if (solutionVideo != null && solutionVideo.length() != 0) {
                savedTestBinding.solutionVideoButton.setVisibility(0);
                savedTestBinding.solutionVideoButton.setOnClickListener(view -> showFullSolution$lambda$10(testQuestionSolutionModel, this, view));
                return;
            }
            // Hidden explicitly, so a button left visible earlier cannot point at another
            // question's video.
            savedTestBinding.solutionVideoButton.setVisibility(8);
            return;
        }
        Toast.makeText(this, "No solution available", 0).show();
    }

    /**
     * Resets the screen for the question at position: it hides the solution, updates the counter,
     * renders the question and replaces the adapter's options.
     */
    private final void showQuestion(int position) {
        SavedTestBinding savedTestBinding = this.binding;
        // These hides must come first, because showFullSolution turns views on but never turns the
        // images back off.
        savedTestBinding.solutionHeadingText.setVisibility(8);
        savedTestBinding.solutionWebView.setVisibility(8);
        savedTestBinding.solutionMathView.setVisibility(8);
        savedTestBinding.solutionImage1.setVisibility(8);
        savedTestBinding.solutionImage2.setVisibility(8);
        savedTestBinding.solutionVideoButton.setVisibility(8);
        // position must be a valid index into questions; both navigation handlers keep it in
        // range.
        TestQuestionSolutionModel testQuestionSolutionModel = this.questions.get(position);
        savedTestBinding.questionCountText.setText((position + 1) + " of " + this.questions.size() + " - ");
        this.hasUserSelectedOption = false;
        SavedTestBinding savedTestBinding2 = this.binding;
        renderQuestion(savedTestBinding2, testQuestionSolutionModel);
        // Collects the ten option getters in order; the loop numbers each entry by its one-based
        // position in the list.
        List options = S4.m_2.p(new String[]{testQuestionSolutionModel.getOption1(), testQuestionSolutionModel.getOption2(), testQuestionSolutionModel.getOption3(), testQuestionSolutionModel.getOption4(), testQuestionSolutionModel.getOption5(), testQuestionSolutionModel.getOption6(), testQuestionSolutionModel.getOption7(), testQuestionSolutionModel.getOption8(), testQuestionSolutionModel.getOption9(), testQuestionSolutionModel.getOption10()});
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (Object next : options) {
            int optionNumber = index + 1;
            if (index < 0) {
                S4.m_2.x();
                throw null;
            }
            String option = (String) next;
            // Null or blank options are dropped, but the numbers stay, so option1 "A", a blank
            // option2 and option3 "B" give entries 1 and 3.
            if (option != null && !StringsKt.isBlank(option)) {
                arrayList.add(new TestOptionModel(optionNumber, option, "", false, "", ""));
            }
            index = optionNumber;
        }
        TestOptionAdapter testOptionAdapter = this.savedTestOptionAdapter;
        String answer = testQuestionSolutionModel.getAnswer();
        // Surrounding whitespace is trimmed from the answer, so " 3 " is stored as "3".
        String correctAnswer = StringsKt.trim((CharSequence) answer).toString();
        testOptionAdapter.options = arrayList;
        testOptionAdapter.correctAnswer = correctAnswer;
        // The selection, highlight and answered indices are reset to -1, so no mark from the
        // previous question carries over.
        testOptionAdapter.selectedIndex = -1;
        testOptionAdapter.highlightedIndex = -1;
        testOptionAdapter.answeredIndex = -1;
        testOptionAdapter.refresh();
        SavedTestBinding savedTestBinding3 = this.binding;
        // Previous is disabled at position 0 and next at the last index; with 5 questions,
        // position 4 disables next.
        savedTestBinding3.previousButton.setEnabled(position > 0);
        savedTestBinding3.previousButton.setFocusable(position > 0);
        savedTestBinding3.nextButton.setEnabled(position < this.questions.size() - 1);
    }
}
