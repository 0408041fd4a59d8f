/*
 * Holds final references to test_full_solution's views, plus a nested ViewerBinding for the
 * question text. The constructor copies each argument into its field once. The RelativeLayout root
 * is both a public field and the value getRoot returns.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.ViewerBinding;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/**
 * The views of test_full_solution: one question with its options and its solution, and the
 * buttons to move between questions, save, report and switch the language.
 */
public final class TestFullSolutionBinding {
    /**
     * The same object getRoot returns, so either way of reading the root gives one instance.
     */
    public final RelativeLayout rootView;
    public final MaterialButton saveButton;
    public final ImageView changeLanguage;
    public final TextView next;
    public final TextView previous;
    /**
     * The question and the solution each have several display targets. The question has three
     * numbered images, the solution two, and each also has its own AdvancedWebView and MathView;
     * nothing in this class picks among them.
     */
    public final ImageView questionImage1;
    public final ImageView questionImage2;
    public final ImageView questionImage3;
    public final TextView questionNumber;
    public final AdvancedWebView questionWebView;
    public final MathView questionMathView;
    public final RecyclerView questionNumberList;
    public final NestedScrollView scrollView;
    public final TextView solutionHeading;
    public final ImageView solutionImage1;
    public final ImageView solutionImage2;
    public final AdvancedWebView solutionWebView;
    public final MathView solutionMathView;
    public final RecyclerView optionsList;
    public final ImageView report;
    /**
     * A binding object rather than a view; the question text's views are reached through its own
     * fields.
     */
    public final ViewerBinding questionTextLayout;
    public final TextView customFontText;
    public final TextView solutionVideo;

    /**
     * Parameters are positional and in field order, with many repeated types: seven ImageViews,
     * six TextViews, and two each of AdvancedWebView, MathView and RecyclerView. Swapping next and
     * previous, or questionWebView and solutionWebView, therefore compiles but wires the wrong
     * view, so call sites must keep this exact order.
     */
    public TestFullSolutionBinding(RelativeLayout rootView, MaterialButton saveButton, ImageView changeLanguage, TextView next,
                                   TextView previous, ImageView questionImage1, ImageView questionImage2, ImageView questionImage3,
                                   TextView questionNumber, AdvancedWebView questionWebView, MathView questionMathView,
                                   RecyclerView questionNumberList, NestedScrollView scrollView, TextView solutionHeading,
                                   ImageView solutionImage1, ImageView solutionImage2, AdvancedWebView solutionWebView,
                                   MathView solutionMathView, RecyclerView optionsList, ImageView report,
                                   ViewerBinding questionTextLayout, TextView customFontText, TextView solutionVideo) {
        // Each argument is stored as given, with no null check; a null argument stays null and
        // only fails when that field is used.
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.changeLanguage = changeLanguage;
        this.next = next;
        this.previous = previous;
        this.questionImage1 = questionImage1;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionNumber = questionNumber;
        this.questionWebView = questionWebView;
        this.questionMathView = questionMathView;
        this.questionNumberList = questionNumberList;
        this.scrollView = scrollView;
        this.solutionHeading = solutionHeading;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionWebView = solutionWebView;
        this.solutionMathView = solutionMathView;
        this.optionsList = optionsList;
        this.report = report;
        this.questionTextLayout = questionTextLayout;
        this.customFontText = customFontText;
        this.solutionVideo = solutionVideo;
    }

    /**
     * Returns rootView, the first constructor argument.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
