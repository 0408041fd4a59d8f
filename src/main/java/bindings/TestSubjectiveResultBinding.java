/*
 * Bundles the views of a subjective test's result page, passed in by the caller: texts for title,
 * attempt and result dates, marks obtained, total marks, rank and remark, and buttons for the
 * result, the top scorers and the solution. Rank, remark and result date each come with a
 * LinearLayout of their own besides the text that holds the value.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * The views of test_subjective_result: a subjective test's checked result.
 */
public final class TestSubjectiveResultBinding {
    public final NestedScrollView root;
    public final TextView attemptDate;
    public final TextView marksObtained;
    public final TextView rank;
    public final LinearLayout rankLayout;
    public final TextView remark;
    public final LinearLayout remarkLayout;
    public final TextView resultDate;
    public final LinearLayout resultDateLayout;
    public final TextView title;
    public final Button topScorers;
    public final TextView totalMarks;
    public final Button viewResult;
    public final Button watchSolution;

    /**
     * The parameters follow the alphabetical order of the field names, so callers must keep to
     * that order. Neighbouring parameters often share a type, TextView or Button, and a call that
     * swaps two of them still compiles.
     */
    public TestSubjectiveResultBinding(NestedScrollView root, TextView attemptDate, TextView marksObtained, TextView rank,
                                       LinearLayout rankLayout, TextView remark, LinearLayout remarkLayout, TextView resultDate,
                                       LinearLayout resultDateLayout, TextView title, Button topScorers, TextView totalMarks,
                                       Button viewResult, Button watchSolution) {
        this.root = root;
        this.attemptDate = attemptDate;
        this.marksObtained = marksObtained;
        this.rank = rank;
        this.rankLayout = rankLayout;
        this.remark = remark;
        this.remarkLayout = remarkLayout;
        this.resultDate = resultDate;
        this.resultDateLayout = resultDateLayout;
        this.title = title;
        this.topScorers = topScorers;
        this.totalMarks = totalMarks;
        this.viewResult = viewResult;
        this.watchSolution = watchSolution;
    }
}
