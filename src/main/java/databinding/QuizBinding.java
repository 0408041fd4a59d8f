/*
 * Holds final references to the quiz screen's views. The single constructor copies each argument
 * into its field once, and nothing here looks views up, checks them or changes them later. A
 * caller therefore finds every view first, passes them all in, and afterwards reads the public
 * fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/**
 * The views of the quiz screen: the question, five options with their images, navigation,
 * timer, progress and the solution panel.
 */
public final class QuizBinding {
    /**
     * Outermost layout of the screen; callers reach it through this public field.
     */
    public final LinearLayout root;
    public final MathView showExplanation;
    public final RecyclerView quizNavigationList;
    public final ProgressBar loadingProgress;
    public final ImageView nextButton;
    /**
     * The five options are parallel by number: optionN, optionLayoutN and optionImageN share the
     * same N, so code that walks the options must use the same index in all three groups (for
     * example option3, optionLayout3 and optionImage3).
     */
    public final MathView option1;
    public final MathView option2;
    public final MathView option3;
    public final MathView option4;
    public final MathView option5;
    public final LinearLayout optionLayout1;
    public final LinearLayout optionLayout2;
    public final LinearLayout optionLayout3;
    public final LinearLayout optionLayout4;
    public final LinearLayout optionLayout5;
    public final ImageView optionImage1;
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    public final ImageView optionImage5;
    public final ImageView previousButton;
    public final ImageView questionImage;
    public final TextView questionNumber;
    /**
     * The question, the options, showExplanation and solutionMath are all MathView, while
     * questionImage holds a picture beside the question.
     */
    public final MathView question;
    public final ProgressBar quizProgress;
    public final TextView quizTitle;
    public final TextView clearAttempt;
    public final ImageView reportButton;
    public final ScrollView quizScroll;
    public final LinearLayout readMore;
    public final TextView skipButton;
    /**
     * The solution can be shown in three views: an AdvancedWebView, an ImageView and a MathView,
     * next to solutionLayout. Nothing in this class chooses between them.
     */
    public final AdvancedWebView solutionWebView;
    public final ImageView solutionImage;
    public final LinearLayout solutionLayout;
    public final MathView solutionMath;
    public final TextView submitButton;
    public final TextView timer;
    public final TextView totalQuestions;

    /**
     * Arguments are matched only by position, and many share a type (five MathView options, five
     * LinearLayout option rows, several ImageViews and TextViews). A swapped pair such as option2
     * and option3 still compiles and wires the wrong view, so call sites must keep exactly this
     * order, which is also the field order.
     */
    public QuizBinding(LinearLayout root, MathView showExplanation, RecyclerView quizNavigationList, ProgressBar loadingProgress, ImageView nextButton, MathView option1, MathView option2, MathView option3, MathView option4, MathView option5, LinearLayout optionLayout1, LinearLayout optionLayout2, LinearLayout optionLayout3, LinearLayout optionLayout4, LinearLayout optionLayout5, ImageView optionImage1, ImageView optionImage2, ImageView optionImage3, ImageView optionImage4, ImageView optionImage5, ImageView previousButton, ImageView questionImage, TextView questionNumber, MathView question, ProgressBar quizProgress, TextView quizTitle, TextView clearAttempt, ImageView reportButton, ScrollView quizScroll, LinearLayout readMore, TextView skipButton, AdvancedWebView solutionWebView, ImageView solutionImage, LinearLayout solutionLayout, MathView solutionMath, TextView submitButton, TextView timer, TextView totalQuestions) {
        // Each argument is stored as given, with no null check, so a null argument stays null and
        // only fails later when that field is used.
        this.root = root;
        this.showExplanation = showExplanation;
        this.quizNavigationList = quizNavigationList;
        this.loadingProgress = loadingProgress;
        this.nextButton = nextButton;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionImage5 = optionImage5;
        this.previousButton = previousButton;
        this.questionImage = questionImage;
        this.questionNumber = questionNumber;
        this.question = question;
        this.quizProgress = quizProgress;
        this.quizTitle = quizTitle;
        this.clearAttempt = clearAttempt;
        this.reportButton = reportButton;
        this.quizScroll = quizScroll;
        this.readMore = readMore;
        this.skipButton = skipButton;
        this.solutionWebView = solutionWebView;
        this.solutionImage = solutionImage;
        this.solutionLayout = solutionLayout;
        this.solutionMath = solutionMath;
        this.submitButton = submitButton;
        this.timer = timer;
        this.totalQuestions = totalQuestions;
    }
}
