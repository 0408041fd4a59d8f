/*
 * Holds the views of one saved-question screen: the question, its options list, its solution, the
 * previous and next buttons, the count and title texts, and a nested toolbar binding. Every view
 * is passed to the constructor and kept in a public final field. The class decides nothing about
 * which views are shown or what they display.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

/**
 * The views of activity_saved_test: one saved question, its options to try and its solution.
 */
public final class SavedTestBinding {
    public final LinearLayout rootView;
    public final Button nextButton;
    public final Button previousButton;
    public final TextView questionText;
    /**
     * The question can be drawn as plain text, in a web view or in a math view. The binding keeps
     * all three, and choosing among them is left to the caller.
     */
    public final AdvancedWebView questionWebView;
    public final MathView questionMathView;
    public final TextView solutionVideoButton;
    /**
     * The solution likewise has two images, a web view and a math view, and the video button is a
     * TextView rather than a Button.
     */
    public final ImageView solutionImage1;
    public final ImageView solutionImage2;
    public final AdvancedWebView solutionWebView;
    public final MathView solutionMathView;
    public final RecyclerView optionsRecyclerView;
    /**
     * A nested binding for the included toolbar, so callers reach its title and icon through this
     * field.
     */
    public final ToolbarHolderBinding toolbarHolder;
    public final TextView questionCountText;
    public final TextView solutionHeadingText;
    public final TextView titleText;

    /**
     * Sixteen positional parameters. Several neighbours share a type (next and previous Button,
     * the AdvancedWebView and MathView pairs, many TextViews), so a swapped argument compiles and
     * only shows as the wrong view at run time.
     */
    public SavedTestBinding(LinearLayout rootView, Button nextButton, Button previousButton, TextView questionText,
                            AdvancedWebView questionWebView, MathView questionMathView, TextView solutionVideoButton,
                            ImageView solutionImage1, ImageView solutionImage2, AdvancedWebView solutionWebView,
                            MathView solutionMathView, RecyclerView optionsRecyclerView, ToolbarHolderBinding toolbarHolder,
                            TextView questionCountText, TextView solutionHeadingText, TextView titleText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.questionText = questionText;
        this.questionWebView = questionWebView;
        this.questionMathView = questionMathView;
        this.solutionVideoButton = solutionVideoButton;
        this.solutionImage1 = solutionImage1;
        this.solutionImage2 = solutionImage2;
        this.solutionWebView = solutionWebView;
        this.solutionMathView = solutionMathView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.toolbarHolder = toolbarHolder;
        this.questionCountText = questionCountText;
        this.solutionHeadingText = solutionHeadingText;
        this.titleText = titleText;
    }

    /**
     * Returns the same view as the public rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
