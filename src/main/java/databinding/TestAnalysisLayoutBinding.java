/*
 * Holds final references to the analysis views. Each of the three rows (average, topper and the
 * user's "your" row) has five metrics: accuracy, correct, score, time and wrong. Each metric is a
 * TextView paired with a ProgressView. The marks distribution and rank predictor views follow. All
 * fields are set once by the constructor; only the root is private.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.jjoe64.graphview.GraphView;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;
import com.skydoves.progressview.ProgressView;

/**
 * The test overview's analysis part: the user's, the average's and the topper's rows, the marks distribution and the rank predictor.
 */
public class TestAnalysisLayoutBinding {
    /**
     * Private, unlike every other field, so getRoot is the only way for callers to reach the root.
     */
    private final LinearLayout rootView;
    /**
     * Names follow row + metric + kind, so one metric appears in all three rows; accuracy, for
     * example, is averageAccuracy*, topperAccuracy* and yourAccuracy*, each with a Text and a
     * Progress view.
     */
    public final TextView averageAccuracyText;
    public final ProgressView averageAccuracyProgress;
    public final ProgressView averageCorrectProgress;
    public final TextView averageCorrectText;
    public final ProgressView averageScoreProgress;
    public final TextView averageScoreText;
    public final ProgressView averageTimeProgress;
    public final TextView averageTimeText;
    public final ProgressView averageWrongProgress;
    public final TextView averageWrongText;
    /**
     * The marks distribution is three fields: the GraphView itself, its title and its CardView.
     */
    public final GraphView distributionChart;
    public final TextView distributionChartTitle;
    public final CardView distributionChartCard;
    public final TextView rankPredictorTitle;
    public final CardView rankPredictorCard;
    /**
     * The rank predictor pairs this RulerValuePicker with predictedRankText, under
     * rankPredictorTitle in rankPredictorCard.
     */
    public final RulerValuePicker marksPicker;
    public final TextView predictedRankText;
    public final TextView topperAccuracyText;
    public final ProgressView topperAccuracyProgress;
    public final ProgressView topperCorrectProgress;
    public final TextView topperCorrectText;
    public final ProgressView topperScoreProgress;
    public final TextView topperScoreText;
    public final ProgressView topperTimeProgress;
    public final TextView topperTimeText;
    public final ProgressView topperWrongProgress;
    public final TextView topperWrongText;
    public final TextView yourAccuracyText;
    public final TextView yourCorrectText;
    public final TextView yourScoreText;
    public final TextView yourTimeText;
    public final TextView yourWrongText;
    public final ProgressView yourAccuracyProgress;
    public final ProgressView yourCorrectProgress;
    public final ProgressView yourScoreProgress;
    public final ProgressView yourTimeProgress;
    public final ProgressView yourWrongProgress;

    /**
     * There are 38 positional parameters, in the same order as the fields. Within a row, metrics
     * come alphabetically: accuracy, correct, score, time, wrong. For average and topper, accuracy
     * lists its text before its bar, and the other four list the bar first. The "your" row lists
     * all five texts and then all five bars. Because same-typed views sit next to each other,
     * swapping averageCorrectProgress and averageScoreProgress compiles and shows one metric's bar
     * beside another's text.
     */
    public TestAnalysisLayoutBinding(LinearLayout rootView, TextView averageAccuracyText, ProgressView averageAccuracyProgress, ProgressView averageCorrectProgress, TextView averageCorrectText, ProgressView averageScoreProgress, TextView averageScoreText, ProgressView averageTimeProgress, TextView averageTimeText, ProgressView averageWrongProgress, TextView averageWrongText, GraphView distributionChart, TextView distributionChartTitle, CardView distributionChartCard, TextView rankPredictorTitle, CardView rankPredictorCard, RulerValuePicker marksPicker, TextView predictedRankText, TextView topperAccuracyText, ProgressView topperAccuracyProgress, ProgressView topperCorrectProgress, TextView topperCorrectText, ProgressView topperScoreProgress, TextView topperScoreText, ProgressView topperTimeProgress, TextView topperTimeText, ProgressView topperWrongProgress, TextView topperWrongText, TextView yourAccuracyText, TextView yourCorrectText, TextView yourScoreText, TextView yourTimeText, TextView yourWrongText, ProgressView yourAccuracyProgress, ProgressView yourCorrectProgress, ProgressView yourScoreProgress, ProgressView yourTimeProgress, ProgressView yourWrongProgress) {
        // Each argument is stored as given, with no null check; a null argument stays null until
        // that field is used.
        this.rootView = rootView;
        this.averageAccuracyText = averageAccuracyText;
        this.averageAccuracyProgress = averageAccuracyProgress;
        this.averageCorrectProgress = averageCorrectProgress;
        this.averageCorrectText = averageCorrectText;
        this.averageScoreProgress = averageScoreProgress;
        this.averageScoreText = averageScoreText;
        this.averageTimeProgress = averageTimeProgress;
        this.averageTimeText = averageTimeText;
        this.averageWrongProgress = averageWrongProgress;
        this.averageWrongText = averageWrongText;
        this.distributionChart = distributionChart;
        this.distributionChartTitle = distributionChartTitle;
        this.distributionChartCard = distributionChartCard;
        this.rankPredictorTitle = rankPredictorTitle;
        this.rankPredictorCard = rankPredictorCard;
        this.marksPicker = marksPicker;
        this.predictedRankText = predictedRankText;
        this.topperAccuracyText = topperAccuracyText;
        this.topperAccuracyProgress = topperAccuracyProgress;
        this.topperCorrectProgress = topperCorrectProgress;
        this.topperCorrectText = topperCorrectText;
        this.topperScoreProgress = topperScoreProgress;
        this.topperScoreText = topperScoreText;
        this.topperTimeProgress = topperTimeProgress;
        this.topperTimeText = topperTimeText;
        this.topperWrongProgress = topperWrongProgress;
        this.topperWrongText = topperWrongText;
        this.yourAccuracyText = yourAccuracyText;
        this.yourCorrectText = yourCorrectText;
        this.yourScoreText = yourScoreText;
        this.yourTimeText = yourTimeText;
        this.yourWrongText = yourWrongText;
        this.yourAccuracyProgress = yourAccuracyProgress;
        this.yourCorrectProgress = yourCorrectProgress;
        this.yourScoreProgress = yourScoreProgress;
        this.yourTimeProgress = yourTimeProgress;
        this.yourWrongProgress = yourWrongProgress;
    }

    /**
     * Returns the private root, the same object passed as the first constructor argument.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
