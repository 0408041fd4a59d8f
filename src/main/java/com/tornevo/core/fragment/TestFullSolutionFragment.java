/*
 * Shows one test question at a time with its answer key and solution, and lets the user step
 * through the list, jump by number, switch to a second-language list, play a solution video,
 * bookmark the question and report an issue. onCreateView builds the view and onViewCreated wires
 * it. After that, every move goes through setQuestion and then setSolution, and setQuestion clears
 * the images and options first. The methods share the current index, the active question and
 * solution lists, the loaded stats map and the saved-question list. Async results come back
 * through the callback methods: stats redraw the page, and a save toggle fetches a fresh saved
 * list that relabels the save button.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.adapter.OptionsAdapter;
import com.tornevo.core.adapter.QuestionNumberAdapter;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.testStats.TestStatsResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import databinding.TestFullSolutionBinding;
import app.binding.ViewerBinding;

import app.callback.ResponseCallback;
import app.callback.SavedQuestionsView;
import app.callback.TestStatsView;

import compat.ContextCompatHelper;
import logging.ErrorReporter;
import text.MathTextRenderer;
import navigation.FragmentLoader;
import config.AppConfig;
import helper.TestFontHelper;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Acts as its own callback for stats, saved-question and save-toggle results, so every request
 * below passes this.
 */
public class TestFullSolutionFragment extends CustomFragment implements TestStatsView, ResponseCallback, SavedQuestionsView {

    /**
     * Question being drawn; it is null after the no-argument constructor, which makes
     * onViewCreated skip the first render.
     */
    private TestQuestionModel questionsModel;
    /**
     * Solution for questionsModel. Each step looks it up again by question id, and an empty model
     * replaces it when no id matches.
     */
    private TestQuestionSolutionModel solutionModel;
    /**
     * Question list in the starting language; the language toggle switches back to it.
     */
    private List<TestQuestionModel> currentQuestionList = new ArrayList<>();
    /**
     * The list actually navigated, pointing at either currentQuestionList or
     * oppositeCurrentQuestionList; currentPosition indexes into it.
     */
    private List<TestQuestionModel> presentQuestionList = new ArrayList<>();
    /**
     * The same questions in the other language. The language button is offered only when its size
     * equals currentQuestionList's.
     */
    private List<TestQuestionModel> oppositeCurrentQuestionList = new ArrayList<>();
    private ArrayList<TestQuestionSolutionModel> solutionModelArrayList = new ArrayList<>();
    private ArrayList<TestQuestionSolutionModel> oppositeSolutionModelArrayList = new ArrayList<>();
    /**
     * Solution list paired with presentQuestionList; the two are always switched together.
     */
    private ArrayList<TestQuestionSolutionModel> currentSolutionModelArrayList = new ArrayList<>();
    /**
     * Zero-based index into presentQuestionList. The step methods change it only after reading the
     * new index has succeeded.
     */
    private int currentPosition = 0;
    private final AppConfig configHelper = AppConfig.INSTANCE;
    private OptionsAdapter optionsAdapter;
    /**
     * Feature switches, read once from AppConfig when the fragment object is created.
     */
    private final boolean webviewWideViewport = AppConfig.isWideViewportEnabled();
    /**
     * The report icon shows when there is no test config at all, or when the config flag equals
     * "1". The right side is only evaluated once a test config exists.
     */
    private final boolean showReportInFullSolution = !AppConfig.hasTestConfig() || "1".equals(AppConfig.getConfig().getTest().getSHOW_REPORT_IN_FULL_SOLUTION());
    private final boolean getCustomFontInTestSeries = AppConfig.isCustomFontInTestSeries();

    private final boolean zoomSupportInWebView = AppConfig.isZoomSupportInWebView();
    private final boolean displayCorrectPercentageInSolution = AppConfig.isDisplayCorrectPercentage();
    private boolean enableTestInBookmark = AppConfig.isTestInBookmarkEnabled();

    /**
     * Stats keyed by question id. It stays null until setTestStatsList gets data, and while null,
     * setQuestion skips the correct-percentage step.
     */
    private Map<String, TestStatsResponse.QuestionStat> statsMap; 
    /**
     * Saved questions last received by getSavedQuestions; checkBookmarkStatus matches the current
     * question id against this list.
     */
    private List<TestQuestionSolutionModel> testQuestionsSolutionModel = new ArrayList<>();
    private TestViewModel testViewModel;
    private QuestionNumberAdapter numberAdapter;
    private final boolean displayQuesSelectionInSolution = AppConfig.isDisplayQuesSelectionInSolution();
    private TestResultViewModel testResultViewModel;

    /**
     * Label of the issue last chosen in the report dialog, sent as the report reason on submit.
     */
    private String reports = "";

    /**
     * Applies a question-specific font to the plain question text view.
     */
    private TestFontHelper testTextView;
    /**
     * Set only on the success path of onCreateView; every later method assumes it is non-null.
     */
    private TestFullSolutionBinding binding;

    public TestFullSolutionFragment() {
    }

    /**
     * Stores the lists by reference. A null solution is replaced by an empty model so setSolution
     * has an object to read from the first render.
     */
    public TestFullSolutionFragment(TestQuestionModel questionsModel, TestQuestionSolutionModel solutionModel, List<TestQuestionModel> currentQuestionList, List<TestQuestionModel> oppositeCurrentQuestionList, int currentPosition, ArrayList<TestQuestionSolutionModel> solutionModelArrayList, ArrayList<TestQuestionSolutionModel> oppositeSolutionModelArrayList) {
        this.questionsModel = questionsModel;
        if(solutionModel == null){
            this.solutionModel = new TestQuestionSolutionModel();
        }else{
            this.solutionModel = solutionModel;
        }
        this.currentQuestionList = currentQuestionList;
        this.oppositeCurrentQuestionList = oppositeCurrentQuestionList;
        this.currentPosition = currentPosition;
        this.solutionModelArrayList = solutionModelArrayList;
        this.oppositeSolutionModelArrayList = oppositeSolutionModelArrayList;
    }

    /**
     * Each lookup is checked in the order written. When the labelled block is left, id still holds
     * the id that was not found. Two of the views are checked but not kept. Getting through every
     * check wraps the root RelativeLayout and the kept views into binding and returns the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131559018, null, false);
        int id;
        // Binds the layout's views, stopping at the first one that is missing
        missingView: {
            id = 2131362023;
            if ((FrameLayout) com.bumptech.glide.d_2.g(id, view) == null) {
                break missingView;
            }
            id = 2131362051;
            MaterialButton saveButton = (MaterialButton) com.bumptech.glide.d_2.g(id, view);
            if (saveButton == null) {
                break missingView;
            }
            id = 2131362175;
            ImageView changeLanguage = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (changeLanguage == null) {
                break missingView;
            }
            id = 2131362811;
            if ((TextView) com.bumptech.glide.d_2.g(id, view) == null) {
                break missingView;
            }
            id = 2131363418;
            TextView next = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (next == null) {
                break missingView;
            }
            id = 2131363687;
            TextView previous = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (previous == null) {
                break missingView;
            }
            id = 2131363747;
            ImageView questionImage1 = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (questionImage1 == null) {
                break missingView;
            }
            id = 2131363748;
            ImageView questionImage2 = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (questionImage2 == null) {
                break missingView;
            }
            id = 2131363749;
            ImageView questionImage3 = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (questionImage3 == null) {
                break missingView;
            }
            id = 2131363752;
            TextView questionNumber = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (questionNumber == null) {
                break missingView;
            }
            id = 2131363758;
            AdvancedWebView questionWebView = (AdvancedWebView) com.bumptech.glide.d_2.g(id, view);
            if (questionWebView == null) {
                break missingView;
            }
            id = 2131363759;
            MathView questionMathView = (MathView) com.bumptech.glide.d_2.g(id, view);
            if (questionMathView == null) {
                break missingView;
            }
            id = 2131363941;
            RecyclerView questionNumberList = (RecyclerView) com.bumptech.glide.d_2.g(id, view);
            if (questionNumberList == null) {
                break missingView;
            }
            id = 2131363966;
            NestedScrollView scrollView = (NestedScrollView) com.bumptech.glide.d_2.g(id, view);
            if (scrollView == null) {
                break missingView;
            }
            id = 2131364138;
            TextView solutionHeading = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (solutionHeading == null) {
                break missingView;
            }
            id = 2131364134;
            ImageView solutionImage1 = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (solutionImage1 == null) {
                break missingView;
            }
            id = 2131364135;
            ImageView solutionImage2 = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (solutionImage2 == null) {
                break missingView;
            }
            id = 2131364143;
            AdvancedWebView solutionWebView = (AdvancedWebView) com.bumptech.glide.d_2.g(id, view);
            if (solutionWebView == null) {
                break missingView;
            }
            id = 2131364144;
            MathView solutionMathView = (MathView) com.bumptech.glide.d_2.g(id, view);
            if (solutionMathView == null) {
                break missingView;
            }
            id = 2131364377;
            RecyclerView optionsList = (RecyclerView) com.bumptech.glide.d_2.g(id, view);
            if (optionsList == null) {
                break missingView;
            }
            id = 2131364395;
            ImageView report = (ImageView) com.bumptech.glide.d_2.g(id, view);
            if (report == null) {
                break missingView;
            }
            id = 2131364438;
            View questionTextView = com.bumptech.glide.d_2.g(id, view);
            if (questionTextView == null) {
                break missingView;
            }
            // The question text area is an included layout, so it gets its own nested binding.
            ViewerBinding questionTextLayout = ViewerBinding.bind(questionTextView);
            id = 2131364648;
            TextView customFontText = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (customFontText == null) {
                break missingView;
            }
            id = 2131364826;
            TextView solutionVideo = (TextView) com.bumptech.glide.d_2.g(id, view);
            if (solutionVideo == null) {
                break missingView;
            }
            RelativeLayout root = (RelativeLayout) view;
            binding = new TestFullSolutionBinding(root, saveButton, changeLanguage, next, previous, questionImage1,
                    questionImage2, questionImage3, questionNumber, questionWebView, questionMathView,
                    questionNumberList, scrollView, solutionHeading, solutionImage1, solutionImage2,
                    solutionWebView, solutionMathView, optionsList, report, questionTextLayout,
                    customFontText, solutionVideo);
            return root;
        }
        // Reached only through a break; the resource name of id goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the language flag so the next instance starts on the original-language lists;
        // commit writes the change synchronously.
        if(sharedPreferences != null){
            sharedPreferences.edit().putBoolean("CHANGE_SOLUTION_LANGUAGE", false).commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment, so they live as long as it does.
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testResultViewModel = new ViewModelProvider(this).get(TestResultViewModel.class);
        binding.previous.setOnClickListener(v -> moveToPreviousQuestion());

        binding.next.setOnClickListener(view12 -> moveToNextQuestion());

        testTextView = new TestFontHelper();

        // The options adapter must exist before setQuestion runs, because clearViews and
        // setQuestion both write to it.
        optionsAdapter = new OptionsAdapter(getContext());
        binding.optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.optionsList.setAdapter(optionsAdapter);

        // Start in the original language, matching the flag reset just below.
        presentQuestionList = currentQuestionList;
        currentSolutionModelArrayList = solutionModelArrayList;
        if(sharedPreferences != null){
            sharedPreferences.edit().putBoolean("CHANGE_SOLUTION_LANGUAGE", false).commit();
        }

        // Offering the switch only for equal sizes keeps currentPosition a valid index in either
        // list.
        if(currentQuestionList.size() == oppositeCurrentQuestionList.size()){
            binding.changeLanguage.setVisibility(View.VISIBLE);
        }else{
            binding.changeLanguage.setVisibility(View.GONE);
        }
        // Each tap flips the stored flag, swaps the question and solution lists together, then
        // redraws the same position. The value read before flipping decides the pair: false
        // selects the opposite lists, true goes back to the originals.
        binding.changeLanguage.setOnClickListener(v -> {
            Toast.makeText(context , context.getResources().getString(R.string.change_solution_language) , Toast.LENGTH_SHORT).show();
            boolean change = sharedPreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
            sharedPreferences.edit().putBoolean("CHANGE_SOLUTION_LANGUAGE", !change).commit();
            if(!change){
                presentQuestionList = oppositeCurrentQuestionList;
                currentSolutionModelArrayList = oppositeSolutionModelArrayList;
            }else{
                presentQuestionList = currentQuestionList;
                currentSolutionModelArrayList = solutionModelArrayList;
            }
            refreshQuestion();
        });

        // An empty link does nothing. A YouTube link opens the YouTube player with the extracted
        // video id. Any other link opens the custom player with the URL in a bundle. Both get an
        // empty title.
        binding.solutionVideo.setOnClickListener(v -> {
            if(solutionModel == null){
                return;
            }
            if (!AppUtils.isNullOrEmpty(solutionModel.getSolutionVideo())) {
                if(AppUtils.isYoutubeUrl(solutionModel.getSolutionVideo())) {
                    Intent intent = new Intent(context, YoutubePlayer2Activity.class);
                    intent.putExtra("videoId", AppUtils.getYoutubeVideoId(solutionModel.getSolutionVideo()));
                    intent.putExtra("title", "");
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(context, CustomExoPlayerActivity.class);
                    final CustomExoPlayerBundle customExoPlayerBundle = new CustomExoPlayerBundle(solutionModel.getSolutionVideo(), "");
                    intent.putExtra("model", customExoPlayerBundle);
                    startActivity(intent);
                }
            }
        });

        // Tells MathJax to break long formulas automatically in each of its three output modes, so
        // they wrap inside the view instead of running past its width.
        binding.solutionMathView.config("MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true } },\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } },\n" +
                "         SVG: { linebreaks: { automatic: true } }\n" +
                "});");

        binding.questionMathView.config("MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true } },\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } },\n" +
                "         SVG: { linebreaks: { automatic: true } }\n" +
                "});");

        // Both web views get the same setup: a fixed mobile user agent, the configured wide
        // viewport, JavaScript and DOM storage, a plain WebViewClient so pages load inside the
        // view, cache-first loading and a hardware layer.
        binding.questionWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        binding.questionWebView.getSettings().setUseWideViewPort(webviewWideViewport);
        final WebSettings webSettings = binding.questionWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        binding.questionWebView.setWebViewClient(new WebViewClient());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        binding.questionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final WebSettings webSettings1 = binding.solutionWebView.getSettings();
        webSettings1.setJavaScriptEnabled(true);
        binding.solutionWebView.setWebViewClient(new WebViewClient());
        webSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings1.setDomStorageEnabled(true);
        binding.solutionWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.solutionWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        binding.solutionWebView.getSettings().setUseWideViewPort(webviewWideViewport);
        // The arguments are scrollX, scrollY, oldScrollX and oldScrollY. When the horizontal
        // offset changes, the outer scroll view is told not to intercept touches, so sideways
        // scrolling of wide solution content isn't taken over by vertical scrolling.
        binding.solutionWebView.setOnScrollChangeListener((webView, i, i1, i2, i3) -> {
            if(i != i2) {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
        });

        binding.report.setVisibility(showReportInFullSolution ? View.VISIBLE : View.GONE);

        // setQuestion must run before setSolution because it also hides and empties the solution
        // images.
        if(questionsModel != null) {
            setQuestion();
            setSolution();
        }

        // Asks for correct-answer percentages for the selected test; the result arrives in
        // setTestStatsList, which redraws the page.
        if (displayCorrectPercentageInSolution) {
            final TestTitleModel selectedTestTitle = testViewModel.getSelectedTestTitle();
            if (selectedTestTitle != null) {
                String testId = selectedTestTitle.getId();
                testViewModel.testTestStats(this, testId);
                ErrorReporter.logError();
            }
        }

        // The requested saved list reaches checkBookmarkStatus through getSavedQuestions and sets
        // the button label.
        if(enableTestInBookmark){
            binding.saveButton.setVisibility(View.VISIBLE);
            testResultViewModel.getSavedQuestions(this);
        }else{
            binding.saveButton.setVisibility(View.GONE);
        }

        // Default state; checkBookmarkStatus switches it to Saved once the saved list contains the
        // current question.
        binding.saveButton.setIcon(ContextCompatHelper.getDrawable(requireActivity(), R.drawable.ic_bookmark_icon));
        binding.saveButton.setText("Save");
        // Needs a current question when tapped, and does nothing without a selected test title.
        binding.saveButton.setOnClickListener(v -> {
            String qId = questionsModel.getQuestionId();
            final TestTitleModel selectedTestTitle = testViewModel.getSelectedTestTitle();
            if (selectedTestTitle == null) {
                return;
            }
            String selectedTestSeriesId = selectedTestTitle.getTestSeriesId();
            String selectedTestId = selectedTestTitle.getId();
            ErrorReporter.logError();
            // The toggle result arrives in onSuccess, which fetches the saved list again so the
            // button label follows the new state.
            testResultViewModel.toggleSaveQuestion(qId, selectedTestSeriesId, selectedTestId, this);
        });
        // The number picker jumps straight to the tapped position. It takes the solution from the
        // same index of the active solution list rather than searching by id, then marks that
        // number as selected.
        if(displayQuesSelectionInSolution) {
            numberAdapter = new QuestionNumberAdapter(presentQuestionList, pos -> {
                currentPosition = pos;
                questionsModel = presentQuestionList.get(pos);
                solutionModel = currentSolutionModelArrayList.get(pos);
    
                setQuestion();
                setSolution();
    
                numberAdapter.selectedPosition = pos;
                numberAdapter.notifyDataSetChanged();
            });
            binding.questionNumberList.setAdapter(numberAdapter);
            // Highlights the position the fragment opened on.
            numberAdapter.selectedPosition = currentPosition;
            numberAdapter.notifyDataSetChanged();
            binding.questionNumberList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the question at the unchanged position after the lists were swapped, then fetches
     * the saved list again so the save button matches. Any exception is printed, and the screen
     * keeps whatever was drawn up to that point.
     */
    public void refreshQuestion(){
        try {
            // Scrolling to the top first means the new content starts at its beginning.
            binding.scrollView.scrollTo(0, 0);
            questionsModel = presentQuestionList.get(currentPosition);
            setQuestion();
            // Solutions are matched by id, not by index, so the two lists need not share an order.
            // With no match, an empty model keeps setSolution working.
            final Optional<TestQuestionSolutionModel> testQuestionSolution = currentSolutionModelArrayList.stream()
                    .filter(testQuestionSolutionModel -> testQuestionSolutionModel.getId()
                            .equals(questionsModel.getQuestionId()))
                    .findFirst();
            solutionModel = testQuestionSolution.orElse(new TestQuestionSolutionModel());
            setSolution();
            if(enableTestInBookmark){
                testResultViewModel.getSavedQuestions(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new question is read before currentPosition changes. At the last question the
     * out-of-range read throws and is caught, and position and content stay as they were. The next
     * button is hidden there anyway.
     */
    public void moveToNextQuestion(){
        try {
            binding.scrollView.scrollTo(0, 0);
            questionsModel = presentQuestionList.get(currentPosition + 1);
            currentPosition+=1;
            setQuestion();
            final Optional<TestQuestionSolutionModel> testQuestionSolution = currentSolutionModelArrayList.stream().filter(testQuestionSolutionModel -> testQuestionSolutionModel.getId().equals(questionsModel.getQuestionId())).findFirst();
            solutionModel = testQuestionSolution.orElse(new TestQuestionSolutionModel());
            setSolution();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * At position 0, reading index -1 throws and is caught, leaving the position and content
     * unchanged; the previous button is hidden there too.
     */
    public void moveToPreviousQuestion(){
        try {
            binding.scrollView.scrollTo(0, 0);
            questionsModel = presentQuestionList.get(currentPosition - 1);
            currentPosition-=1;
            setQuestion();
            final Optional<TestQuestionSolutionModel> testQuestionSolution = currentSolutionModelArrayList.stream().filter(testQuestionSolutionModel -> testQuestionSolutionModel.getId().equals(questionsModel.getQuestionId())).findFirst();
            solutionModel = testQuestionSolution.orElse(new TestQuestionSolutionModel());
            setSolution();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the current question in steps. It resets the shared views, sets the navigation buttons
     * and loads the images. It then builds the answer key for the options list, picks one of four
     * views for the question body, and finally adds the stats if they have loaded.
     */
    private void setQuestion(){
        clearViews();
        // Example with 10 questions: position 0 hides previous, position 9 hides next, and a
        // one-question list hides both.
        if(currentPosition == 0){
            binding.previous.setVisibility(View.GONE);
        }else{
            binding.previous.setVisibility(View.VISIBLE);
        }

        if(currentPosition == (presentQuestionList.size() - 1)){
            binding.next.setVisibility(View.GONE);
        }else{
            binding.next.setVisibility(View.VISIBLE);
        }
        binding.questionNumber.setText(String.format("Question %d", questionsModel.getQuestionNumber()));
        // clearViews has hidden and emptied each image view, so only questions with a link show an
        // image.
        if (!AppUtils.isNullOrEmpty(questionsModel.getImageLink1())) {
            binding.questionImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(questionsModel.getImageLink1()).into(binding.questionImage1);
        }
        if (!AppUtils.isNullOrEmpty(questionsModel.getImageLink2())) {
            binding.questionImage2.setVisibility(View.VISIBLE);
            Glide.with(this).load(questionsModel.getImageLink2()).into(binding.questionImage2);
        }
        if (!AppUtils.isNullOrEmpty(questionsModel.getImageLink3())) {
            binding.questionImage3.setVisibility(View.VISIBLE);
            Glide.with(this).load(questionsModel.getImageLink3()).into(binding.questionImage3);
        }

        // The answer is a comma-separated list of 1-based option numbers. For example, "2,,x"
        // gives [2]: empty pieces are skipped, and non-numeric ones are logged and dropped.
        final String[] correctAns = questionsModel.getAnswer().split(",");
        final ArrayList<Integer> correctOptions = new ArrayList<>();
        for (String s : correctAns) {
            try {
                if (!AppUtils.isNullOrEmpty(s)) {
                    correctOptions.add(Integer.parseInt(s));
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                ErrorReporter.logError();
            }
        }

        // The adapter gets the options and their correct numbers, then its refresh redraws the
        // list.
        optionsAdapter.options = questionsModel.getTestOptionModelArrayList();
        optionsAdapter.correctOptions = correctOptions;
        optionsAdapter.notifyDataSetChanged();
            
        // Joins heading, directive and question, adding <br/> only between non-empty parts. For
        // example, an empty heading, directive D and question Q give D<br/>Q.
        String htmlContent = "";
        if (!AppUtils.isNullOrEmpty(questionsModel.getQuestionHeading())) {
            htmlContent = questionsModel.getQuestionHeading();
        }

        if (!AppUtils.isNullOrEmpty(questionsModel.getDirective())) {
            if (!AppUtils.isNullOrEmpty(htmlContent)) {
                htmlContent = htmlContent + "<br/>";
            }
            htmlContent = htmlContent + questionsModel.getDirective();
        }
        if (!AppUtils.isNullOrEmpty(questionsModel.getQuestion())) {
            if (!AppUtils.isNullOrEmpty(htmlContent)) {
                htmlContent = htmlContent + "<br/>";
            }
            htmlContent = htmlContent + questionsModel.getQuestion();
        }
        ErrorReporter.logError();
        if (questionsModel != null && htmlContent != null) {
            // Math markup sends the whole joined content to the MathView. The third test groups as
            // contains("$") && the other call, because && binds tighter than ||.
            if ((questionsModel.getQuestion().contains("</math>") || questionsModel.getQuestion().contains("math-tex")
                    || (questionsModel.getQuestion().contains("$")) && !AppUtils.isNullOrEmpty(""))) {
                    binding.questionWebView.setVisibility(View.GONE);
                    binding.questionTextLayout.textView.setVisibility(View.GONE);
                    binding.customFontText.setVisibility(View.GONE);
                    binding.questionMathView.setVisibility(View.VISIBLE);
                    binding.questionMathView.setText(AppUtils.getFormattedText(htmlContent));
                    binding.questionMathView.setOnLongClickListener(v -> true);
            } else {
                // Without math markup, a non-empty questionText goes to a text view. When the
                // custom-font option is on and the text holds a marker string, the custom-font
                // view is used instead.
                if (!AppUtils.isNullOrEmpty(questionsModel.getQuestionText())) {
                    if (getCustomFontInTestSeries) {
                        final boolean hasCustomFont = isQuestionWithCustomMathFont(requireContext(), questionsModel.getQuestionText());
                        if (hasCustomFont) {
                            MathTextRenderer.render(questionsModel.getQuestionText() ,binding.customFontText ,requireContext());
                            binding.customFontText.setTextSize(22);
                            String input = questionsModel.getQuestionText();
                            // Regular expression to remove content inside <style> tags
                            String regex = "(?s)<style.*?>.*?</style>";
                            // (?s) lets . match line breaks, and the lazy .*? stops at the nearest
                            // closing tag, so each block is removed on its own; for example
                            // "<style>a</style>x<style>b</style>y" becomes "xy".
                            input = input.replaceAll(regex, "");
                            Spanned htmlString = Html.fromHtml(input);
                            binding.customFontText.setText(htmlString);
                            binding.questionTextLayout.textView.setVisibility(View.GONE);
                            binding.customFontText.setVisibility(View.VISIBLE);
                        } else {
                            if (!AppUtils.isNullOrEmpty(questionsModel.getQuestionFont())) {
                                testTextView.applyFont(questionsModel.getQuestionFont(), binding.questionTextLayout.textView, getContext());
                            }
                            // Html.fromHtml turns the HTML into styled text that a plain TextView
                            // can show.
                            binding.questionTextLayout.textView.setText(Html.fromHtml(questionsModel.getQuestionText()));
                            binding.customFontText.setVisibility(View.GONE);
                            binding.questionTextLayout.textView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!AppUtils.isNullOrEmpty(questionsModel.getQuestionFont())) {
                            testTextView.applyFont(questionsModel.getQuestionFont(), binding.questionTextLayout.textView, getContext());
                        }
                        binding.questionTextLayout.textView.setText(Html.fromHtml(questionsModel.getQuestionText()));
                        binding.customFontText.setVisibility(View.GONE);
                        binding.questionTextLayout.textView.setVisibility(View.VISIBLE);
                    }
                    // Returning true consumes long presses, so the view's default long-press
                    // handling doesn't run.
                    binding.questionTextLayout.textView.setOnLongClickListener(v -> true);
                    binding.questionMathView.setVisibility(View.GONE);
                    binding.questionWebView.setVisibility(View.GONE);
                } else {
                    // Without questionText, the joined HTML goes to the custom-font view when it
                    // holds a marker, and to the web view otherwise.
                    boolean isFontThere = false;
                    if (getCustomFontInTestSeries) {
                        isFontThere = isQuestionWithCustomMathFont(requireContext(), htmlContent);
                        if (isFontThere) {
                            MathTextRenderer.render(htmlContent , binding.customFontText , requireContext());
                            binding.customFontText.setTextSize(22);
                            String input = htmlContent;
                            // Same style-block removal as above, applied to the joined HTML.
                            String regex = "(?s)<style.*?>.*?</style>";
                            input = input.replaceAll(regex, "");
                            Spanned htmlString = Html.fromHtml(input);
                            binding.customFontText.setText(htmlString);
                            binding.questionTextLayout.textView.setVisibility(View.GONE);
                            binding.questionWebView.setVisibility(View.GONE);
                            binding.customFontText.setOnLongClickListener(v -> true);
                            binding.customFontText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Also taken when the custom-font option is off, since isFontThere then stays
                    // false.
                    if(!isFontThere) {
                        binding.questionTextLayout.textView.setVisibility(View.GONE);
                        binding.questionWebView.loadHtml(AppUtils.getHtmlContent(htmlContent));
                        binding.questionWebView.setVisibility(View.VISIBLE);
                        binding.questionWebView.setOnLongClickListener(v -> true);
                        binding.customFontText.setVisibility(View.GONE);
                    }
                    binding.questionMathView.setVisibility(View.GONE);
                }
            }
        }

        // Enables zoom on both question renderers when configured; setSolution does the same for
        // the solution web view.
        if(zoomSupportInWebView) {
            binding.questionWebView.getSettings().setSupportZoom(true);
            binding.questionWebView.getSettings().setBuiltInZoomControls(true);
            binding.questionMathView.getSettings().setSupportZoom(true);
            binding.questionMathView.getSettings().setBuiltInZoomControls(true);
        }

        // The listener is set again for every question, and the dialog reads solutionModel only
        // when the report is submitted.
        binding.report.setOnClickListener(v ->  showReportDialog(v));

        // With stats loaded, options whose 1-based number is in the answer key get the question's
        // correct percentage, and the rest get -1. A question missing from the map gives -1 to
        // all. For example, answer "2,4" with four options and 62 sets options 2 and 4 to 62, and
        // options 1 and 3 to -1.
        if (statsMap != null && questionsModel != null) {
            final String questionId = questionsModel.getQuestionId();
            if (questionId != null) {
                final ArrayList<TestOptionModel> options = questionsModel.getTestOptionModelArrayList();
                // The key is rebuilt with the same parsing rules as above before it is reused.
                correctOptions.clear();
                for (String s : questionsModel.getAnswer().split(",")) {
                    if (!AppUtils.isNullOrEmpty(s)) {
                        try {
                            correctOptions.add(Integer.parseInt(s));
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            ErrorReporter.logError();
                        }
                    }
                }
                final int correctPercentage = statsMap.containsKey(questionId)
                        ? statsMap.get(questionId).getCorrectPercentage()
                        : -1;
                
                for (int i = 0; i < options.size(); i++) {
                    final TestOptionModel option = options.get(i);
                    if (correctOptions.contains(i + 1)) {
                        option.setCorrectPercentage(correctPercentage);
                    } else {
                        option.setCorrectPercentage(-1);
                    }
                }
    
                optionsAdapter.options = options;
                optionsAdapter.correctOptions = correctOptions;
                optionsAdapter.notifyDataSetChanged();
            }    
        }
    }

    // Whether the text contains one of the custom font markers listed in the resources
    private boolean isQuestionWithCustomMathFont(Context context, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        // Returns true at the first marker found in the text, and false when none of the markers
        // occurs.
        String[] customFontMarkers = context.getResources().getStringArray(2130903082);
        for (String marker : customFontMarkers) {
            if (text.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the solution for solutionModel. It relies on setQuestion having just hidden and
     * emptied the solution images, which is why every caller runs the two in that order. The body
     * goes to the MathView on math markup and to the web view otherwise; the video button, heading
     * and bookmark state follow.
     */
    private void setSolution(){
        if (!AppUtils.isNullOrEmpty(solutionModel.getSolution_image_1())) {
            binding.solutionImage1.setVisibility(View.VISIBLE);
            Glide.with(this).load(solutionModel.getSolution_image_1()).into(binding.solutionImage1);
        }

        if (!AppUtils.isNullOrEmpty(solutionModel.getSolution_image_2())) {
            binding.solutionImage2.setVisibility(View.VISIBLE);
            Glide.with(this).load(solutionModel.getSolution_image_2()).into(binding.solutionImage2);
        }
        if(zoomSupportInWebView) {
            binding.solutionWebView.getSettings().setSupportZoom(true);
            binding.solutionWebView.getSettings().setBuiltInZoomControls(true);
        }

        // Same markup test as for the question, with the same && grouping on the dollar check.
        if (solutionModel.getSolutionText().contains("</math>") || solutionModel.getSolutionText().contains("math-tex") || (solutionModel.getSolutionText().contains("$") && !AppUtils.isNullOrEmpty(""))) {
            binding.solutionWebView.setVisibility(View.GONE);
            binding.solutionMathView.setVisibility(View.VISIBLE);
            binding.solutionMathView.setText(AppUtils.getFormattedText(solutionModel.getSolutionText()));
            binding.solutionMathView.setOnLongClickListener(v -> true);
        }else{
            binding.solutionWebView.setVisibility(View.VISIBLE);
            binding.solutionMathView.setVisibility(View.GONE);
            binding.solutionWebView.loadHtml(AppUtils.getHtmlContent(solutionModel.getSolutionText()));
            binding.solutionWebView.setOnLongClickListener(v -> true);
        }

        if (AppUtils.isNullOrEmpty(solutionModel.getSolutionVideo())) {
            binding.solutionVideo.setVisibility(View.GONE);
        } else {
            binding.solutionVideo.setVisibility(View.VISIBLE);
        }

        // A heading of "0" is treated like no heading and hidden.
        if (AppUtils.isNullOrEmpty(solutionModel.getSolutionHeading())
                || solutionModel.getSolutionHeading().equals("0")) {
            binding.solutionHeading.setVisibility(View.GONE);
        } else {
            binding.solutionHeading.setVisibility(View.VISIBLE);
            binding.solutionHeading.setText(solutionModel.getSolutionHeading());
        }
        // Checking here means every navigation path updates the save button.
        if(enableTestInBookmark){
            checkBookmarkStatus();
        }
    }

    /**
     * Sets the save button from the saved list. On a match it shows Saved and returns. Each
     * non-matching entry resets the button to Save, so it ends as Save when nothing matches. An
     * empty list also ends as Save, and any exception falls back to Save.
     */
    public void checkBookmarkStatus() {
        try {
            for(TestQuestionSolutionModel savedQ : testQuestionsSolutionModel){
                if(questionsModel.getQuestionId().equals(savedQ.getId())){
                    new StringBuilder().append(savedQ.getId()).append(" // testQuestionModel_getQuestionId : ").append(questionsModel.getQuestionId());
                    ErrorReporter.logError();
                    binding.saveButton.setIcon(ContextCompatHelper.getDrawable(requireActivity(), R.drawable.ic_saved));
                    binding.saveButton.setText("Saved");
                    return;
                }
                savedQ.getId();
                ErrorReporter.logError();
                binding.saveButton.setIcon(ContextCompatHelper.getDrawable(requireActivity(), R.drawable.ic_bookmark_icon));
                binding.saveButton.setText("Save");
            }
            binding.saveButton.setIcon(ContextCompatHelper.getDrawable(requireActivity(), R.drawable.ic_bookmark_icon));
            binding.saveButton.setText("Save");
        } catch (Exception e) {
            ErrorReporter.logInfo();
            binding.saveButton.setIcon(ContextCompatHelper.getDrawable(requireActivity(), R.drawable.ic_bookmark_icon));
            binding.saveButton.setText("Save");
        }
    }

    /**
     * Opens a cancellable dialog with four issue choices and a free-text field. The one-element
     * array lets the click lambdas change the selected flag, since captured locals must be
     * effectively final. It starts false each time the dialog opens, so every dialog needs a
     * choice before submitting, while reports keeps the last label chosen.
     */
    private void showReportDialog(View view) {

        final Drawable arrowDrawable = FragmentLoader.getDrawable(requireContext(), R.drawable.ic_baseline_arrow_drop_down_24);

        final Dialog dialog = new Dialog(requireContext());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fragment_report);

        final Button submitBtn = dialog.findViewById(R.id.submitBtn);
        final TextView issueOne = dialog.findViewById(R.id.issueOne);
        final TextView issueTwo = dialog.findViewById(R.id.issueTwo);
        final TextView issueThree = dialog.findViewById(R.id.issueThree);
        final TextView issueFour = dialog.findViewById(R.id.issueFour);

        final EditText edittextReport = dialog.findViewById(R.id.report);

        // Each issue shows a drop-down arrow at its end.
        issueFour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
        issueOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
        issueTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
        issueThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);

        Boolean[] select = new Boolean[1];
        select[0] = false;

        issueOne.setOnClickListener(view1 -> selectReportIssueOne(issueOne, issueTwo, issueThree, edittextReport, issueFour, select, view1));

        issueTwo.setOnClickListener(view12 -> selectReportIssueTwo(issueOne, issueTwo, issueThree, issueFour, edittextReport, select, view12));

        issueThree.setOnClickListener(view13 -> selectReportIssueThree(issueOne, issueTwo, issueThree, edittextReport, issueFour, select, view13));

        issueFour.setOnClickListener(view14 -> selectReportIssueFour(issueOne, issueTwo, issueThree, edittextReport, issueFour, select, view14));

        submitBtn.setOnClickListener(view15 -> submitReport(select, edittextReport, dialog, view15));

        dialog.show();
    }

    /**
     * Highlights issue one, resets the other three to white, shows the text field and stores the
     * label as the report reason. The other three select methods do the same for their own issue.
     */
    private void selectReportIssueOne(TextView issueOne, TextView issueTwo, TextView issueThree, EditText edittextReport, TextView issueFour, Boolean[] select , View view) {
        issueOne.setBackgroundResource(R.drawable.ic_select_report_issue_bg);
        issueTwo.setBackgroundColor(Color.WHITE);
        issueThree.setBackgroundColor(Color.WHITE);
        edittextReport.setVisibility(View.VISIBLE);
        issueFour.setBackgroundColor(Color.WHITE);
        reports = issueOne.getText().toString();
        select[0] = true;
    }

    /**
     * Its parameter order differs from the other three, with issueFour before edittextReport.
     */
    private void selectReportIssueTwo(TextView issueOne, TextView issueTwo, TextView issueThree, TextView issueFour, EditText edittextReport, Boolean[] select , View view) {
        issueOne.setBackgroundColor(Color.WHITE);
        issueTwo.setBackgroundResource(R.drawable.ic_select_report_issue_bg);
        issueThree.setBackgroundColor(Color.WHITE);
        issueFour.setBackgroundColor(Color.WHITE);
        reports = issueTwo.getText().toString();
        edittextReport.setVisibility(View.VISIBLE);
        select[0] = true;
    }

    private void selectReportIssueThree(TextView issueOne, TextView issueTwo, TextView issueThree, EditText edittextReport, TextView issueFour, Boolean[] select , View view) {
        issueOne.setBackgroundColor(Color.WHITE);
        issueTwo.setBackgroundColor(Color.WHITE);
        issueThree.setBackgroundResource(R.drawable.ic_select_report_issue_bg);
        reports = issueThree.getText().toString();
        edittextReport.setVisibility(View.VISIBLE);
        issueFour.setBackgroundColor(Color.WHITE);
        select[0] = true;
    }

    private void selectReportIssueFour(TextView issueOne, TextView issueTwo, TextView issueThree, EditText edittextReport, TextView issueFour, Boolean[] select , View view) {
        issueOne.setBackgroundColor(Color.WHITE);
        issueTwo.setBackgroundColor(Color.WHITE);
        issueThree.setBackgroundColor(Color.WHITE);
        issueFour.setBackgroundResource(R.drawable.ic_select_report_issue_bg);
        reports = issueFour.getText().toString();
        edittextReport.setVisibility(View.VISIBLE);
        select[0] = true;
    }

    /**
     * Sends the solution id, the chosen label and the typed text, then confirms and closes.
     * Without a choice it only asks for one, and the dialog stays open.
     */
    private void submitReport(Boolean[] select, EditText edittextReport, Dialog dialog , View view) {
        if (select[0]) {
            testViewModel.reportQuestion(solutionModel.getId(), reports, edittextReport.getText().toString());
            Toast.makeText(requireContext(), "Report Submitted Successfully", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } else {
            Toast.makeText(requireContext(), "Select an issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads questionsModel.getQuestionId first, so with no current question the call throws, is
     * logged, and the list is not stored. Otherwise it keeps the list for later steps and updates
     * the button now.
     */
    @Override
    public void getSavedQuestions(List<TestQuestionSolutionModel> testQuestionsSolutionModel) {
        try {
            questionsModel.getQuestionId();
            ErrorReporter.logInfo();
            this.testQuestionsSolutionModel = testQuestionsSolutionModel;
            checkBookmarkStatus();
        } catch (Exception e) {
            ErrorReporter.logInfo();
        }
    }

    /**
     * No action is taken for this callback.
     */
    @Override
    public void errorGeneratingReport() {
    }

    /**
     * No action is taken for this callback.
     */
    @Override
    public void close() {
    }

    /**
     * Has no body; calling it shows nothing.
     */
    public void showDialog() {
    }

    /**
     * Has no body; calling it dismisses nothing.
     */
    public void dismissDialog() {
    }

    /**
     * Stores the stats map and redraws the current question so the percentages appear. A null
     * response or null data leaves the previous map in place, and the redraw is skipped when the
     * starting solution list is empty.
     */
    @Override
     public void setTestStatsList(TestStatsResponse testStatsResponse) {
        if(testStatsResponse == null || testStatsResponse.getData() == null){
            return;
        }
        final Map<String, TestStatsResponse.QuestionStat> data = testStatsResponse.getData();
        statsMap = data;
        
        if(!AppUtils.isEmptyList(solutionModelArrayList)){
            setQuestion();
            setSolution();
        }
    }

    /**
     * Failures are only logged; the screen is left as it is.
     */
    @Override
    public void onFailure(String msg) {
        ErrorReporter.logError();
        ErrorReporter.logInfo();
    }

    /**
     * Hides and empties every image view and the options list, so nothing from the previous
     * question stays when the next one has no image or options. It covers the solution images too,
     * ahead of setSolution.
     */
    private void clearViews() {
        binding.questionImage1.setVisibility(View.GONE);
        binding.questionImage2.setVisibility(View.GONE);
        binding.questionImage3.setVisibility(View.GONE);
        binding.solutionImage1.setVisibility(View.GONE);
        binding.solutionImage2.setVisibility(View.GONE);
        binding.questionImage1.setImageDrawable(null);
        binding.questionImage2.setImageDrawable(null);
        binding.questionImage3.setImageDrawable(null);
        binding.solutionImage1.setImageDrawable(null);
        binding.solutionImage2.setImageDrawable(null);
        optionsAdapter.options = new ArrayList<>();
        optionsAdapter.correctOptions = new ArrayList<>();
        optionsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after a save toggle. Fetching the saved list again passes it through getSavedQuestions
     * to checkBookmarkStatus, which relabels the button.
     */
    @Override
    public void onSuccess(String msg, int responseCode, boolean fromCache) {
        ErrorReporter.logInfo();
        testResultViewModel.getSavedQuestions(this);
    }
}
