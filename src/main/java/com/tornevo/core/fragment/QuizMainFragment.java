/*
 * Runs one quiz session on screen. It binds the quiz layout and asks QuizMainViewModel for the
 * questions, while QuizLiveViewModel tracks the current question, the recorded answers and
 * completion. Data comes in through the QuizQuestionView callbacks setQuizQuestions,
 * setCurrentQuestion and responseSaved. The current-question observer then redraws the question,
 * options, solution and navigation strip through refreshQuestionUI and setQuizNavigation. Option
 * taps go through checkAnswer, which highlights the choice and submits it at once or after one
 * second. On completion the answers are saved through the API, and a returned solution replaces
 * this screen with QuizOverviewFragment.
 */
package com.tornevo.core.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.QuizBinding;
import app.callback.QuizQuestionView;
import cache.CacheStrategies;
import compat.ContextCompatHelper;
import reporting.ErrorReporter;
import navigation.FragmentLoader;
import config.AppConfig;
import com.tornevo.core.R;
import com.tornevo.core.adapter.QuizNavAdapter;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.google.gson.Gson;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements QuizQuestionView and passes itself to each navigation adapter as its listener, so the
 * question strip can call back into this fragment.
 */
public class QuizMainFragment extends CustomFragment implements QuizQuestionView {
    
    // Constants
    public static final String TAG = "QuizFragment";
    
    // Constructor params
    private QuizTitleModel quizTitleModel;
    /**
     * Parsed from the title model's id string; the same id loads the questions, saves the
     * responses and tags reports.
     */
    private int quizId;
    /**
     * Milliseconds left on the quiz clock; zero or less hides the timer and starts no countdown.
     */
    private long timerLength;
    /**
     * Shown as the quiz title and returned by getTitle.
     */
    private String quizTopic;
    /**
     * True only when the title model's show-solutions value is exactly "1"; highlight then marks
     * the correct and wrong options instead of just the picked one.
     */
    private boolean showSolution;
    /**
     * Passed unchanged to QuizOverviewFragment when the quiz is saved.
     */
    private boolean fromVideo = false;
    /**
     * Container id handed to FragmentLoader.showFragment and to the overview screen.
     */
    private int fragmentHolder = 0;
    
    /**
     * Label of the issue last picked in the report dialog, sent with the report.
     */
    String reports = "";
    /**
     * Guards checkAnswer so each shown question takes one tap; refreshQuestionUI resets it to
     * false on every redraw.
     */
    boolean isAnswered = false;
    
    // State fields
    private QuizQuestionsModel currentQuizQuestion;
    /**
     * Full list received in setQuizQuestions; navigation, next/previous indexing and the
     * completion progress all read it, so it must be set before any question is drawn.
     */
    private List<QuizQuestionsModel> completeQuizQuestions;
    /**
     * Scratch values reused for each option inside refreshQuestionUI's loop.
     */
    private String optionText = "", optionImage = "";
    /**
     * Index of currentQuizQuestion in completeQuizQuestions, recomputed by setQuizNavigation on
     * every redraw; next and previous step from it.
     */
    private int currentPosition = 0;
    /**
     * Derived in onViewCreated; when true the submit and next buttons are hidden, and a picked
     * answer is submitted after a one-second pause.
     */
    private boolean moveToNextQuestionAutomatically = false;
    /**
     * When true, the solution appears right after a pick and the options lock until another
     * question is set.
     */
    private boolean showInstantSolution = false;
    
    // Config fields
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Each config flag is true only for the string "1"; with no loaded config it takes the literal
     * default written after the colon. All of them are evaluated once, when the fragment object is
     * built.
     */
    private boolean quizMoveToNextQuestionAutomatically = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY()) :
                    true;
    /**
     * Enables the collapsed layout that setQuestion uses for questions of 250 or more characters.
     */
    private boolean quizReadMoreQuestion = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getQUIZ_READ_MORE_QUESTION()) :
                    false;
    /**
     * Shows the previous button and the horizontal question strip.
     */
    private boolean showQuizNavigation = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getSHOW_QUIZ_NAVIGATION()) :
                    false;
    /**
     * Controls whether the skip link appears on questions with no recorded answer.
     */
    private boolean showQuizSkipButton = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getSHOW_QUIZ_SKIP_BUTTON()) :
                    true;
    /**
     * Controls whether the clear-attempt link appears once a question has an answer, unless
     * instant solutions are on.
     */
    private boolean showClearAttempt = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getSHOW_CLEAR_ATTEMPT()) :
                    true;
    /**
     * When true, the next button stays hidden until the current question has a recorded answer.
     */
    private boolean mandatoryQuizSelection = 
            AppConfig.hasConfig() ? 
                    "1".equals(AppConfig.getConfig().getQuiz().getMANDATORY_QUIZ_SELECTION()) :
                    false;
    
    // Components
    private QuizBinding binding;
    private QuizLiveViewModel liveViewModel;
    private QuizMainViewModel mainViewModel;
    /**
     * Set to this fragment in onViewCreated and given to every navigation adapter built in
     * setQuizNavigation.
     */
    private QuizQuestionView quizMainListener;
    private QuizNavAdapter quizNavAdapter;
    /**
     * Set only when timerLength is positive; cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    /**
     * The three lists are parallel, holding indexes 0 to 4 for options 1 to 5; initUI fills them
     * in that order, and the click handlers map index i to option number i + 1.
     */
    private final List<MathView> options = new ArrayList<>();
    private final List<LinearLayout> optionsButton = new ArrayList<>();
    private final List<ImageView> optionsImage = new ArrayList<>();
    /**
     * Loaded in initUI and compared by reference in resetOptionButtons.
     */
    private Drawable defaultDrawable;
    /**
     * Runs the submitAnswer call posted by checkAnswer.
     */
    private final Handler handler = new Handler();
    
    // Constructors
    public QuizMainFragment() {}

    /**
     * Copies the title model's fields into the fragment; the id and time strings must hold
     * integers, or Integer.parseInt throws NumberFormatException here.
     */
    public QuizMainFragment(QuizTitleModel quizTitleModel, int fragmentHolder, boolean fromVideo) {
        // Dereferences the model first, so a null model fails right away with
        // NullPointerException.
        quizTitleModel.toString();
        ErrorReporter.report();
        this.quizTitleModel = quizTitleModel;

        this.quizId = Integer.parseInt(quizTitleModel.getId());
        this.quizTopic = quizTitleModel.getExam();
        this.fragmentHolder = fragmentHolder;
        this.fromVideo = fromVideo;
        // A null show-solutions value counts as off.
        if (quizTitleModel.getShowSolutions() != null)
            this.showSolution = quizTitleModel.getShowSolutions().equals("1");
        else
            this.showSolution = false;
        // Time is given in seconds; multiplying by 1000L makes the product a long, so "600"
        // becomes 600000 ms.
        this.timerLength = Integer.parseInt(quizTitleModel.getTime()) * 1000L;
    }

    // Accessors used by QuizCountDownTimer
    public static CountDownTimer getCountDownTimer(QuizMainFragment fragment) {
        // Static access to the running timer, taking the fragment as an argument.
        return fragment.countDownTimer;
    }

    public static void setTimerLength(QuizMainFragment fragment, long timerLength) {
        // Stores the remaining milliseconds; refreshTimer must follow for the new value to appear.
        fragment.timerLength = timerLength;
    }

    public static void refreshTimer(QuizMainFragment fragment) {
        // Formats timerLength into the timer view, so the length should be set first.
        fragment.updateTimer();
    }

    // Lifecycle methods
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to a parent; the fragment manager attaches the returned root.
        View root = inflater.inflate(2131558983, null, false);
        // Looks up every view of the layout; the first missing one is reported by its resource name.
        int missingId;
        // The do-while(false) acts as a breakable block. Any break jumps to the throw below with
        // missingId holding the id that failed, and a full pass returns the bound root.
        do {
            missingId = 2131362648;
            MathView showExplanation = (MathView) d_2.g(missingId, root);
            if (showExplanation == null) break;
            missingId = 2131363101;
            RecyclerView quizNavigationList = (RecyclerView) d_2.g(missingId, root);
            if (quizNavigationList == null) break;
            missingId = 2131363151;
            ProgressBar loadingProgress = (ProgressBar) d_2.g(missingId, root);
            if (loadingProgress == null) break;
            missingId = 2131363418;
            ImageView nextButton = (ImageView) d_2.g(missingId, root);
            if (nextButton == null) break;
            missingId = 2131363514;
            MathView option1 = (MathView) d_2.g(missingId, root);
            if (option1 == null) break;
            missingId = 2131363515;
            MathView option2 = (MathView) d_2.g(missingId, root);
            if (option2 == null) break;
            missingId = 2131363516;
            MathView option3 = (MathView) d_2.g(missingId, root);
            if (option3 == null) break;
            missingId = 2131363517;
            MathView option4 = (MathView) d_2.g(missingId, root);
            if (option4 == null) break;
            missingId = 2131363518;
            MathView option5 = (MathView) d_2.g(missingId, root);
            if (option5 == null) break;
            missingId = 2131363519;
            LinearLayout optionLayout1 = (LinearLayout) d_2.g(missingId, root);
            if (optionLayout1 == null) break;
            missingId = 2131363520;
            LinearLayout optionLayout2 = (LinearLayout) d_2.g(missingId, root);
            if (optionLayout2 == null) break;
            missingId = 2131363521;
            LinearLayout optionLayout3 = (LinearLayout) d_2.g(missingId, root);
            if (optionLayout3 == null) break;
            missingId = 2131363522;
            LinearLayout optionLayout4 = (LinearLayout) d_2.g(missingId, root);
            if (optionLayout4 == null) break;
            missingId = 2131363523;
            LinearLayout optionLayout5 = (LinearLayout) d_2.g(missingId, root);
            if (optionLayout5 == null) break;
            missingId = 2131363524;
            ImageView optionImage1 = (ImageView) d_2.g(missingId, root);
            if (optionImage1 == null) break;
            missingId = 2131363525;
            ImageView optionImage2 = (ImageView) d_2.g(missingId, root);
            if (optionImage2 == null) break;
            missingId = 2131363526;
            ImageView optionImage3 = (ImageView) d_2.g(missingId, root);
            if (optionImage3 == null) break;
            missingId = 2131363527;
            ImageView optionImage4 = (ImageView) d_2.g(missingId, root);
            if (optionImage4 == null) break;
            missingId = 2131363528;
            ImageView optionImage5 = (ImageView) d_2.g(missingId, root);
            if (optionImage5 == null) break;
            missingId = 2131363532;
            // This view and the RelativeLayout checked further down must exist, but neither is
            // kept in the binding.
            if ((LinearLayout) d_2.g(missingId, root) == null) break;
            missingId = 2131363687;
            ImageView previousButton = (ImageView) d_2.g(missingId, root);
            if (previousButton == null) break;
            missingId = 2131363747;
            ImageView questionImage = (ImageView) d_2.g(missingId, root);
            if (questionImage == null) break;
            missingId = 2131363752;
            TextView questionNumber = (TextView) d_2.g(missingId, root);
            if (questionNumber == null) break;
            missingId = 2131363753;
            if ((RelativeLayout) d_2.g(missingId, root) == null) break;
            missingId = 2131363758;
            MathView question = (MathView) d_2.g(missingId, root);
            if (question == null) break;
            missingId = 2131363777;
            ProgressBar quizProgress = (ProgressBar) d_2.g(missingId, root);
            if (quizProgress == null) break;
            missingId = 2131363784;
            TextView quizTitle = (TextView) d_2.g(missingId, root);
            if (quizTitle == null) break;
            missingId = 2131363868;
            TextView clearAttempt = (TextView) d_2.g(missingId, root);
            if (clearAttempt == null) break;
            missingId = 2131363875;
            ImageView reportButton = (ImageView) d_2.g(missingId, root);
            if (reportButton == null) break;
            missingId = 2131363967;
            ScrollView quizScroll = (ScrollView) d_2.g(missingId, root);
            if (quizScroll == null) break;
            missingId = 2131364098;
            LinearLayout readMore = (LinearLayout) d_2.g(missingId, root);
            if (readMore == null) break;
            missingId = 2131364107;
            TextView skipButton = (TextView) d_2.g(missingId, root);
            if (skipButton == null) break;
            missingId = 2131364132;
            AdvancedWebView solutionWebView = (AdvancedWebView) d_2.g(missingId, root);
            if (solutionWebView == null) break;
            missingId = 2131364139;
            ImageView solutionImage = (ImageView) d_2.g(missingId, root);
            if (solutionImage == null) break;
            missingId = 2131364140;
            LinearLayout solutionLayout = (LinearLayout) d_2.g(missingId, root);
            if (solutionLayout == null) break;
            missingId = 2131364141;
            MathView solutionMath = (MathView) d_2.g(missingId, root);
            if (solutionMath == null) break;
            missingId = 2131364245;
            TextView submitButton = (TextView) d_2.g(missingId, root);
            if (submitButton == null) break;
            missingId = 2131364515;
            TextView timer = (TextView) d_2.g(missingId, root);
            if (timer == null) break;
            missingId = 2131364587;
            TextView totalQuestions = (TextView) d_2.g(missingId, root);
            if (totalQuestions == null) break;
            // Argument order must match QuizBinding's constructor, and the cast requires the
            // layout's root to be a LinearLayout.
            binding = new QuizBinding((LinearLayout) root, showExplanation, quizNavigationList, loadingProgress,
                    nextButton, option1, option2, option3, option4, option5, optionLayout1, optionLayout2,
                    optionLayout3, optionLayout4, optionLayout5, optionImage1, optionImage2, optionImage3,
                    optionImage4, optionImage5, previousButton, questionImage, questionNumber, question,
                    quizProgress, quizTitle, clearAttempt, reportButton, quizScroll, readMore, skipButton,
                    solutionWebView, solutionImage, solutionLayout, solutionMath, submitButton, timer,
                    totalQuestions);
            return root;
        } while (false);
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so setQuizNavigation can pass this fragment to each new adapter.
        quizMainListener = this;
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        liveViewModel.init();
        // True only for a non-empty value equal to "1".
        showInstantSolution = !AppUtils.isEmptyText(quizTitleModel.getShowInstantSolution()) && quizTitleModel.getShowInstantSolution().equals("1");
        // By De Morgan this equals quizMoveToNextQuestionAutomatically && !showInstantSolution.
        // For example, a config value of "1" with instant solutions "1" gives false, so submit and
        // next stay visible and the user can read the solution.
        moveToNextQuestionAutomatically = !(showInstantSolution || !quizMoveToNextQuestionAutomatically);
        // initUI must fill the option lists before setOnClickListeners loops over them; with empty
        // lists no option would get a listener.
        initUI();
        observeQuestionChange();
        observeQuizComplete();
        // Starts loading the questions; the list comes back through setQuizQuestions.
        observeQuizData();
        setOnClickListeners();
        ErrorReporter.report();
        // A positive length shows the timer and starts a QuizCountDownTimer built with this
        // fragment and that length.
        if (timerLength > 0) {
            binding.timer.setVisibility(View.VISIBLE);
            countDownTimer = new QuizCountDownTimer(this, timerLength).start();
        } else binding.timer.setVisibility(View.GONE);
        // OR-ing keeps the existing paint flags while adding the underline.
        binding.skipButton.setPaintFlags(binding.skipButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.clearAttempt.setPaintFlags(binding.clearAttempt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (moveToNextQuestionAutomatically) {
            binding.submitButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.GONE);
        } else {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.VISIBLE);
        }
        if (showQuizNavigation) {
            binding.previousButton.setVisibility(View.VISIBLE);
            binding.quizNavigationList.setVisibility(View.VISIBLE);
        } else {
            binding.previousButton.setVisibility(View.GONE);
            binding.quizNavigationList.setVisibility(View.GONE);
        }
        
        // Initialize additional listeners
        Drawable flagDrawable = FragmentLoader.loadDrawable(getContext(), R.drawable.ic_flag);
        binding.reportButton.setOnClickListener(v -> showReportDialog(flagDrawable, v));
        binding.readMore.setOnClickListener(this::adjustQuestionLayout);
    }
    
    @Override
    public void onDestroyView() {
        // Null when no timer was started because timerLength was not positive.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }
    
    // UI Initialization
    private void initUI() {
        // The option views get the same web settings that setQuestion applies to the question
        // view.
        setWebviewProperties(binding.option1);
        setWebviewProperties(binding.option2);
        setWebviewProperties(binding.option3);
        setWebviewProperties(binding.option4);
        setWebviewProperties(binding.option5);
        // Order matters: list index i must stand for option i + 1, both in the click handlers and
        // in highlight.
        options.add(binding.option1);
        options.add(binding.option2);
        options.add(binding.option3);
        options.add(binding.option4);
        options.add(binding.option5);
        optionsButton.add(binding.optionLayout1);
        optionsButton.add(binding.optionLayout2);
        optionsButton.add(binding.optionLayout3);
        optionsButton.add(binding.optionLayout4);
        optionsButton.add(binding.optionLayout5);
        optionsImage.add(binding.optionImage1);
        optionsImage.add(binding.optionImage2);
        optionsImage.add(binding.optionImage3);
        optionsImage.add(binding.optionImage4);
        optionsImage.add(binding.optionImage5);
        // Kept so resetOptionButtons can compare each row's background against this object.
        defaultDrawable = ContextCompatHelper.getDrawable(getContext(), R.drawable.transparent_quiz_dialog);
        // Only the spinner shows until setQuizQuestions swaps it for the scroll view and calls
        // showAllViews(true).
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.quizScroll.setVisibility(View.GONE);
        showAllViews(false);
    }
    
    @SuppressWarnings("deprecation")
    public void setWebviewProperties(MathView wv) {
        // Turns on JavaScript and DOM storage, keeps navigation inside the view with a plain
        // WebViewClient, prefers cached content over the network, and renders on a hardware layer.
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
    
    public void setOnClickListeners() {
        // The row, the image and the text of each option all call checkAnswer with the 1-based
        // option number. finalI is a fresh, effectively final copy for each lambda.
        for (int i = 0; i < optionsButton.size(); ++i) {
            int finalI = i + 1;
            optionsButton.get(i).setOnClickListener(v -> checkAnswer(finalI));
        }
        for (int i = 0; i < optionsImage.size(); ++i) {
            int finalI = i + 1;
            optionsImage.get(i).setOnClickListener(v -> checkAnswer(finalI));
        }
        for (int i = 0; i < options.size(); ++i) {
            int finalI = i + 1;
            options.get(i).setOnClickListener(v -> checkAnswer(finalI));
        }
        // Skip records option 0, next and previous step through completeQuizQuestions, and submit
        // asks for confirmation first.
        binding.skipButton.setOnClickListener(this::submitUnansweredResponse);
        binding.nextButton.setOnClickListener(this::showNextQuestion);
        binding.previousButton.setOnClickListener(this::showPreviousQuestion);
        binding.clearAttempt.setOnClickListener(this::clearCurrentAttempt);
        binding.submitButton.setOnClickListener(this::requestSubmitConfirmation);
        binding.showExplanation.setOnClickListener(this::showSolutionPanel);
    }
    
    // Observation methods
    @SuppressWarnings("deprecation")
    public void observeQuestionChange() {
        // Runs for each new current question. The solution panel is hidden before the redraw, so a
        // previous question's solution never stays open.
        liveViewModel.getCurrentQuestion().observe(getViewLifecycleOwner(), question -> {
            currentQuizQuestion = question;
            binding.solutionLayout.setVisibility(View.GONE);
            refreshQuestionUI(question);
        });
    }
    
    public void observeQuizComplete() {
        // Reacts only to true.
        liveViewModel.isQuizComplete().observe(getViewLifecycleOwner(), isComplete -> {
            if (isComplete) {
                // Fills the progress bar, because its max is the question count, and then saves
                // the answers.
                binding.quizProgress.setProgress(completeQuizQuestions.size());
                binding.loadingProgress.setEnabled(true);
                observeResponseSubmit();
            }
        });
    }
    
    @SuppressWarnings("deprecation")
    public void observeQuizData() {
        // Loads from liveViewModel.startIndex for this quiz; this fragment is passed as the
        // callback receiver.
        mainViewModel.getQuizQuestions(liveViewModel.startIndex, quizId, this);
    }
    
    public void observeResponseSubmit() {
        binding.loadingProgress.setEnabled(true);
        // Sends the live view model's response JSON; the result arrives in responseSaved.
        mainViewModel.saveResponseByApi(requireContext(), quizId, liveViewModel.getResponseJson(), this);
    }
    
    // UI Refresh methods
    public void refreshQuestionUI(QuizQuestionsModel quizQuestionsModel) {
        // Unlocks checkAnswer for the question about to be drawn.
        isAnswered = false;

        setQuestion(quizQuestionsModel);
        // The solution web view is set up again on every redraw, before any content is loaded.
        binding.solutionWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.5112.69 Mobile Safari/537.36");
        binding.solutionWebView.getSettings().setUseWideViewPort(false);
        binding.solutionWebView.getSettings().setJavaScriptEnabled(true);
        binding.solutionWebView.setWebViewClient(new WebViewClient());

        // Solution text containing "</math>" or "math-tex" goes to the math view and hides the web
        // view; any other text is loaded as HTML in the web view.
        if (!quizQuestionsModel.getSolutionText().contains("</math>") && !quizQuestionsModel.getSolutionText().contains("math-tex")) {
            binding.solutionWebView.setVisibility(View.VISIBLE);
            binding.solutionWebView.loadHtml(quizQuestionsModel.getSolutionText());
            // Returning true consumes the long press, so no default long-press handling such as
            // text selection runs.
            binding.solutionWebView.setOnLongClickListener(v -> true);
        } else {
            binding.solutionMath.setVisibility(View.VISIBLE);
            binding.solutionMath.setText(quizQuestionsModel.getSolutionText());
            binding.solutionMath.setOnLongClickListener(v -> true);
            binding.solutionWebView.setVisibility(View.GONE);
        }
        // A solution image hides the HTML web view, but the math view keeps whatever visibility it
        // already had.
        if (!AppUtils.isEmptyText(quizQuestionsModel.getSolutionImage())) {
            binding.solutionImage.setVisibility(View.VISIBLE);
            binding.solutionWebView.setVisibility(View.GONE);
            Glide.with(this).load(quizQuestionsModel.getSolutionImage()).diskCacheStrategy(CacheStrategies.IMAGE).into(binding.solutionImage);
        } else binding.solutionImage.setVisibility(View.GONE);

        // Counts recorded answers whose option is not "0"; skipping records 0. For example,
        // answers with options 2, 0 and 4 give progress 2.
        int progress = 0;
        for (QuizQuestionResponseModel quizQuestionResponseModel : liveViewModel.getAnswers())
            if (!"0".equals(quizQuestionResponseModel.getOption())) ++progress;
        binding.quizProgress.setProgress(progress);

        // Maps index i to the getters for option i + 1; options holds five views, so cases 0 to 4
        // cover every pass.
        for (int i = 0; i < options.size(); i++) {
            switch (i) {
                case 0:
                    optionText = quizQuestionsModel.getOption1();
                    optionImage = quizQuestionsModel.getOptionImage1();
                    break;
                case 1:
                    optionText = quizQuestionsModel.getOption2();
                    optionImage = quizQuestionsModel.getOptionImage2();
                    break;
                case 2:
                    optionText = quizQuestionsModel.getOption3();
                    optionImage = quizQuestionsModel.getOptionImage3();
                    break;
                case 3:
                    optionText = quizQuestionsModel.getOption4();
                    optionImage = quizQuestionsModel.getOptionImage4();
                    break;
                case 4:
                    optionText = quizQuestionsModel.getOption5();
                    optionImage = quizQuestionsModel.getOptionImage5();
            }
            options.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            options.get(i).setClickable(true);
            // Clears any earlier highlight; setQuizNavigation below re-highlights a saved answer
            // if there is one.
            resetOptionButtons(i);
            options.get(i).setText(optionText);
            // The image is requested here even when its path is empty; visibility is decided just
            // below.
            Glide.with(getActivity()).load(optionImage).diskCacheStrategy(CacheStrategies.IMAGE).into(optionsImage.get(i));
            if (!AppUtils.isEmptyText(optionImage)) {
                optionsImage.get(i).setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(optionImage).diskCacheStrategy(CacheStrategies.IMAGE).into(optionsImage.get(i));
            } else optionsImage.get(i).setVisibility(View.GONE);
            // An option with empty text hides its whole row.
            if (!AppUtils.isEmptyText(optionText)) optionsButton.get(i).setVisibility(View.VISIBLE);
            else optionsButton.get(i).setVisibility(View.GONE);
        }

        // Needs both completeQuizQuestions and currentQuizQuestion already set.
        setQuizNavigation(completeQuizQuestions);

        if (!AppUtils.isEmptyText(quizQuestionsModel.getQuestionImage())) {
            binding.questionImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(quizQuestionsModel.getQuestionImage()).diskCacheStrategy(CacheStrategies.IMAGE).into(binding.questionImage);
        } else {
            binding.questionImage.setVisibility(View.GONE);
        }

    }

    public void setQuizNavigation(List<QuizQuestionsModel> questions) {
        // Stays 0 if the current question's id is not in the list; with duplicate ids the last
        // match wins.
        currentPosition = 0;
        for (int i = 0; i < questions.size(); i++)
            if (currentQuizQuestion.getId().equals(questions.get(i).getId())) currentPosition = i;
        // Shows the 1-based position followed by a slash; the total sits in the totalQuestions
        // view.
        binding.questionNumber.setText(getActivity().getResources().getString(2132018408) + " " + (currentPosition + 1) + " / ");
        // Clear and explanation start hidden and reappear below only when the question has an
        // answer.
        binding.clearAttempt.setVisibility(View.GONE);
        binding.showExplanation.setVisibility(View.GONE);
        binding.skipButton.setVisibility(showQuizSkipButton ? View.VISIBLE : View.GONE);

        // Look for an answer already given to the current question
        QuizQuestionResponseModel attempt = null;
        // Takes the first recorded response whose question id matches, re-highlights its option
        // and hides skip, since the question is already answered.
        for (QuizQuestionResponseModel response : liveViewModel.getAnswers()) {
            if (!response.getQid().equals(currentQuizQuestion.getId())) continue;
            attempt = response;
            if (showInstantSolution) binding.clearAttempt.setVisibility(View.GONE);
            else if (showClearAttempt) binding.clearAttempt.setVisibility(View.VISIBLE);
            // The stored option must be an integer string; a skipped answer of 0 clears all marks,
            // and no option is highlighted.
            highlight(Integer.parseInt(response.getOption()));
            if (showInstantSolution) binding.showExplanation.setVisibility(View.GONE);
            else if ("1".equals(quizTitleModel.getShowExplanation())) binding.showExplanation.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.GONE);
            break;
        }

        // Next shows only when this is not the last question and auto-advance is off, and
        // mandatory selection hides it until the question has an answer. For example, position 2
        // of 5 with no answer and mandatory on gives GONE. On the last question it becomes
        // INVISIBLE and keeps its space.
        if (currentPosition != questions.size() - 1 && !moveToNextQuestionAutomatically) {
            if (attempt == null && mandatoryQuizSelection) binding.nextButton.setVisibility(View.GONE);
            else binding.nextButton.setVisibility(View.VISIBLE);
        } else {
            binding.nextButton.setVisibility(View.INVISIBLE);
        }
        if (showQuizNavigation) {
            // Previous is invisible on the first question, so showPreviousQuestion never steps
            // below index 0 from this button.
            if (currentPosition == 0) binding.previousButton.setVisibility(View.INVISIBLE);
            else binding.previousButton.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every redraw from the current list, answers and question, so
        // the strip always matches the latest state.
        QuizNavAdapter adapter = new QuizNavAdapter();
        adapter.quizQuestions = questions;
        adapter.activity = getActivity();
        adapter.listener = quizMainListener;
        adapter.answers = liveViewModel.getAnswers();
        adapter.currentQuestion = currentQuizQuestion;
        quizNavAdapter = adapter;
        binding.quizNavigationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.quizNavigationList.setAdapter(quizNavAdapter);
        // Brings an item three places back into view so earlier questions stay near the current
        // one; for example, position 7 scrolls to 4.
        if (currentPosition > 3) binding.quizNavigationList.scrollToPosition(currentPosition - 3);
        quizNavAdapter.e();
    }

    private void updateTimer() {
        // For example, 3725000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05"; 125000 ms has no
        // hours and is shown as "02:05".
        long hours = timerLength / 3600000;
        long minutes = (timerLength / 60000) % 60;
        long seconds = (timerLength / 1000) % 60;
        if (hours > 0) {
            binding.timer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            binding.timer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        }
    }
    
    @Override
    @SuppressWarnings("deprecation")
    public void setQuizQuestions(List<? extends QuizQuestionsModel> questionModelList) {
        // Swaps the loading spinner for the quiz content.
        binding.loadingProgress.setVisibility(View.GONE);
        binding.quizScroll.setVisibility(View.VISIBLE);
        // Unchecked cast; the given list itself is stored and used for all later indexing.
        completeQuizQuestions = (List<QuizQuestionsModel>) questionModelList;
        // The position is set to -1 just before loadNextQuestion is called with the full list.
        liveViewModel.currentQuestion = -1;
        binding.totalQuestions.setText("" + questionModelList.size());
        binding.quizProgress.setProgress(0);
        // The max equals the question count, so the progress value counts answered questions.
        binding.quizProgress.setMax(questionModelList.size());
        binding.quizTitle.setText(quizTopic);
        liveViewModel.loadNextQuestion((List<QuizQuestionsModel>) questionModelList);
        showAllViews(true);
    }
    
    @Override
    public void setCurrentQuestion(QuizQuestionsModel quizQuestionsModel, int position) {
        // Hands the question and its position to the live view model.
        liveViewModel.setCurrentQuestion(quizQuestionsModel, position);
        // checkAnswer locks the options in instant-solution mode, so moving to another question
        // unlocks them again.
        if (showInstantSolution) {
            for (int i = 0; i < optionsButton.size(); ++i) optionsButton.get(i).setClickable(true);
            for (int i = 0; i < optionsImage.size(); ++i) optionsImage.get(i).setClickable(true);
            for (int i = 0; i < options.size(); ++i) options.get(i).setClickable(true);
        }
    }
    
    @Override
    @SuppressWarnings("deprecation")
    public void responseSaved(QuizSolutionModel quizSolutionModel) {
        // Runs on the save result whether or not a solution came back.
        binding.loadingProgress.setEnabled(false);
        // A null solution leaves the quiz screen in place.
        if (quizSolutionModel != null) {
            try {
                ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
            } catch (NullPointerException e) {
                // If getContext() is null, the cast-and-call throws NullPointerException, and the
                // parent fragment manager pops instead.
                getParentFragmentManager().popBackStack();
            }
            liveViewModel.processSolutionResponse(quizSolutionModel);
            // Saves the full question list as JSON under CURRENT_QUIZ_DATA in the
            // sharedPreferences field this class inherits.
            sharedPreferences.edit().putString("CURRENT_QUIZ_DATA", new Gson().toJson(completeQuizQuestions)).apply();
            // Opens the overview in fragmentHolder with the title model, the question count, the
            // attempt responses and the same flags.
            FragmentLoader.showFragment(getContext(), fragmentHolder, new QuizOverviewFragment(quizTitleModel, completeQuizQuestions.size(), fromVideo, fragmentHolder, liveViewModel.attemptResponses), "QuizOverviewFragment");
        }
    }
    
    // Helper methods
    private void showAllViews(boolean show) {
        // Only the option text views are toggled here; option rows, images and buttons keep their
        // own visibility.
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.quizProgress.setVisibility(visibility);
        binding.quizTitle.setVisibility(visibility);
        binding.questionImage.setVisibility(visibility);
        for (MathView view : options) view.setVisibility(visibility);
        binding.question.setVisibility(visibility);
        binding.questionNumber.setVisibility(visibility);
        binding.totalQuestions.setVisibility(visibility);
    }
    
    private void showNextQuestion(View view) {
        // Relies on setQuizNavigation hiding next on the last question, since currentPosition + 1
        // is not range-checked here.
        setCurrentQuestion(completeQuizQuestions.get(currentPosition + 1), currentPosition + 1);
    }

    private void showPreviousQuestion(View view) {
        // Relies on previous being invisible at position 0 when navigation is shown.
        setCurrentQuestion(completeQuizQuestions.get(currentPosition - 1), currentPosition - 1);
    }
    
    private void clearCurrentAttempt(View view) {
        // Removes the stored response, then redraws navigation and the question so the highlight,
        // clear and explanation controls reset.
        liveViewModel.removeAttempt(currentQuizQuestion);
        setQuizNavigation(completeQuizQuestions);
        binding.showExplanation.setVisibility(View.GONE);
        refreshQuestionUI(currentQuizQuestion);
    }
    
    private void requestSubmitConfirmation(View view) {
        // Asks for confirmation with the submit-question message before the whole quiz is
        // submitted.
        callSubmit(R.string.submit_question);
    }
    
    private void submitUnansweredResponse(View view) {
        // Records option 0 for the current question and passes the auto-advance flag along.
        liveViewModel.submitResponse(0, completeQuizQuestions, moveToNextQuestionAutomatically);
    }
    
    private void showSolutionPanel(View view) {
        // Opens the solution and hides the button that opened it.
        binding.solutionLayout.setVisibility(View.VISIBLE);
        binding.showExplanation.setVisibility(View.GONE);
    }
    
    /**
     * Records the chosen option once and, with instant solutions, shows the solution and locks the options.
     */
    private void checkAnswer(int optionNumber) {
        if (!isAnswered) {
            isAnswered = true;
            highlight(optionNumber);
            // With auto-advance the highlight stays for 1000 ms before submitAnswer runs.
            // Otherwise the call is posted with no delay and runs after this tap has been handled.
            handler.postDelayed(
                    () -> submitAnswer(optionNumber),
                    moveToNextQuestionAutomatically ? 1000 : 0);
            if (showInstantSolution) {
                binding.solutionLayout.setVisibility(View.VISIBLE);
                // The options lock until setCurrentQuestion unlocks them for the next question.
                for (int i = 0; i < optionsButton.size(); ++i) optionsButton.get(i).setClickable(false);
                for (int i = 0; i < optionsImage.size(); ++i) optionsImage.get(i).setClickable(false);
                for (int i = 0; i < options.size(); ++i) options.get(i).setClickable(false);
            }
        }
    }

    @Override
    public void highlight(int optionNumber) {
        // Clears all five rows first, so only the new marks remain.
        for (int i = 0; i < options.size(); ++i) resetOptionButtons(i);
        // The stored answer must be an integer string, or Integer.parseInt throws.
        int correctOption = Integer.parseInt(currentQuizQuestion.getAnswer());
        // Highlighting runs only when the correct option parses to 1 or more and passes this upper
        // bound; otherwise every row simply stays cleared.
        if (correctOption >= 1 && correctOption <= (options.size() + 1)) {
            // With solutions on, a correct answer of 2 and a pick of 4 marks option 2 correct and
            // option 4 wrong; picking 2 marks only option 2.
            if (showSolution) {
                int correctOptionIndex = correctOption - 1;
                highlightCorrectAnswer(correctOptionIndex);
                if (optionNumber != correctOption) highlightWrongAnswer(optionNumber - 1);
            } else {
                // Without solutions only the pick is marked; a skipped answer of 0 gives index -1,
                // which highlightSelectedAnswer ignores.
                highlightSelectedAnswer(optionNumber - 1);
            }
        }
    }

    public void highlightCorrectAnswer(int answer) {
        // Indexes at or past the list size are ignored; highlight never passes a negative index
        // because the correct option is at least 1.
        if (answer < optionsButton.size())
            optionsButton.get(answer).setBackgroundResource(R.drawable.correct_quiz_dialog);
    }

    public void highlightSelectedAnswer(int answer) {
        // Both bounds are checked, so option 0 or an out-of-range pick leaves every row untouched.
        if (answer >= 0 && answer < optionsButton.size())
            optionsButton.get(answer).setBackgroundResource(R.drawable.shared_preferences);
    }

    public void highlightWrongAnswer(int answer) {
        if (answer >= 0 && answer < optionsButton.size())
            optionsButton.get(answer).setBackgroundResource(R.drawable.wrong_quiz_dialog);
    }
    
    public void resetOptionButtons(int answer) {
        // Compares by reference with the drawable loaded in initUI and sets the transparent
        // background whenever the objects differ.
        if (optionsButton.get(answer).getBackground() != defaultDrawable)
            optionsButton.get(answer).setBackgroundResource(R.drawable.transparent_quiz_dialog);
    }
    
    public void callSubmit(int askSubmitQuestion) {
        // Yes submits the whole quiz through submitQuizConfirmed, and No only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getActivity().getResources().getString(askSubmitQuestion));
        alertDialog.setPositiveButton("Yes", (dialog, which) -> submitQuizConfirmed(dialog, which));
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }
    
    private void submitQuizConfirmed(DialogInterface dialog, int which) {
        liveViewModel.submitQuiz();
    }
    
    private void setQuestion(QuizQuestionsModel quizQuestionsModel) {
        // With read-more enabled, a question of 250 or more characters gets a fixed height and the
        // read-more control; shorter questions, or any question with read-more off, wrap their
        // content. For example, a 300-character question gets the fixed height.
        if (quizReadMoreQuestion) {
            if (!AppUtils.isEmptyText(quizQuestionsModel.getQuestion()) && quizQuestionsModel.getQuestion().length() >= 250) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen._160sdp));
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0, 0);
                binding.question.setLayoutParams(layoutParams);
                binding.question.requestLayout();
                binding.readMore.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0, 0);
                binding.question.setLayoutParams(layoutParams);
                binding.question.requestLayout();
                binding.readMore.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0, 0);
            binding.question.setLayoutParams(layoutParams);
            binding.question.requestLayout();
            binding.readMore.setVisibility(View.GONE);
        }
        // Applied each time the question is set, before its text is loaded.
        setWebviewProperties(binding.question);
        binding.question.setText(quizQuestionsModel.getQuestion());
    }
    
    private void adjustQuestionLayout(View view) {
        // Expands the collapsed question to wrap its content and hides read-more, so it expands
        // only once per question.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0, 0);
        binding.question.setLayoutParams(layoutParams);
        binding.question.requestLayout();
        binding.readMore.setVisibility(View.GONE);
    }
    
    private void dismissAndSubmit(Dialog dlg, View view) {
        // Closes the dialog before submitting so it does not stay on screen during the save.
        dlg.dismiss();
        liveViewModel.submitQuiz();
    }
    
    public void showEndDialog() {
        // Skipped when the fragment has no activity, since the dialog needs one.
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            // Not cancelable, so the button is the only way out, and it submits the quiz.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.quiz_end_dialog);
            ((TextView) dialog.findViewById(R.id.text_info)).setText(getResources().getString(R.string.quiz_completed));
            Button dlgBtn = dialog.findViewById(R.id.got_it_btn);
            dlgBtn.setText(getResources().getString(R.string.dismiss));
            dlgBtn.setOnClickListener(v -> dismissAndSubmit(dialog, v));
            dialog.show();
        }
    }
    
    public String getTitle() {
        return quizTopic;
    }
    
    private void submitAnswer(int position) {
        // Records the pick together with the list and auto-advance flag. Without auto-advance, the
        // same question is redrawn here so the saved answer shows through setQuizNavigation.
        liveViewModel.submitResponse(position, completeQuizQuestions, moveToNextQuestionAutomatically);
        if (!moveToNextQuestionAutomatically) {
            refreshQuestionUI(currentQuizQuestion);
            if (showInstantSolution) {
                // refreshQuestionUI just reset isAnswered to false, so it is set again to keep an
                // instant-solution question locked.
                isAnswered = true;
                for (int i = 0; i < options.size(); ++i) options.get(i).setClickable(false);
            }
        }
    }
    
    private void markReportOption0(TextView opt1, TextView opt2, TextView opt3,
                                  EditText reportOther, TextView other,
                                  Boolean[] mReported, View v) {
        // Borders the first TextView argument, whitens the other three and opens the free-text
        // field.
        opt1.setBackgroundResource(R.drawable.white_quiz_dialog_with_black_border);
        opt2.setBackgroundColor(Color.WHITE);
        opt3.setBackgroundColor(Color.WHITE);
        reportOther.setVisibility(View.VISIBLE);
        other.setBackgroundColor(Color.WHITE);
        // Stores the picked label and records that an issue was chosen.
        reports = opt1.getText().toString();
        mReported[0] = true;
    }
    
    private void markReportOption1(TextView opt1, TextView opt2, TextView opt3,
                                  TextView other, EditText reportOther,
                                  Boolean[] mReported, View v) {
        opt1.setBackgroundColor(Color.WHITE);
        // Same as markReportOption0 but borders the second option.
        opt2.setBackgroundResource(R.drawable.white_quiz_dialog_with_black_border);
        opt3.setBackgroundColor(Color.WHITE);
        other.setBackgroundColor(Color.WHITE);
        reports = opt2.getText().toString();
        reportOther.setVisibility(View.VISIBLE);
        mReported[0] = true;
    }
    
    private void markReportOption2(TextView opt1, TextView opt2, TextView other,
                                  TextView opt3, EditText reportOther,
                                  Boolean[] mReported, View v) {
        opt1.setBackgroundColor(Color.WHITE);
        opt2.setBackgroundColor(Color.WHITE);
        other.setBackgroundColor(Color.WHITE);
        // Same pattern for the fourth TextView argument, which is opt3 at the call site.
        opt3.setBackgroundResource(R.drawable.white_quiz_dialog_with_black_border);
        reports = opt3.getText().toString();
        reportOther.setVisibility(View.VISIBLE);
        mReported[0] = true;
    }
    
    private void submitReport(Boolean[] mReported, EditText reportOther, 
                            Dialog dialog, View v) {
        // Without a pick, only a prompt toast shows and the dialog stays open.
        if (mReported[0]) {
            // Sends the question id, the quiz id, the picked issue and the free text; the question
            // id must be an integer string.
            mainViewModel.reportQuiz(Integer.parseInt(currentQuizQuestion.getId()),
                                   quizId, reports, reportOther.getText().toString());
            Toast.makeText(getContext(), "Report Submitted Successfully", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } else {
            Toast.makeText(getContext(), "Select an issue", Toast.LENGTH_LONG).show();
        }
    }
    
    private void showReportDialog(Drawable d, View view) {
        Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.quiz_dialog);
        
        Button submit = dialog.findViewById(R.id.btnsubmit);
        TextView opt1 = dialog.findViewById(R.id.opt1);
        TextView opt2 = dialog.findViewById(R.id.opt2);
        TextView other = dialog.findViewById(R.id.other);
        TextView opt3 = dialog.findViewById(R.id.opt3);
        EditText reportOther = dialog.findViewById(R.id.reportother);
        
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
        opt1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
        opt2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
        opt3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);

        // A one-element array lets the lambdas change the flag, since captured locals must be
        // effectively final.
        Boolean[] mReported = new Boolean[]{false};
        
        opt1.setOnClickListener(v -> markReportOption0(opt1, opt2, opt3, reportOther, other, mReported, v));
        // The Other item reuses markReportOption0 with itself in first place, so it gets the
        // border and opt1 turns white.
        other.setOnClickListener(v -> markReportOption0(other, opt2, opt1, reportOther, opt3, mReported, v));
        opt2.setOnClickListener(v -> markReportOption1(opt1, opt2, opt3, other, reportOther, mReported, v));
        opt3.setOnClickListener(v -> markReportOption2(opt1, opt2, other, opt3, reportOther, mReported, v));

        // Submit reads the shared flag at tap time, so any earlier pick counts.
        submit.setOnClickListener(v -> submitReport(mReported, reportOther, dialog, v));
        
        dialog.show();
    }
}
