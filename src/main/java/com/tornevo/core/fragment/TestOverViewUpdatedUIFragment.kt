/*
 * Shows the result summary of a test: score and counts, accuracy, time per kind of answer, rank,
 * cutoff and group-link gates, solution buttons, top scorers, a comparison with the average and
 * the top scorer, and tabs that list the questions by outcome. A caller builds the fragment
 * through newInstance, which puts the OverviewEntity in the arguments and the question lists in
 * fields. onCreateView binds the layout by hand, and onViewCreated reads the entity back, gets
 * TestViewModel, fills the screen in SetUI and then runs checkDisqualification. SetUI passes this
 * fragment to the view model's rank, analysis and top scorer calls; setRank, setTestAnalysis,
 * setList and setEmptyList fill the matching views. Tab taps go through setSelectedCardTab, which
 * swaps a NewTestResultFragment into the inner container.
 */
package com.tornevo.core.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.CustomExoPlayerActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.TestResultActivity
import com.tornevo.core.activity.TestResultActivitySeeMore
import com.tornevo.core.adapter.SectionOverviewAdapter
import com.tornevo.core.adapter.TopScorerAdapter
import com.tornevo.core.model.AllTestAttempts
import com.tornevo.core.model.CustomExoPlayerBundle
import com.tornevo.core.model.DataX
import com.tornevo.core.model.NewTestQuestionCombinedModel
import com.tornevo.core.model.OverviewEntity
import com.tornevo.core.model.RankModel
import com.tornevo.core.model.RankPredictor
import com.tornevo.core.model.TestAnalysisModel
import com.tornevo.core.model.TestQuestionSolutionModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.TestUiTypes
import com.tornevo.core.model.TopScorerItem
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.TestViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.Viewport
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.LineGraphSeries
import com.kevalpatel2106.rulerpicker.RulerValuePicker
import com.kevalpatel2106.rulerpicker.RulerValuePickerListener
import com.skydoves.progressview.ProgressView
import databinding.FragmentTestOverviewBinding
import databinding.TestAnalysisLayoutBinding
import config.AppConfig
import helpers.TestTitleHelper
import app.callback.ListStateView
import app.callback.TestAnalysisView
import app.callback.TestAttemptsView
import logging.DebugLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Implements TestAnalysisView (setRank, setTestAnalysis), ListStateView (setList, setEmptyList)
 * and the chart selection listener. The two chart handlers are empty, so taps on the donut chart
 * trigger nothing in this class.
 */
class TestOverViewUpdatedUIFragment : CustomFragment, TestAnalysisView, OnChartValueSelectedListener, ListStateView {

    /**
     * Built in onCreateView and read with !! by most methods, so SetUI, setTestAnalysis, setRank
     * and the tab code may only run while the view exists.
     */
    var binding: FragmentTestOverviewBinding? = null
    /**
     * Set by the spinner's touch listener and cleared by the first selection that follows. It lets
     * onItemSelected tell a finger tap apart from the selection applied in setupAttemptsSpinner.
     */
    var isUserInteracting: Boolean = false
    private var listener: TestAttemptsView? = null
    /**
     * question and totalTranslatedQuestions both come from newInstance. SetUI shows the language
     * switch only when they are equal and above zero.
     */
    private var question = 0
    /**
     * Comes from newInstance. SetUI checks it after the showSolutions check, so it has the final
     * say on whether the outcome tabs are shown.
     */
    private var showSolution = false
    /**
     * Set to this at the end of a successful onCreateView. It is handed to the view model's
     * getTestRank and testAnalysisUrl calls.
     */
    private var testOverViewFragment: TestOverViewUpdatedUIFragment? = null
    /**
     * The host activity, cast in onViewCreated. The refresh action and the toolbar title go
     * through it.
     */
    private var testResultActivity: TestResultActivity? = null
    private var testViewModel: TestViewModel? = null
    private var totalTranslatedQuestions = 0

    /**
     * Feature switches are read from AppConfig once, when the fragment object is constructed, not
     * on each SetUI call.
     */
    private val configHelper = AppConfig
    private val appDetailsInResult: Boolean = AppConfig.showAppDetailsInResult()
    private val showTestResultShare: Boolean = AppConfig.showTestResultShare()
    private val topScorersEnabled: Boolean = AppConfig.topScorersEnabled()
    private val enableMultiAttemptsResultInTest: Boolean = AppConfig.enableMultiAttemptsResultInTest()
    private val getTestResultCombinedQuestions: Boolean = AppConfig.getTestResultCombined()
    private val checkDisqualificationInUi6: Boolean = AppConfig.checkDisqualificationInUi()
    /**
     * The tab opened first, which openSeeMore forwards. It is 4 (the combined list) when combined
     * results are enabled, else 1 (the correct list). The chooseTab methods change it on each tap.
     */
    private var selectedTab: Int = if (getTestResultCombinedQuestions) 4 else 1

    /**
     * One list per outcome, each with a secondary counterpart, all set by newInstance. With the
     * empty defaults every tab shows the empty view. checkDisqualification also counts these
     * lists.
     */
    private var combinedAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var combinedSecondaryAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var correctAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var correctSecondaryAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var incorrectAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var incorrectSecondaryAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var unattemptedAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    private var unattemptedSecondaryAttempts: List<NewTestQuestionCombinedModel> = ArrayList()
    /**
     * Every tab passes these same two solution lists to NewTestResultFragment, whatever outcome it
     * shows.
     */
    private var correctSolutions: ArrayList<TestQuestionSolutionModel> = ArrayList()
    private var correctSecondarySolutions: ArrayList<TestQuestionSolutionModel> = ArrayList()
    /**
     * Stays empty unless newInstance sets it. An empty ID keeps the top scorers card hidden and
     * skips the fetch.
     */
    private var testPaperId: String = ""

    /**
     * Copied from the view model in setupAttemptsSpinner. Spinner positions index straight into
     * it.
     */
    var allAttempts: List<AllTestAttempts> = emptyList()

    /**
     * Slice colours for both charts, chosen once at construction from the dark-mode setting. Their
     * order matches the order in which the entries are added: correct, incorrect, unattempted.
     */
    var HALF_PIE_COLORS: IntArray = getHalfPieColors(!AppConfig.isDarkMode())

    /**
     * Result totals. onViewCreated overwrites any value given to the constructor with the one from
     * the arguments bundle.
     */
    private var entity: OverviewEntity? = null

    constructor() : super()

    /**
     * Only stores the entity in the field. onViewCreated later replaces it with the value read
     * from the arguments.
     */
    constructor(entity: OverviewEntity?) : super() {
        this.entity = entity
    }

    /**
     * Builds the share text from resource strings, the entity's score and total, the test title in
     * quotes, and a store link made from the package name. It then hands the text to
     * AppUtils.shareApp. It reads entity with !!, so it needs the entity that onViewCreated sets.
     */
    private fun shareResult(model: TestTitleModel, f: TestOverViewUpdatedUIFragment, view: View) {
        val desc = model.title
        val headline = f.requireActivity().resources.getString(2132017820)
        val scoreLabel = f.requireActivity().resources.getString(2132018422)
        val score = f.entity!!.score
        val total = f.entity!!.total
        val testLabel = f.requireActivity().resources.getString(2132018423)
        val brandLine = f.requireActivity().resources.getString(2132018668, "Example Classes")
        val line4 = f.requireActivity().resources.getString(2132017520)
        val line5 = f.requireActivity().resources.getString(2132017249)
        val line6 = f.requireActivity().resources.getString(2132017245)
        val packageName = f.requireActivity().packageName

        // The pieces are joined with single spaces. The link follows a newline, and the spaces
        // after that newline are part of the string literal, so they end up in the shared text.
        AppUtils.shareApp(f.activity,
            headline + scoreLabel + " " + score + "/" +
                total + " " + testLabel + " \"" + desc + "\" " + brandLine +
                " " + line4 +
                " " + line5 +
                " " + line6 +
                "\n                https://play.google.com/store/apps/details?id=" + packageName)
    }

    /**
     * Opens the video player with a CustomExoPlayerBundle made from the selected test's solution
     * video and title. The button is visible only when showSolution returned true.
     */
    private fun startSolutionVideo(f: TestOverViewUpdatedUIFragment, view: View) {
        val intent = Intent(f.context, CustomExoPlayerActivity::class.java)
        intent.putExtra("model", CustomExoPlayerBundle(f.testViewModel!!.selectedTestTitle.testSolutionsVideo, f.testViewModel!!.selectedTestTitle.title))
        f.startActivity(intent)
    }

    /**
     * Opens the PDF viewer for the first solution PDF, passing title, URL and save_flag as extras.
     * openPdf2 below differs only in sending testSolutionsPdf2 as the URL.
     */
    private fun openPdf(f: TestOverViewUpdatedUIFragment, model: TestTitleModel, view: View) {
        val intent = Intent(f.context, PdfViewerActivity::class.java)
        intent.putExtra("title", model.title)
        intent.putExtra("url", model.testSolutionsPdf)
        intent.putExtra("save_flag", model.saveFlag)
        f.startActivity(intent)
    }

    private fun openPdf2(f: TestOverViewUpdatedUIFragment, model: TestTitleModel, view: View) {
        val intent = Intent(f.context, PdfViewerActivity::class.java)
        intent.putExtra("title", model.title)
        intent.putExtra("url", model.testSolutionsPdf2)
        intent.putExtra("save_flag", model.saveFlag)
        f.startActivity(intent)
    }

    /**
     * Asks the host TestResultActivity to refresh. The !! means this needs the non-null activity
     * that the cast in onViewCreated produced.
     */
    private fun refreshResultsAction(f: TestOverViewUpdatedUIFragment, view: View) {
        f.testResultActivity!!.refresh()
    }

    /**
     * Opens the see-more screen with the current selectedTab, so it receives the outcome tab the
     * user last chose.
     */
    private fun openSeeMore(f: TestOverViewUpdatedUIFragment, view: View) {
        f.startActivity(
            Intent(f.context, TestResultActivitySeeMore::class.java)
                .putExtra("selectedTab", f.selectedTab)
        )
    }

    /**
     * Uses tab value 99, which is outside the 1 to 4 range of the question tabs. It also adds the
     * entity, serialised to JSON by Gson.
     */
    private fun openTopScorers(f: TestOverViewUpdatedUIFragment, view: View) {
        f.startActivity(
            Intent(f.context, TestResultActivitySeeMore::class.java)
                .putExtra("selectedTab", 99)
                .putExtra("overviewEntity", Gson().toJson(f.entity))
        )
    }

    /**
     * Opens the group link stored on the test title through AppUtils. SetUI attaches this handler
     * only when the score reaches telegramScore.
     */
    private fun openTelegram(model: TestTitleModel, f: TestOverViewUpdatedUIFragment, view: View) {
        val link = model.telegramLink
        AppUtils.openTelegramGroup(f.context, link)
    }

    /**
     * Shows a toast, then flips the CHANGE_SOLUTION_LANGUAGE preference. A missing key reads as
     * false, so the first tap stores true. After that it calls notifyAdapter on the list fragment
     * currently in the container.
     */
    private fun applySolutionLanguage(f: TestOverViewUpdatedUIFragment, view: View) {
        val context = f.context!!
        Toast.makeText(context, context.resources.getString(2132018598), Toast.LENGTH_SHORT).show()
        val androidLastMessage =
            f.sharedPreferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false)
        f.sharedPreferences.edit().putBoolean("CHANGE_SOLUTION_LANGUAGE", !androidLastMessage).apply()
        // Looks up the same container ID that loadFragment fills. If that slot is empty or holds
        // another fragment type, nothing is refreshed.
        val f1 = f.parentFragmentManager.findFragmentById(2131362796)
        if (f1 is NewTestResultFragment) {
            f1.notifyAdapter()
        }
    }

    /**
     * chooseTab1 to chooseTab4 store the tab number before redrawing. That way openSeeMore later
     * forwards the tab the user actually picked.
     */
    private fun chooseTab1(f: TestOverViewUpdatedUIFragment, view: View) {
        f.selectedTab = 1
        f.setSelectedCardTab(1)
    }

    private fun chooseTab2(f: TestOverViewUpdatedUIFragment, view: View) {
        f.selectedTab = 2
        f.setSelectedCardTab(2)
    }

    private fun chooseTab3(f: TestOverViewUpdatedUIFragment, view: View) {
        f.selectedTab = 3
        f.setSelectedCardTab(3)
    }

    private fun chooseTab4(f: TestOverViewUpdatedUIFragment, view: View) {
        f.selectedTab = 4
        f.setSelectedCardTab(4)
    }

    /**
     * Inflates the layout and binds each child by ID into FragmentTestOverviewBinding by hand.
     * Every lookup must succeed. A miss in the outer layout leaves the labelled block and throws,
     * naming that ID's resource. A miss inside the analysis include throws at once, naming the
     * include's ID.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // No parent is given and attachToRoot is false, so the fragment manager attaches the
        // returned root itself.
        val view = inflater.inflate(2131559021, null, false)

        // Every child view is looked up in turn; the first missing ID is reported
        var missingId = 2131361850
        // return@bind leaves only this block. Control then falls through to the throw after it,
        // with missingId naming the view that was not found.
        run bind@{
            // The cast target is nullable, so a missing view becomes null and the Elvis operator
            // leaves the block. A view of a different type still throws ClassCastException.
            val accuracyText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131361851
            val accuracyText2 = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131361927
            val appIcon = d_2.g(missingId, view) as ImageView? ?: return@bind
            missingId = 2131361928
            val appName = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131361993
            // The result is not kept, but the view must still exist, or inflation fails with this
            // ID.
            d_2.g(missingId, view) as BarChart? ?: return@bind
            missingId = 2131362073
            val viewAllTopScorers = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131362140
            val topScorersCard = d_2.g(missingId, view) as CardView? ?: return@bind
            missingId = 2131362175
            val changeLanguageButton = d_2.g(missingId, view) as ImageView? ?: return@bind
            missingId = 2131362179
            val timePieChart = d_2.g(missingId, view) as PieChart? ?: return@bind
            missingId = 2131362297
            val correctCount = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131362300
            val correctTime = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131362383
            val cutoffText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131362386
            val combinedCard = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362387
            val correctCard = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362388
            val incorrectCard = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362389
            val unattemptedCard = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362390
            d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362391
            val heatMapFirstBox = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362392
            val heatMapSecondBox = d_2.g(missingId, view) as MaterialCardView? ?: return@bind
            missingId = 2131362473
            val disqualifiedCard = d_2.g(missingId, view) as CardView? ?: return@bind
            missingId = 2131362474
            d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131362796
            val fragmentContainer = d_2.g(missingId, view) as FrameLayout? ?: return@bind
            missingId = 2131362935
            val overviewImage = d_2.g(missingId, view) as ImageView? ?: return@bind
            missingId = 2131362952
            val incorrectCount = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131362953
            val incorrectTime = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131363040
            val telegramLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363074
            d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363130
            val rankInfoLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363131
            val noRankLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363139
            val emptyListLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363143
            val actionsLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363144
            d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363146
            val questionTabsLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363148
            val heatMapMiddleLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363303
            val donutChart = d_2.g(missingId, view) as PieChart? ?: return@bind
            missingId = 2131363576
            val qualifiedCard = d_2.g(missingId, view) as CardView? ?: return@bind
            missingId = 2131363577
            val qualifiedLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363603
            val percentileText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131363604
            d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363789
            val rankText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131363790
            val rankContainer = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363855
            val refreshLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131363945
            val topScorersRecyclerView = d_2.g(missingId, view) as RecyclerView? ?: return@bind
            missingId = 2131364018
            val sectionOverviewRecyclerView = d_2.g(missingId, view) as RecyclerView? ?: return@bind
            missingId = 2131364020
            val sectionOverviewTitle = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364036
            val seeMoreLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131364082
            val shareLayout = d_2.g(missingId, view) as LinearLayout? ?: return@bind
            missingId = 2131364139
            val solutionImage = d_2.g(missingId, view) as ImageView? ?: return@bind
            missingId = 2131364166
            val attemptsSpinner = d_2.g(missingId, view) as Spinner? ?: return@bind
            missingId = 2131364196
            d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364332
            // Root of the included analysis layout. Its children are looked up inside it, not in
            // the outer view.
            val analysisRoot = d_2.g(missingId, view) as View? ?: return@bind

            // A nested labelled block binds the analysis include. If it returns null, the code
            // ends in the NullPointerException below, whose message is named from
            // includeMissingId.
            var includeMissingId = 2131361973
            val testAnalysisOverviewBinding = run bindAnalysis@{
                val averageAccuracyText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131361978
                val averageAccuracyProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131361979
                val averageCorrectProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131361974
                val averageCorrectText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131361980
                val averageScoreProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131361975
                val averageScoreText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131361981
                val averageTimeProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131361976
                val averageTimeText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131361982
                val averageWrongProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131361977
                val averageWrongText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131362268
                d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131362269
                d_2.g(includeMissingId, analysisRoot) as CardView? ?: return@bindAnalysis null
                includeMissingId = 2131363093
                val distributionChart = d_2.g(includeMissingId, analysisRoot) as GraphView? ?: return@bindAnalysis null
                includeMissingId = 2131363195
                val distributionChartTitle = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131363197
                val distributionChartCard = d_2.g(includeMissingId, analysisRoot) as CardView? ?: return@bindAnalysis null
                includeMissingId = 2131363793
                val rankPredictorTitle = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131363794
                val rankPredictorCard = d_2.g(includeMissingId, analysisRoot) as CardView? ?: return@bindAnalysis null
                includeMissingId = 2131363795
                val marksPicker = d_2.g(includeMissingId, analysisRoot) as RulerValuePicker? ?: return@bindAnalysis null
                includeMissingId = 2131363796
                val predictedRankText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131363921
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131363922
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131363923
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131363924
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131363925
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131363926
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131364089
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131364284
                d_2.g(includeMissingId, analysisRoot) as LinearLayout? ?: return@bindAnalysis null
                includeMissingId = 2131364569
                val topperAccuracyText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364574
                val topperAccuracyProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364575
                val topperCorrectProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364570
                val topperCorrectText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364576
                val topperScoreProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364571
                val topperScoreText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364577
                val topperTimeProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364572
                val topperTimeText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364578
                val topperWrongProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364573
                val topperWrongText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364684
                val yourAccuracyText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364685
                val yourCorrectText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364686
                val yourScoreText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364687
                val yourTimeText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364688
                val yourWrongText = d_2.g(includeMissingId, analysisRoot) as TextView? ?: return@bindAnalysis null
                includeMissingId = 2131364887
                val yourAccuracyProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364888
                val yourCorrectProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364889
                val yourScoreProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364890
                val yourTimeProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null
                includeMissingId = 2131364891
                val yourWrongProgress = d_2.g(includeMissingId, analysisRoot) as ProgressView? ?: return@bindAnalysis null

                // Reached only when every analysis lookup has succeeded. The root must be a
                // LinearLayout, or this cast throws.
                TestAnalysisLayoutBinding(
                    analysisRoot as LinearLayout,
                    averageAccuracyText, averageAccuracyProgress, averageCorrectProgress, averageCorrectText,
                    averageScoreProgress, averageScoreText, averageTimeProgress, averageTimeText,
                    averageWrongProgress, averageWrongText, distributionChart, distributionChartTitle,
                    distributionChartCard, rankPredictorTitle, rankPredictorCard, marksPicker,
                    predictedRankText, topperAccuracyText, topperAccuracyProgress, topperCorrectProgress,
                    topperCorrectText, topperScoreProgress, topperScoreText, topperTimeProgress,
                    topperTimeText, topperWrongProgress, topperWrongText, yourAccuracyText,
                    yourCorrectText, yourScoreText, yourTimeText, yourWrongText,
                    yourAccuracyProgress, yourCorrectProgress, yourScoreProgress, yourTimeProgress,
                    yourWrongProgress
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + analysisRoot.resources.getResourceName(includeMissingId)
            )

            // The outer lookups resume with missingId once the analysis binding is complete.
            missingId = 2131364516
            val timePieCard = d_2.g(missingId, view) as CardView? ?: return@bind
            missingId = 2131364517
            val timeHeatMapCard = d_2.g(missingId, view) as CardView? ?: return@bind
            missingId = 2131364592
            val totalTime = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364663
            val combinedTabText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364664
            val correctTabText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364665
            val incorrectTabText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364666
            val unattemptedTabText = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364673
            val heatMapFirstLabel = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364674
            val heatMapSecondLabel = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364675
            val heatMapThirdLabel = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364690
            val unattemptedCount = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364692
            val unattemptedTime = d_2.g(missingId, view) as TextView? ?: return@bind
            missingId = 2131364815
            val videoSolutionButton = d_2.g(missingId, view) as Button? ?: return@bind
            missingId = 2131364817
            val pdfSolutionButton = d_2.g(missingId, view) as Button? ?: return@bind
            missingId = 2131364818
            val pdfSolutionButton2 = d_2.g(missingId, view) as Button? ?: return@bind
            missingId = 2131364894
            val scoreText = d_2.g(missingId, view) as TextView? ?: return@bind

            // Assembled only after every lookup has passed. The root must be a NestedScrollView
            // for the cast to hold.
            binding = FragmentTestOverviewBinding(
                view as NestedScrollView,
                accuracyText, accuracyText2, appIcon, appName, viewAllTopScorers,
                topScorersCard, changeLanguageButton, timePieChart, correctCount, correctTime,
                cutoffText, combinedCard, correctCard, incorrectCard, unattemptedCard,
                heatMapFirstBox, heatMapSecondBox, disqualifiedCard, fragmentContainer, overviewImage,
                incorrectCount, incorrectTime, telegramLayout, rankInfoLayout,
                noRankLayout, emptyListLayout, actionsLayout, questionTabsLayout,
                heatMapMiddleLayout, donutChart, qualifiedCard, qualifiedLayout,
                percentileText, rankText, rankContainer, refreshLayout,
                topScorersRecyclerView, sectionOverviewRecyclerView, sectionOverviewTitle, seeMoreLayout,
                shareLayout, solutionImage, attemptsSpinner, testAnalysisOverviewBinding, timePieCard,
                timeHeatMapCard, totalTime, combinedTabText, correctTabText, incorrectTabText,
                unattemptedTabText, heatMapFirstLabel, heatMapSecondLabel, heatMapThirdLabel, unattemptedCount,
                unattemptedTime, videoSolutionButton, pdfSolutionButton, pdfSolutionButton2,
                scoreText
            )

            // From here on, the fragment can hand itself to the view model calls made in SetUI.
            testOverViewFragment = this

            // Returning here skips the throw below, so only a failed lookup reaches it.
            return binding!!.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The order matters. The view model and the entity must be in place before SetUI runs.
     * checkDisqualification runs last and reads the question lists that newInstance filled.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        testViewModel = ViewModelProvider(this).get(TestViewModel::class.java)
        // Reads the entity that newInstance stored under "entity". The cast to a non-null
        // OverviewEntity throws if the entry is missing or null.
        entity = requireArguments().get("entity") as OverviewEntity
        // The cast throws if the host activity has another type. With no host attached, the result
        // is null.
        testResultActivity = activity as TestResultActivity?
        SetUI()
        checkDisqualification()
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and drops leading zero units. For
     * example, 3725 gives "1 hr 2 min 5 sec", 125 gives "2 min 5 sec" and 45 gives "45 sec". Zeros
     * in the middle stay, so 3605 gives "1 hr 0 min 5 sec".
     */
    private fun getTimeString(timeInSeconds: Long): String {
        val hours = (timeInSeconds / 3600)
        val minutes = ((timeInSeconds % 3600) / 60)
        val seconds = (timeInSeconds % 60)

        return when {
            hours > 0 -> "$hours hr $minutes min $seconds sec"
            minutes > 0 -> "$minutes min $seconds sec"
            else -> "$seconds sec"
        }
    }

    /**
     * Forwards the chosen attempt to the listener registered through setOnAttemptSelectedListener.
     * If no listener is set, the selection is dropped.
     */
    internal fun handleUserSelection(attempts: AllTestAttempts) {
        listener?.onAttemptSelected(attempts)
    }

    fun setOnAttemptSelectedListener(listener: TestAttemptsView) {
        this.listener = listener
    }

    /**
     * Puts the given list fragment into the container through the parent fragment manager,
     * removing any fragment already there first. Every call is added to the back stack, so each
     * tab switch adds one back entry.
     */
    private fun loadFragment(f: Fragment) {
        val f2 = parentFragmentManager.findFragmentById(2131362796)
        val transaction = parentFragmentManager.beginTransaction()
        if (f2 != null) {
            transaction.remove(f2)
        }
        transaction.replace(2131362796, f)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Fills the text of the comparison grid. Your row pairs your values with the top scorer's
     * totals; the average and top scorer rows show value over total. It reads entity and binding
     * with !!, which is why setTestAnalysis calls it only when entity is not null.
     */
    @SuppressLint("SetTextI18n")
    private fun setAllDataSetOnce(
        binding: FragmentTestOverviewBinding?,
        entity: OverviewEntity?,
        accuracyValue: Double,
        model: TestAnalysisModel
    ) {
        val overallAnalytics = binding!!.testAnalysisOverviewBinding

        with(overallAnalytics) {
            // Score and accuracy come straight from the entity, and accuracyValue has already been
            // rounded by the caller.
            yourScoreText.text = "${entity!!.score}/${entity.total}"
            yourAccuracyText.text = "$accuracyValue%"
            yourCorrectText.text = "${entity.correct}/${model.compare.topper.totalCorrect}"
            yourWrongText.text = "${entity.incorrect}/${model.compare.topper.totalWrong}"
            // Your time is the whole minutes of totalTimeConsumed, by integer division, so 750
            // seconds gives 12. It is shown over the top scorer's total time in minutes, taken
            // from getmin.
            yourTimeText.text =
                "${entity.totalTimeConsumed / 60}/${getmin(model.compare.topper.totalTime)} min"

            // Average and top scorer scores are printed as floats, so 45 out of 100 shows as
            // "45.0/100.0".
            averageScoreText.text =
                "${model.compare.average.score.toFloat()}" + "/" + "${model.compare.average.totalScore.toFloat()}"
            averageAccuracyText.text = model.compare.average.accuracy
            averageCorrectText.text =
                "${model.compare.average.correct}/${model.compare.average.totalCorrect}"
            averageWrongText.text =
                "${model.compare.average.wrong}/${model.compare.average.totalWrong}"
            // Times in HH:mm:ss form are shown as whole minutes through getmin, so "01:30:15"
            // shows as 90.
            averageTimeText.text =
                "${
                    (getmin(model.compare.average.timeTaken))
                }/${
                    (getmin(model.compare.average.totalTime))
                } min"

            topperScoreText.text =
                "${model.compare.topper.score.toFloat()}" + "/" + "${model.compare.topper.totalScore.toFloat()}"
            topperAccuracyText.text =
                model.compare.topper.accuracy

            topperCorrectText.text =
                "${model.compare.topper.correct}/${model.compare.topper.totalCorrect}"
            topperWrongText.text =
                "${model.compare.topper.wrong}/${model.compare.topper.totalWrong}"
            topperTimeText.text =
                "${
                    (getmin(model.compare.topper.timeTaken))
                }/${
                    (getmin(model.compare.topper.totalTime))
                } min"
        }
    }

    /**
     * Fills the views that depend only on the entity and the selected test title, wires the click
     * handlers, and starts the rank, analysis and top scorer requests. The entity part runs only
     * when entity is set. The solution buttons, language switch, tabs and attempts spinner are set
     * up either way.
     */
    fun SetUI() {
        // This only hides the share row; its click handler is still attached further down.
        if (!showTestResultShare) {
            binding!!.shareLayout.visibility = View.GONE
        }
        dismissPleaseWaitDialog()
        entity?.let { nnEntity ->

            nnEntity.toString()
            DebugLog.log()
            // Accuracy counts only attempted questions, so 30 correct and 10 incorrect give 75.0.
            // With no correct answers it is 0.0, which also avoids dividing by zero when nothing
            // was attempted.
            val accuracy = if (entity!!.correct > 0) (entity!!.correct * 100.0) / (entity!!.correct + entity!!.incorrect) else 0.0

            val accuracyValue = AppUtils.roundTwo(accuracy)

            binding!!.scoreText.text = "${nnEntity.score}/${nnEntity.total}"
            binding!!.correctCount.text = "" + nnEntity.correct
            binding!!.incorrectCount.text = "" + nnEntity.incorrect
            binding!!.unattemptedCount.text = "" + nnEntity.unattempted
            binding!!.accuracyText.text = "$accuracyValue%"
            binding!!.accuracyText2.text = "$accuracyValue%"
            // Each of these time fields is a count of seconds, formatted by getTimeString.
            binding!!.totalTime.text =
                getTimeString(nnEntity.totalTimeConsumed.toLong())
            binding!!.correctTime.text =
                getTimeString(nnEntity.correctAnswerTimeConsumed.toLong())
            binding!!.incorrectTime.text =
                getTimeString(nnEntity.wrongAnswerTimeConsumed.toLong())
            binding!!.unattemptedTime.text =
                getTimeString(nnEntity.unAttemptedAnswerTimeConsumed.toLong())

            val selectedTestTitle = testViewModel!!.selectedTestTitle

            // The group link is hidden when no link is set, or when the threshold is "-1", "0.00"
            // or "0". Any other value is parsed as a number and compared with the score. For
            // example, a score of 72 against "60" shows it.
            if (AppUtils.isEmpty(selectedTestTitle.telegramLink) || selectedTestTitle.telegramScore == "-1" || selectedTestTitle.telegramScore == "0.00" || selectedTestTitle.telegramScore == "0") {
                binding!!.telegramLayout.visibility = View.GONE
            } else {
                // Showing the link also makes actionsLayout visible.
                if (nnEntity.score >= selectedTestTitle.telegramScore.toDouble()) {
                    binding!!.telegramLayout.visibility = View.VISIBLE
                    binding!!.actionsLayout.visibility = View.VISIBLE
                    binding!!.telegramLayout.setOnClickListener {
                        openTelegram(
                            selectedTestTitle,
                            this,
                            it
                        )
                    }
                } else {
                    binding!!.telegramLayout.visibility = View.GONE
                }
            }

            // The cutoff message follows the same rule. An empty value or one of the same three
            // strings hides it. Any other value shows it once the score reaches that value, for
            // example a score of 40 against "35".
            if (AppUtils.isEmpty(selectedTestTitle.cutoffScore) || selectedTestTitle.cutoffScore == "-1" || selectedTestTitle.cutoffScore == "0.00" || selectedTestTitle.cutoffScore == "0") {
                binding!!.cutoffText.visibility = View.GONE
            } else {
                if (nnEntity.score >= selectedTestTitle.cutoffScore.toDouble()) {
                    binding!!.cutoffText.visibility = View.VISIBLE
                    binding!!.cutoffText.text = AppUtils.getStringResource(2132017433)
                } else {
                    binding!!.cutoffText.visibility = View.GONE
                }
            }

            if (appDetailsInResult) {
                binding!!.appIcon.visibility = View.VISIBLE
                binding!!.appName.visibility = View.VISIBLE
            } else {
                binding!!.appIcon.visibility = View.GONE
                binding!!.appName.visibility = View.GONE
            }

            // The section table appears only when the entity has section rows. A new adapter and
            // layout manager are created on each SetUI call.
            if (AppUtils.isListEmpty(nnEntity.sectionOverviewEntityArrayList)) {
                binding!!.sectionOverviewTitle.visibility = View.GONE
            } else {
                binding!!.sectionOverviewTitle.visibility = View.VISIBLE
                val sectionOverviewAdapter =
                    SectionOverviewAdapter(nnEntity.sectionOverviewEntityArrayList)
                binding!!.sectionOverviewRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding!!.sectionOverviewRecyclerView.adapter = sectionOverviewAdapter
                sectionOverviewAdapter.notifyDataSetChanged()
            }

            // The donut needs at least one question in any of the three states. A result of 0/0/0
            // hides it instead of drawing an empty chart.
            if (nnEntity.correct + nnEntity.incorrect + nnEntity.unattempted > 0) {
                binding!!.donutChart.visibility = View.VISIBLE
                setMpDonutChart()
            } else {
                binding!!.donutChart.visibility = View.GONE
            }

            // Without recorded time, the heat map card is hidden, and neither the heat map nor the
            // time pie is built.
            if (nnEntity.totalTimeConsumed > 0) {
                binding!!.timeHeatMapCard.visibility = View.VISIBLE
                setDataHeatMap()
            } else {
                binding!!.timeHeatMapCard.visibility = View.GONE
            }
            // The share handler captures selectedTestTitle as it stands now. shareResult reads the
            // score from the entity when tapped.
            binding!!.shareLayout.setOnClickListener { shareResult(selectedTestTitle, this, it) }
            try {
                val testTitleModel = testViewModel!!.selectedTestTitle
                // Passes this fragment and the score. setRank is the TestAnalysisView method on
                // this fragment that writes the rank and percentile.
                testViewModel!!.getTestRank(testOverViewFragment, entity!!.score)
                // The rank views show only when showRank is exactly "1". Otherwise the no-rank
                // layout takes their place.
                if (!AppUtils.isEmpty(testTitleModel.showRank) && "1" == testTitleModel.showRank) {
                    binding!!.rankContainer.visibility = View.VISIBLE
                    binding!!.noRankLayout.visibility = View.GONE
                    binding!!.rankInfoLayout.visibility = View.VISIBLE
                } else {
                    binding!!.rankContainer.visibility = View.GONE
                    binding!!.noRankLayout.visibility = View.VISIBLE
                    binding!!.rankInfoLayout.visibility = View.GONE
                }
                // questionTabsLayout is set again further down from the showSolution field, and
                // that later setting wins.
                if (!AppUtils.isEmpty(testTitleModel.showSolutions) && "1" == testTitleModel.showSolutions) {
                    binding!!.questionTabsLayout.visibility = View.VISIBLE
                } else {
                    binding!!.questionTabsLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any exception in the rank or visibility block is only printed, and the rest of
                // SetUI still runs.
                e.printStackTrace()
            }
        }

        // Read again outside the entity block, because the title and solution buttons depend only
        // on the test, not on the result.
        val selectedTestTitle = testViewModel!!.selectedTestTitle

        // The toolbar title is set through the field cast in onViewCreated, and the is-check
        // limits this to a TestResultActivity host.
        if (activity is TestResultActivity) {
            testResultActivity?.changeToolbarTitle(selectedTestTitle?.title.toString())
        }

        // showSolution and both PDF checks also make actionsLayout visible as a side effect,
        // whatever they return.
        binding!!.videoSolutionButton.visibility = if (showSolution(selectedTestTitle)) View.VISIBLE else View.GONE
        binding!!.videoSolutionButton.setOnClickListener { startSolutionVideo(this, it) }

        // An empty URL hides the first PDF button before showSolutionPdf is asked. The click
        // handler is attached whether or not the button is visible.
        if (!AppUtils.isEmpty(selectedTestTitle.testSolutionsPdf)) {
            binding!!.pdfSolutionButton.visibility =
                if (showSolutionPdf(selectedTestTitle, selectedTestTitle.testSolutionsPdf)) View.VISIBLE else View.GONE
        } else {
            binding!!.pdfSolutionButton.visibility = View.GONE
        }

        binding!!.pdfSolutionButton.setOnClickListener { openPdf(this, selectedTestTitle, it) }

        // The second PDF button follows the same rule with testSolutionsPdf2. It is still gated by
        // the shared showSolutionsPdf flag.
        if (!AppUtils.isEmpty(selectedTestTitle.testSolutionsPdf2)) {
            binding!!.pdfSolutionButton2.visibility =
                if (showSolutionPdf2(selectedTestTitle, selectedTestTitle.testSolutionsPdf2)) View.VISIBLE else View.GONE
        } else {
            binding!!.pdfSolutionButton2.visibility = View.GONE
        }

        binding!!.pdfSolutionButton2.setOnClickListener { openPdf2(this, selectedTestTitle, it) }

        // The solution image shows only when showSolutionsImage is "1". Glide then loads
        // testSolutionsImage into it.
        if (!AppUtils.isEmpty(selectedTestTitle.showSolutionsImage) && "1" == selectedTestTitle.showSolutionsImage) {
            binding!!.solutionImage.visibility = View.VISIBLE
            Glide.with(this)
                .load(selectedTestTitle.testSolutionsImage)
                .into(binding!!.solutionImage)
        } else {
            binding!!.solutionImage.visibility = View.GONE
        }

        binding!!.refreshLayout.setOnClickListener { refreshResultsAction(this, it) }

        // Refresh is hidden only when the stored ENABLE_CREATE_TEST string is exactly "true". A
        // missing key reads as empty and keeps the button.
        if ("true" == sharedPreferences.getString("ENABLE_CREATE_TEST", "")) binding!!.refreshLayout.visibility =
            View.GONE

        binding!!.seeMoreLayout.setOnClickListener { openSeeMore(this, it) }

        // The language switch shows only when question equals totalTranslatedQuestions and is
        // above zero. So 50 and 50 show it, while 50 and 40, or 0 and 0, hide it.
        if (question == totalTranslatedQuestions && question > 0) {
            binding!!.changeLanguageButton.visibility = View.VISIBLE
        } else {
            binding!!.changeLanguageButton.visibility = View.GONE
        }

        binding!!.changeLanguageButton.setOnClickListener { applySolutionLanguage(this, it) }

        // Starts the analysis request with this fragment. setTestAnalysis is the TestAnalysisView
        // method here that fills the comparison section.
        testViewModel!!.testAnalysisUrl(testOverViewFragment)

        // The tab cards get listeners only when solutions are shown. The first tab opened is 4
        // with combined results enabled and 1 otherwise, matching the starting value of
        // selectedTab.
        binding?.let { viewBinding ->
            if (!showSolution) {
                viewBinding.questionTabsLayout.visibility = View.GONE
            } else {
                viewBinding.questionTabsLayout.visibility = View.VISIBLE
                viewBinding.correctCard.setOnClickListener { chooseTab1(this, it) }
                viewBinding.incorrectCard.setOnClickListener { chooseTab2(this, it) }
                viewBinding.unattemptedCard.setOnClickListener { chooseTab3(this, it) }
                viewBinding.combinedCard.setOnClickListener { chooseTab4(this, it) }
                if (getTestResultCombinedQuestions) {
                    viewBinding.combinedCard.visibility = View.VISIBLE
                    setSelectedCardTab(4)
                } else {
                    viewBinding.combinedCard.visibility = View.GONE
                    setSelectedCardTab(1)
                }
            }

            // Top scorers need both the feature flag and a non-empty paper ID. fetchTopScorers
            // receives this fragment as the ListStateView that setList and setEmptyList implement.
            if (topScorersEnabled && !AppUtils.isEmpty(testPaperId)) {
                viewBinding.topScorersCard.visibility = View.VISIBLE
                testViewModel?.fetchTopScorers(testPaperId, this)
            } else {
                viewBinding.topScorersCard.visibility = View.GONE
            }
        }

        // The attempts spinner appears only when the feature is on and the view model holds more
        // than one attempt.
        if (enableMultiAttemptsResultInTest) {
            if (testViewModel!!.allAttempts.size > 1) {
                setupAttemptsSpinner()
            } else {
                binding?.attemptsSpinner?.visibility = View.GONE
            }
        } else {
            binding?.attemptsSpinner?.visibility = View.GONE
        }
    }

    /**
     * Runs after SetUI. It acts only for the RSSMSB UI type when the disqualification check is
     * enabled. Otherwise neither card is touched, and both keep the visibility they have in the
     * layout.
     */
    private fun checkDisqualification() {
        val selectedTestTitle = testViewModel?.selectedTestTitle
        val testTitleHelper = TestTitleHelper()
        if (selectedTestTitle != null) {
            testTitleHelper.applyTestTitle(selectedTestTitle)
        }
        if (checkDisqualificationInUi6 && testTitleHelper.testUiType == TestUiTypes.RSSMSB) {
            // The question total is the size of the combined list, not the sum of the outcome
            // lists.
            val totalQuestions = combinedAttempts.size
            // Unattempted questions whose selected option is the skip text count as attempted. So
            // only questions left fully blank raise the unattempted share.
            val skippedCount = countSkipSelected(unattemptedAttempts)
            val attemptedCount =
                correctAttempts.size + incorrectAttempts.size + skippedCount

            // Disqualified when 10% or more of the questions were left without an answer
            val unattemptedPercentage = (totalQuestions - attemptedCount) * 100.0 / totalQuestions
            // Worked case: 100 questions, 40 correct, 35 incorrect, and 17 of the 25 unattempted
            // marked as skipped. That gives 92 attempted and 8%, so the result is qualified. With
            // 12 skipped it is 13%, disqualified. With no combined questions the division is 0.0
            // by 0, giving NaN; the comparison fails and the qualified message shows.
            if (unattemptedPercentage >= 10.0) {
                showDisqualifiedMessage()
                return
            }
            showQualifiedMessage()
        }
    }

    /**
     * The two show methods set the same three views to opposite states, so after either one runs,
     * exactly one of the two cards is visible.
     */
    private fun showDisqualifiedMessage() {
        binding?.disqualifiedCard?.visibility = View.VISIBLE
        binding?.qualifiedCard?.visibility = View.GONE
        binding?.qualifiedLayout?.visibility = View.GONE
    }

    private fun showQualifiedMessage() {
        binding?.disqualifiedCard?.visibility = View.GONE
        binding?.qualifiedCard?.visibility = View.VISIBLE
        binding?.qualifiedLayout?.visibility = View.VISIBLE
    }

    /**
     * Counts questions that have an option which is both selected and equal in text to a fixed
     * string resource. Questions with no model or no option list count as not skipped. Because of
     * context!!, it must run while the fragment is attached.
     */
    fun countSkipSelected(questions: List<NewTestQuestionCombinedModel>): Int {
        return questions.count { item ->
            item.questionModel?.testOptionModelArrayList
                ?.any { option ->
                    option.isSelected && option.option == context!!.getString(2132018729)
                } == true
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the spinner still opens its drop-down. The
     * only effect here is raising the interaction flag.
     */
    private fun onSpinnerTouch(f: TestOverViewUpdatedUIFragment, view: View, event: MotionEvent): Boolean {
        f.isUserInteracting = true
        return false
    }

    /**
     * Fills the spinner with attempt names and restores the index picked last. The selection is
     * applied before the listener is attached, and the listener also needs a prior touch to act.
     */
    private fun setupAttemptsSpinner() {
        allAttempts = testViewModel?.allAttempts!!

        // An empty attempt list hides the spinner and stops here.
        if (allAttempts.isEmpty()) {
            binding?.attemptsSpinner?.visibility = View.GONE
            return
        }

        // Rows are the attempt names in list order, so a row position equals the index in
        // allAttempts.
        val attemptNames = allAttempts.map { it.name }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            attemptNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.attemptsSpinner?.adapter = adapter

        // The saved index is read under a fixed key with no test ID in it, so every test's spinner
        // shares it.
        val lastSelectedIndex = sharedPreferences.getInt("last_selected_attempt_index", 0)
        // A saved index outside the current list falls back to 0. For example, index 3 with only
        // two attempts selects the first entry.
        val validIndex = if (lastSelectedIndex in allAttempts.indices) lastSelectedIndex else 0
        binding?.attemptsSpinner?.setSelection(validIndex)

        // The touch listener only raises isUserInteracting, which the selection listener below
        // checks.
        binding?.attemptsSpinner?.setOnTouchListener { touchedView, event ->
            onSpinnerTouch(this, touchedView, event)
        }

        binding?.attemptsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Ignore the selection made programmatically while setting up
                if (!isUserInteracting) return

                // The flag is cleared before acting, so the next selection is ignored again until
                // another touch arrives.
                isUserInteracting = false
                // Stores the position before notifying, so the next setup of the spinner restores
                // the same attempt if the index is still in range.
                sharedPreferences.edit().putInt("last_selected_attempt_index", position).apply()
                handleUserSelection(allAttempts[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Returns the largest count in the marks distribution as an Int. An empty list, or one with
     * only negative counts, gives 0. setTestAnalysis uses the result as the top of the y axis.
     */
    fun getMax(list: List<DataX>): Int {
        var max = 0
        for (i in list.indices) {
            if (list[i].count.toInt() > max) {
                max = list[i].count.toInt()
            }
        }
        return max
    }

    /**
     * Returns the largest toMarks value as a Float, or 0 for an empty list. setTestAnalysis uses
     * it as the right edge of the x axis.
     */
    fun getMaxXRange(list: List<DataX>): Float {
        var max = 0f
        for (i in list.indices) {
            if (list[i].toMarks.toFloat() > max) {
                max = list[i].toMarks.toFloat()
            }
        }
        return max
    }

    /**
     * Looks up the rank for a mark, treating the table as rising marks with one fixed step. A mark
     * equal to the last entry returns that entry's rank; a higher mark returns 0. Otherwise the
     * first entry whose band, from its marks up to marks plus step, contains the value wins. The
     * step is the gap between the first two entries. With marks 0, 10, 20, 30 and ranks 500, 300,
     * 100, 1: 25 gives 100, 30 gives 1 and 35 gives 0.
     */
    fun getRankAccordingToValue(list: List<RankPredictor>, value: Int): Int {
        val rank = 0
        val marks = value.toFloat()
        // Reads the last entry, so the list must not be empty. The first call in setTestAnalysis
        // sits behind a size check.
        if (marks == list[list.size - 1].marks.toFloat()) {
            return list[list.size - 1].rank
        } else if (marks > list[list.size - 1].marks.toFloat()) {
            return rank
        }
        // A value below the first mark matches no band and falls through to 0.
        for (i in list.indices) {
            if (list[i].marks.toFloat() <= marks) {
                if (list[i].marks.toFloat() + (list[1].marks.toFloat() - list[0].marks.toFloat()) > marks) {
                    return list[i].rank
                }
            }
        }
        return rank
    }

    /**
     * Sets the top of the ruler picker to the largest mark plus one, but never less than 100. A
     * maximum of 80 gives 100, 150 gives 151, and an empty list gives 100.
     */
    fun getRankMaxvlue(list: List<RankPredictor>): Float {
        var max = 0f
        for (i in list.indices) {
            if (list[i].marks.toFloat() > max) {
                max = list[i].marks.toFloat()
            }
        }

        if (max < 100) {
            return 100f
        } else {
            return max + 1
        }
    }

    /**
     * Highlights one of four outcome cards and loads the matching list into the container: 1
     * correct, 2 incorrect, 3 unattempted, 4 combined. The chosen card gets its own colour pair,
     * and the other three get the remark colours. An empty list shows the empty view. A list of 10
     * or more shows the see-more link. Any other position only shows a toast.
     */
    private fun setSelectedCardTab(position: Int) {
        // Colours are resolved with requireContext on every call, so this must run while the
        // fragment is attached.
        val primaryColor = ContextCompat.getColor(requireContext(), 2131100012)
        val primaryColor2 = ContextCompat.getColor(requireContext(), 2131100013)
        val successColor = ContextCompat.getColor(requireContext(), 2131100015)
        val successColor2 = ContextCompat.getColor(requireContext(), 2131100016)
        val errorColor = ContextCompat.getColor(requireContext(), 2131100017)
        val errorColor2 = ContextCompat.getColor(requireContext(), 2131100018)
        val inactiveColor = ContextCompat.getColor(requireContext(), 2131100027)
        val inactiveColor2 = ContextCompat.getColor(requireContext(), 2131100028)
        val textColorForRemark = ContextCompat.getColor(requireContext(), 2131100025)
        val textColorForRemark2 = ContextCompat.getColor(requireContext(), 2131100026)

        binding?.let {
            val unattemptedTv = it.unattemptedTabText
            val wrongTv = it.incorrectTabText
            val correctTv = it.correctTabText
            val combinedTv = it.combinedTabText
            val cardUnattempted = it.unattemptedCard
            val cardIncorrect = it.incorrectCard
            val cardCorrect = it.correctCard
            val cardCombined = it.combinedCard
            val listContainer = it.fragmentContainer
            val emptyView = it.emptyListLayout
            val seeMoreView = it.seeMoreLayout

            when (position) {
                1 -> {
                    cardCorrect.setCardBackgroundColor(ColorStateList.valueOf(successColor2))
                    cardIncorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardUnattempted.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardCombined.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))

                    combinedTv.setTextColor(textColorForRemark)
                    correctTv.setTextColor(successColor)
                    wrongTv.setTextColor(textColorForRemark)
                    unattemptedTv.setTextColor(textColorForRemark)

                    // With an empty list nothing is loaded, so a fragment from an earlier tab
                    // stays in the container, just hidden.
                    if (correctAttempts.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        seeMoreView.visibility = View.GONE
                        listContainer.visibility = View.GONE
                    } else {
                        emptyView.visibility = View.GONE
                        // The threshold includes 10 itself, so 9 items hide see-more and 10 show
                        // it.
                        if (correctAttempts.size >= 10) {
                            seeMoreView.visibility = View.VISIBLE
                        } else {
                            seeMoreView.visibility = View.GONE
                        }
                        listContainer.visibility = View.VISIBLE
                        // Each call builds a fresh NewTestResultFragment. The solution lists and
                        // the final false are the same for every tab.
                        loadFragment(
                            NewTestResultFragment().newInstance(
                                correctAttempts,
                                correctSecondaryAttempts,
                                correctSolutions,
                                correctSecondarySolutions,
                                false
                            )
                        )
                    }
                }

                // The incorrect tab uses errorColor2 for its card background and errorColor for
                // its text.
                2 -> {
                    cardCorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardIncorrect.setCardBackgroundColor(ColorStateList.valueOf(errorColor2))
                    cardUnattempted.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardCombined.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))

                    combinedTv.setTextColor(textColorForRemark)
                    correctTv.setTextColor(textColorForRemark)
                    wrongTv.setTextColor(errorColor)
                    unattemptedTv.setTextColor(textColorForRemark)

                    if (incorrectAttempts.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        seeMoreView.visibility = View.GONE
                        listContainer.visibility = View.GONE
                    } else {
                        emptyView.visibility = View.GONE
                        if (incorrectAttempts.size >= 10) {
                            seeMoreView.visibility = View.VISIBLE
                        } else {
                            seeMoreView.visibility = View.GONE
                        }
                        listContainer.visibility = View.VISIBLE
                        loadFragment(
                            NewTestResultFragment().newInstance(
                                incorrectAttempts,
                                incorrectSecondaryAttempts,
                                correctSolutions,
                                correctSecondarySolutions,
                                false
                            )
                        )
                    }
                }

                // The unattempted tab uses inactiveColor2 for its card and inactiveColor for its
                // text. It also shows the container before the see-more check.
                3 -> {
                    cardCorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardIncorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardUnattempted.setCardBackgroundColor(ColorStateList.valueOf(inactiveColor2))
                    cardCombined.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))

                    combinedTv.setTextColor(textColorForRemark)
                    correctTv.setTextColor(textColorForRemark)
                    wrongTv.setTextColor(textColorForRemark)
                    unattemptedTv.setTextColor(inactiveColor)

                    if (unattemptedAttempts.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        seeMoreView.visibility = View.GONE
                        listContainer.visibility = View.GONE
                    } else {
                        emptyView.visibility = View.GONE
                        listContainer.visibility = View.VISIBLE
                        if (unattemptedAttempts.size >= 10) {
                            seeMoreView.visibility = View.VISIBLE
                        } else {
                            seeMoreView.visibility = View.GONE
                        }
                        loadFragment(
                            NewTestResultFragment().newInstance(
                                unattemptedAttempts,
                                unattemptedSecondaryAttempts,
                                correctSolutions,
                                correctSecondarySolutions,
                                false
                            )
                        )
                    }
                }

                // The combined tab lists combinedAttempts with the primary colours. It is the tab
                // opened first when combined results are enabled.
                4 -> {
                    cardCombined.setCardBackgroundColor(ColorStateList.valueOf(primaryColor2))
                    cardCorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardIncorrect.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))
                    cardUnattempted.setCardBackgroundColor(ColorStateList.valueOf(textColorForRemark2))

                    combinedTv.setTextColor(primaryColor)
                    correctTv.setTextColor(textColorForRemark)
                    wrongTv.setTextColor(textColorForRemark)
                    unattemptedTv.setTextColor(textColorForRemark)

                    if (combinedAttempts.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                        seeMoreView.visibility = View.GONE
                        listContainer.visibility = View.GONE
                    } else {
                        emptyView.visibility = View.GONE
                        if (combinedAttempts.size >= 10) {
                            seeMoreView.visibility = View.VISIBLE
                        } else {
                            seeMoreView.visibility = View.GONE
                        }
                        listContainer.visibility = View.VISIBLE
                        loadFragment(
                            NewTestResultFragment().newInstance(
                                combinedAttempts,
                                combinedSecondaryAttempts,
                                correctSolutions,
                                correctSecondarySolutions,
                                false
                            )
                        )
                    }
                }

                else -> Toast.makeText(requireContext(), "Undefined !", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Returns true when a video URL exists and showSolutionsVideo is "1". Every call also makes
     * actionsLayout visible.
     */
    private fun showSolution(selectedTestTitle: TestTitleModel): Boolean {
        binding!!.actionsLayout.visibility = View.VISIBLE
        return !AppUtils.isEmpty(selectedTestTitle.testSolutionsVideo) && "1" == selectedTestTitle.showSolutionsVideo
    }

    /**
     * The caller has already checked the URL, so the showSolutionsPdf flag being "1" decides the
     * result here. Every call also makes actionsLayout visible.
     */
    private fun showSolutionPdf(selectedTestTitle: TestTitleModel, testSolutionsPdf: String): Boolean {
        binding!!.actionsLayout.visibility = View.VISIBLE
        return !AppUtils.isEmpty(selectedTestTitle.showSolutionsPdf) && "1" == selectedTestTitle.showSolutionsPdf && !AppUtils.isEmpty(
            testSolutionsPdf
        )
    }

    /**
     * Uses the same showSolutionsPdf flag as showSolutionPdf, checked against the second PDF's
     * URL.
     */
    private fun showSolutionPdf2(selectedTestTitle: TestTitleModel, testSolutionsPdf: String): Boolean {
        binding!!.actionsLayout.visibility = View.VISIBLE

        return !AppUtils.isEmpty(selectedTestTitle.showSolutionsPdf) && "1" == selectedTestTitle.showSolutionsPdf && !AppUtils.isEmpty(
            testSolutionsPdf
        )
    }

    /**
     * Both chart callbacks are empty, so selecting or clearing a slice has no effect beyond the
     * chart's own drawing.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Splits the recorded time into shares and orders the three heat map labels so that a kind
     * taking at least half comes first. It then sets the box weights. In light mode it also draws
     * the time pie chart; in dark mode it shows the heat map card and hides the pie card.
     */
    private fun setDataHeatMap() {
        val entries = ArrayList<PieEntry>()
        var correctShare = 0
        var wrongShare = 0
        var unattemptedShare = 0
        // Share of the total time spent on each kind of answer, in percent
        if (entity!!.totalTimeConsumed != 0) {
            // These are integer percentages, truncated toward zero. For example, 300, 150 and 50
            // seconds of a 600-second total give 50, 25 and 8. SetUI calls this only when
            // totalTimeConsumed is above zero, so the divisor is never zero here. When no time was
            // recorded at all, all three shares stay 0.
            correctShare = (entity!!.correctAnswerTimeConsumed * 100) / (entity!!.totalTimeConsumed)
            wrongShare = (entity!!.wrongAnswerTimeConsumed * 100) / (entity!!.totalTimeConsumed)
            unattemptedShare = (entity!!.unAttemptedAnswerTimeConsumed * 100) / (entity!!.totalTimeConsumed)
        }
        DebugLog.log()

        // These are the same three colour resources that setSelectedCardTab uses for the correct,
        // incorrect and unattempted cards.
        val correctColor = ContextCompat.getColor(requireContext(), 2131100015)
        val wrongColor = ContextCompat.getColor(requireContext(), 2131100017)
        val unattemptedColor = ContextCompat.getColor(requireContext(), 2131100027)

        binding?.let {
            val firstBox = it.heatMapFirstBox
            // The casts assume both boxes sit in a LinearLayout. A changed weight takes effect
            // only after the params are assigned back to the view.
            val firstParams = firstBox.layoutParams as LinearLayout.LayoutParams
            val secondBox = it.heatMapSecondBox
            val secondParams = secondBox.layoutParams as LinearLayout.LayoutParams
            val thirdLabel = it.heatMapThirdLabel
            val secondLabel = it.heatMapSecondLabel
            val firstLabel = it.heatMapFirstLabel

            // A kind that takes at least half the time goes first, and the other two follow in a
            // fixed order. For example, 50, 25 and 8 put the correct label first, unattempted
            // second and incorrect third.
            if (correctShare >= 50 && wrongShare < 50 && unattemptedShare < 50) {
                firstLabel.text = AppUtils.getStringResource(2132017443)
                firstLabel.setBackgroundColor(correctColor)
                secondLabel.text = AppUtils.getStringResource(2132018735)
                secondLabel.setBackgroundColor(unattemptedColor)
                thirdLabel.text = AppUtils.getStringResource(2132017846)
                thirdLabel.setBackgroundColor(wrongColor)

                // The weights of the first two boxes swap depending on which of the two smaller
                // shares is larger. With 25 wrong against 8 unattempted, the boxes get weights 1
                // and 3.
                if (wrongShare > unattemptedShare) {
                    firstParams.weight = 1f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 3f
                    secondBox.layoutParams = secondParams
                } else {
                    firstParams.weight = 3f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 1f
                    secondBox.layoutParams = secondParams
                }
            } else if (wrongShare >= 50 && correctShare < 50 && unattemptedShare < 50) {
                // When wrong answers took at least half the time, the order is incorrect,
                // unattempted, correct. The weight test compares correct with unattempted.
                firstLabel.text = AppUtils.getStringResource(2132017846)
                firstLabel.setBackgroundColor(wrongColor)
                secondLabel.text = AppUtils.getStringResource(2132018735)
                secondLabel.setBackgroundColor(unattemptedColor)
                thirdLabel.text = AppUtils.getStringResource(2132017443)
                thirdLabel.setBackgroundColor(correctColor)

                if (correctShare > unattemptedShare) {
                    firstParams.weight = 1f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 3f
                    secondBox.layoutParams = secondParams
                } else {
                    firstParams.weight = 3f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 1f
                    secondBox.layoutParams = secondParams
                }
            } else if (unattemptedShare >= 50 && correctShare < 50 && wrongShare < 50) {
                // When unattempted questions took at least half the time, the order is
                // unattempted, correct, incorrect. The weight test compares correct with wrong, in
                // that order.
                firstLabel.text = AppUtils.getStringResource(2132018735)
                firstLabel.setBackgroundColor(unattemptedColor)
                secondLabel.text = AppUtils.getStringResource(2132017443)
                secondLabel.setBackgroundColor(correctColor)
                thirdLabel.text = AppUtils.getStringResource(2132017846)
                thirdLabel.setBackgroundColor(wrongColor)

                if (correctShare < wrongShare) {
                    firstParams.weight = 1f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 3f
                    secondBox.layoutParams = secondParams
                } else {
                    firstParams.weight = 3f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 1f
                    secondBox.layoutParams = secondParams
                }
            } else {
                // No single kind reached half. Shares of 50 and 50 also land here, because each
                // one blocks the other's branch.
                val middleLayout = it.heatMapMiddleLayout
                // When at most one share is non-zero, the middle layout is hidden and only the
                // first label is set. All three can be 0 when every part truncates below 1
                // percent; the unattempted label then shows.
                if (correctShare == 0 && wrongShare == 0 && unattemptedShare == 0) {
                    middleLayout.visibility = View.GONE
                    firstLabel.text = AppUtils.getStringResource(2132018735)
                    firstLabel.setBackgroundColor(unattemptedColor)
                } else if (correctShare != 0 && wrongShare == 0 && unattemptedShare == 0) {
                    middleLayout.visibility = View.GONE
                    firstLabel.text = AppUtils.getStringResource(2132017443)
                    firstLabel.setBackgroundColor(correctColor)
                } else if (correctShare == 0 && wrongShare != 0 && unattemptedShare == 0) {
                    middleLayout.visibility = View.GONE
                    firstLabel.text = AppUtils.getStringResource(2132017846)
                    firstLabel.setBackgroundColor(wrongColor)
                } else if (correctShare == 0 && wrongShare == 0 && unattemptedShare != 0) {
                    middleLayout.visibility = View.GONE
                    firstLabel.text = AppUtils.getStringResource(2132018735)
                    firstLabel.setBackgroundColor(unattemptedColor)
                } else {
                    // Two or more non-zero shares, none taking half the time alone, for example
                    // 40, 35 and 25. All three labels show in the default order, with equal
                    // weights.
                    firstLabel.text = AppUtils.getStringResource(2132017443)
                    firstLabel.setBackgroundColor(correctColor)
                    secondLabel.text = AppUtils.getStringResource(2132018735)
                    secondLabel.setBackgroundColor(unattemptedColor)
                    thirdLabel.text = AppUtils.getStringResource(2132017846)
                    thirdLabel.setBackgroundColor(wrongColor)

                    firstParams.weight = 2f
                    firstBox.layoutParams = firstParams
                    secondParams.weight = 2f
                    secondBox.layoutParams = secondParams
                }
            }

            val nightMode = AppConfig.isDarkMode()
            val pieCard = it.timePieCard
            val heatMapCard = it.timeHeatMapCard

            // Dark mode shows only the heat map card and builds no pie data. Light mode hides the
            // heat map card that SetUI has just made visible and draws the pie instead.
            if (nightMode) {
                heatMapCard.visibility = View.VISIBLE
                pieCard.visibility = View.GONE
            } else {
                heatMapCard.visibility = View.GONE
                pieCard.visibility = View.VISIBLE

                // Slices use the truncated integer shares, so they can add up to less than 100.
                entries.add(PieEntry(correctShare.toFloat(), "Correct"))
                entries.add(PieEntry(wrongShare.toFloat(), "Incorrect"))
                entries.add(PieEntry(unattemptedShare.toFloat(), "Unattempted"))

                val dataSet = PieDataSet(entries, "")
                dataSet.notifyDataSetChanged()
                dataSet.selectionShift = Utils.convertDpToPixel(5.0f)
                // The spread operator passes the three colours in slice order.
                dataSet.setColors(*HALF_PIE_COLORS)

                val pieData = PieData(dataSet)
                pieData.setValueFormatter(PieValueFormatter(4))
                // A value text size of 0 and setDrawValues(false) keep numbers off the slices, so
                // only the entry labels remain.
                pieData.setValueTextSize(0f)
                pieData.setValueTextColor(Color.WHITE)
                for (pieDataSet in pieData.dataSets) {
                    (pieDataSet as PieDataSet).setDrawValues(false)
                }
                binding!!.timePieChart.data = pieData
                binding!!.timePieChart.invalidate()
            }
        }
    }

    /**
     * Styles the result donut: percent values, a 58 percent hole inside a 61 percent ring, a 1400
     * ms animation on the y axis, and no legend or description. It then fills the chart through
     * setMpPieChartData.
     */
    private fun setMpDonutChart() {
        binding?.let {
            val pieChart: PieChart = it.donutChart
            // Percent mode shows each slice as a share of correct plus incorrect plus unattempted.
            pieChart.setUsePercentValues(true)
            pieChart.description.isEnabled = false
            pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

            pieChart.dragDecelerationFrictionCoef = 0.95f

            pieChart.isDrawHoleEnabled = true
            pieChart.setHoleColor(Color.WHITE)

            pieChart.setTransparentCircleColor(Color.WHITE)
            pieChart.setTransparentCircleAlpha(255)

            // The hole and ring radii are percentages of the chart radius, so a 3 percent white
            // ring shows between them.
            pieChart.holeRadius = 58f
            pieChart.transparentCircleRadius = 61f

            pieChart.setDrawCenterText(true)

            pieChart.rotationAngle = 0f
            pieChart.isRotationEnabled = true
            pieChart.isHighlightPerTapEnabled = true

            // This fragment receives the tap callbacks, but its handlers are empty.
            pieChart.setOnChartValueSelectedListener(this)

            pieChart.animateY(1400, Easing.EaseInOutQuad)

            pieChart.legend.isEnabled = false

            pieChart.setEntryLabelColor(Color.WHITE)
            pieChart.setEntryLabelTextSize(12f)

            // Data is set last, after the styling, and setMpPieChartData ends with invalidate to
            // redraw.
            setMpPieChartData()
        }
    }

    /**
     * Adds the correct, incorrect and unattempted counts as three unlabelled slices, in the same
     * order as HALF_PIE_COLORS.
     */
    private fun setMpPieChartData() {
        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(entity!!.correct.toFloat()))
        entries.add(PieEntry(entity!!.incorrect.toFloat()))
        entries.add(PieEntry(entity!!.unattempted.toFloat()))

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.notifyDataSetChanged()

        MPPointF.getInstance(0f, 40.0f)
        val iconsOffset = dataSet.iconsOffset
        iconsOffset.x = 0f
        iconsOffset.y = 40.0f

        // The colours line up with the slices: correct green, incorrect red, unattempted grey.
        dataSet.setColors(*HALF_PIE_COLORS)
        dataSet.selectionShift = Utils.convertDpToPixel(0f)

        val data = PieData(dataSet)
        // Colour 0 is fully transparent in ARGB, so the slice values are drawn invisibly.
        data.setValueTextColor(0)
        binding?.let {
            it.donutChart.data = data
            // highlightValues(null) clears any slice highlighted by an earlier fill before the
            // chart redraws.
            it.donutChart.highlightValues(null)

            it.donutChart.invalidate()
        }
    }

    /**
     * Turns an "HH:mm:ss" string into seconds. Parsing in UTC makes the epoch time equal to the
     * clock time, so "01:30:15" gives 5415. A string that cannot be parsed is rethrown as a
     * RuntimeException.
     */
    fun getsec(time: String): Long {
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date
        date = try {
            simpleDateFormat.parse(time)
        } catch (parseException: ParseException) {
            throw RuntimeException(parseException)
        }
        return date.time / 1000
    }

    /**
     * Parses the same way as getsec but truncates to whole minutes, so "01:30:15" gives 90 and
     * "00:00:59" gives 0.
     */
    fun getmin(time: String): Long {
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date
        date = try {
            simpleDateFormat.parse(time)
        } catch (parseException: ParseException) {
            throw RuntimeException(parseException)
        }
        return date.time / 1000 / 60
    }

    /**
     * Top scorer callback. An empty list hides the card. Otherwise at most the first three scores
     * go to the adapter, and the view-all link calls openTopScorers.
     */
    override fun setList(scores: List<*>) {
        if (AppUtils.isListEmpty(scores)) {
            setEmptyList()
            return
        }

        binding?.let {
            // Both branches keep at most the first three scores; take(3) on a shorter list returns
            // every item.
            val topScorerAdapter = TopScorerAdapter(context, if (scores.size >= 3) scores.take(3) else scores)
            val itemAnimator = DefaultItemAnimator()
            it.topScorersRecyclerView.itemAnimator = itemAnimator
            it.topScorersRecyclerView.adapter = topScorerAdapter
            it.viewAllTopScorers.setOnClickListener { view -> openTopScorers(this, view) }
        }
    }

    /**
     * Hides the whole top scorers card, including its view-all link.
     */
    override fun setEmptyList() {
        binding?.topScorersCard?.visibility = View.GONE
    }

    /**
     * Fills the comparison section from the analysis model: the marks distribution line chart and
     * its axis bounds, the rank predictor ruler, then every text and progress bar. Progress values
     * are percentages on a 0 to 100 scale, so each bar gets max 100 and labelSpace 0.
     */
    override fun setTestAnalysis(testAnalysisModel: TestAnalysisModel) {

        // Set visibility and initialize chart components
        binding!!.testAnalysisOverviewBinding.root.visibility = View.VISIBLE

        testAnalysisModel.toString()
        DebugLog.log()

        binding!!.testAnalysisOverviewBinding.distributionChart.title = "Marks Distribution"
        binding!!.testAnalysisOverviewBinding.distributionChart.setTitleColor(ContextCompat.getColor(binding!!.root.context, 2131100014))
        binding!!.testAnalysisOverviewBinding.distributionChart.setTitleTextSize(12f)

        // Prepare data for the marks distribution series
        val marksLimit = 10
        // The line is drawn only for exactly 10 distribution points. Any other count hides the
        // chart card and title, but the axis bounds below are still set.
        if (testAnalysisModel.marksDistData.data.size == marksLimit) {
            binding!!.testAnalysisOverviewBinding.distributionChartCard.visibility = View.VISIBLE
            binding!!.testAnalysisOverviewBinding.distributionChartTitle.visibility = View.VISIBLE
            val marksData = testAnalysisModel.marksDistData.data
            val dataPoints = arrayOf(
                DataPoint(marksData[0].toMarks.toDouble(), marksData[0].count.toDouble()),
                DataPoint(marksData[1].toMarks.toDouble(), marksData[1].count.toDouble()),
                DataPoint(marksData[2].toMarks.toDouble(), marksData[2].count.toDouble()),
                DataPoint(marksData[3].toMarks.toDouble(), marksData[3].count.toDouble()),
                DataPoint(marksData[4].toMarks.toDouble(), marksData[4].count.toDouble()),
                DataPoint(marksData[5].toMarks.toDouble(), marksData[5].count.toDouble()),
                DataPoint(marksData[6].toMarks.toDouble(), marksData[6].count.toDouble()),
                DataPoint(marksData[7].toMarks.toDouble(), marksData[7].count.toDouble()),
                DataPoint(marksData[8].toMarks.toDouble(), marksData[8].count.toDouble()),
                DataPoint(marksData[9].toMarks.toDouble(), marksData[9].count.toDouble())
            )

            // Create the series and add it to the chart
            val series = LineGraphSeries(dataPoints)
            // The series is added before its data points are switched on, and the chart draws that
            // setting on its next pass.
            binding!!.testAnalysisOverviewBinding.distributionChart.addSeries(series)
            series.isDrawDataPoints = true
        } else {
            binding!!.testAnalysisOverviewBinding.distributionChartTitle.visibility = View.GONE
            binding!!.testAnalysisOverviewBinding.distributionChartCard.visibility = View.GONE
        }

        // Configure chart viewport
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isScalable = true
        // The x axis is fixed from 0 to the largest toMarks value, and the y axis from 0 to the
        // largest count.
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isXAxisBoundsManual = true
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isScrollable = true
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setXAxisBoundsStatus(Viewport.AxisBoundsStatus.FIX)

        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isXAxisBoundsManual = true
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isScrollable = true
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setXAxisBoundsStatus(Viewport.AxisBoundsStatus.FIX)
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setMinX(0.0)
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setMaxX(
            getMaxXRange(testAnalysisModel.marksDistData.data).toDouble())
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isYAxisBoundsManual = true
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setYAxisBoundsStatus(Viewport.AxisBoundsStatus.FIX)
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setMinY(0.0)
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.setMaxY(
            getMax(testAnalysisModel.marksDistData.data).toDouble())
        binding!!.testAnalysisOverviewBinding.distributionChart.viewport.isXAxisBoundsManual = true

        // Show or hide the rank predictor
        if (testAnalysisModel.rankPredictor.size == 0) {
            binding!!.testAnalysisOverviewBinding.rankPredictorCard.visibility = View.GONE
            binding!!.testAnalysisOverviewBinding.rankPredictorTitle.visibility = View.GONE
        } else {
            binding!!.testAnalysisOverviewBinding.rankPredictorCard.visibility = View.VISIBLE
            binding!!.testAnalysisOverviewBinding.rankPredictorTitle.visibility = View.VISIBLE

            // Configure ruler picker
            binding!!.testAnalysisOverviewBinding.marksPicker.setMinMaxValue(
                0,
                Math.round(getRankMaxvlue(testAnalysisModel.rankPredictor))
            )
            // The picker starts at 50, and the rank text is filled for 50 straight away, before
            // any drag.
            binding!!.testAnalysisOverviewBinding.marksPicker.selectValue(50)
            binding!!.testAnalysisOverviewBinding.predictedRankText.text =
                "Rank  " + getRankAccordingToValue(testAnalysisModel.rankPredictor, 50)
        }

        // The text is updated on each settled value; intermediate values while dragging are
        // ignored.
        binding!!.testAnalysisOverviewBinding.marksPicker.setValuePickerListener(object : RulerValuePickerListener {
            override fun onValueChange(selectedValue: Int) {
                binding!!.testAnalysisOverviewBinding.predictedRankText.text =
                    "Rank  " + getRankAccordingToValue(testAnalysisModel.rankPredictor, selectedValue)
            }

            override fun onIntermediateValueChange(selectedValue: Int) {}
        })

        // Uses the same accuracy rule as SetUI: 30 correct and 10 incorrect give 75.0, and no
        // correct answers give 0.0.
        var accuracy = 0.0
        if (entity != null) {
            if (entity!!.correct > 0) {
                accuracy = (entity!!.correct * 100.0) / (entity!!.correct + entity!!.incorrect)
            }

            val roundedAccuracy = AppUtils.roundTwo(accuracy)

            // The grid text is written first; the progress bars below use the same rounded
            // accuracy.
            setAllDataSetOnce(binding, entity, roundedAccuracy, testAnalysisModel)

            // Setting progress bars for different metrics
            binding!!.testAnalysisOverviewBinding.yourScoreProgress.progress =
                (entity!!.score / entity!!.total * 100).toFloat()
            binding!!.testAnalysisOverviewBinding.yourScoreProgress.max = 100f
            binding!!.testAnalysisOverviewBinding.yourScoreProgress.labelSpace = 0f

            binding!!.testAnalysisOverviewBinding.yourAccuracyProgress.progress = roundedAccuracy.toFloat()
            binding!!.testAnalysisOverviewBinding.yourAccuracyProgress.max = 100f
            binding!!.testAnalysisOverviewBinding.yourAccuracyProgress.labelSpace = 0f

            // Your correct and wrong bars are measured against the top scorer's totals. For
            // example, 30 correct against a totalCorrect of 60 fills 50.
            binding!!.testAnalysisOverviewBinding.yourCorrectProgress.progress =
                (entity!!.correct.toString().toFloat() / testAnalysisModel.compare.topper.totalCorrect.toFloat() * 100)
            binding!!.testAnalysisOverviewBinding.yourCorrectProgress.max = 100f
            binding!!.testAnalysisOverviewBinding.yourCorrectProgress.labelSpace = 0f

            binding!!.testAnalysisOverviewBinding.yourWrongProgress.progress =
                (entity!!.incorrect.toString().toFloat() / testAnalysisModel.compare.topper.totalWrong.toFloat() * 100)
            binding!!.testAnalysisOverviewBinding.yourWrongProgress.max = 100f
            binding!!.testAnalysisOverviewBinding.yourWrongProgress.labelSpace = 0f

            // Your time bar compares your seconds with the top scorer's total time from getsec.
            // For example, 1800 seconds against "01:00:00" fills 50.
            binding!!.testAnalysisOverviewBinding.yourTimeProgress.progress =
                (entity!!.totalTimeConsumed.toString().toFloat() / getsec(testAnalysisModel.compare.topper.totalTime) * 100)
            binding!!.testAnalysisOverviewBinding.yourTimeProgress.max = 100f
            binding!!.testAnalysisOverviewBinding.yourTimeProgress.labelSpace = 0f
        }

        // The average and top scorer bars divide value by total, so a score of 45 out of 100 gives
        // 45.
        binding!!.testAnalysisOverviewBinding.averageScoreProgress.progress = (testAnalysisModel.compare.average.score.toFloat() / testAnalysisModel.compare.average.totalScore.toFloat() * 100f)
        binding!!.testAnalysisOverviewBinding.averageScoreProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.averageScoreProgress.labelSpace = 0f

        // Accuracy strings lose their % sign before parsing, so "62.5%" becomes 62.5.
        binding!!.testAnalysisOverviewBinding.averageAccuracyProgress.progress = testAnalysisModel.compare.average.accuracy.replace("%", "").toFloat()
        binding!!.testAnalysisOverviewBinding.averageAccuracyProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.averageAccuracyProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.averageCorrectProgress.progress = (testAnalysisModel.compare.average.correct.toFloat() / testAnalysisModel.compare.average.totalCorrect.toFloat() * 100)
        binding!!.testAnalysisOverviewBinding.averageCorrectProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.averageCorrectProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.averageWrongProgress.progress = (testAnalysisModel.compare.average.wrong.toFloat() / testAnalysisModel.compare.average.totalWrong.toFloat() * 100)
        binding!!.testAnalysisOverviewBinding.averageWrongProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.averageWrongProgress.labelSpace = 0f

        // Time bars convert both HH:mm:ss strings to seconds, so "00:30:00" out of "01:00:00"
        // gives 50.
        binding!!.testAnalysisOverviewBinding.averageTimeProgress.progress = ((getsec(testAnalysisModel.compare.average.timeTaken).toString().toFloat() / getsec(testAnalysisModel.compare.average.totalTime)) * 100)
        binding!!.testAnalysisOverviewBinding.averageTimeProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.averageTimeProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.topperScoreProgress.progress = (testAnalysisModel.compare.topper.score.toFloat() / testAnalysisModel.compare.topper.totalScore.toFloat() * 100)
        binding!!.testAnalysisOverviewBinding.topperScoreProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.topperScoreProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.topperAccuracyProgress.progress = testAnalysisModel.compare.topper.accuracy.replace("%", "").toFloat()
        binding!!.testAnalysisOverviewBinding.topperAccuracyProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.topperAccuracyProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.topperCorrectProgress.progress = (testAnalysisModel.compare.topper.correct.toFloat() / testAnalysisModel.compare.topper.totalCorrect.toFloat() * 100)
        binding!!.testAnalysisOverviewBinding.topperCorrectProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.topperCorrectProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.topperWrongProgress.progress = (testAnalysisModel.compare.topper.wrong.toFloat() / testAnalysisModel.compare.topper.totalWrong.toFloat() * 100)
        binding!!.testAnalysisOverviewBinding.topperWrongProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.topperWrongProgress.labelSpace = 0f

        binding!!.testAnalysisOverviewBinding.topperTimeProgress.progress = ((getsec(testAnalysisModel.compare.topper.timeTaken).toString().toFloat() / getsec(testAnalysisModel.compare.topper.totalTime)) * 100)
        binding!!.testAnalysisOverviewBinding.topperTimeProgress.max = 100f
        binding!!.testAnalysisOverviewBinding.topperTimeProgress.labelSpace = 0f
    }

    /**
     * Shows rank over total when showTotalStudents is empty or "1", and the rank alone for any
     * other value. For example, rank 12 of 340 reads "12 / 340". The percentile is copied as
     * given.
     */
    override fun setRank(rankModel: RankModel) {
        if (!AppUtils.isEmpty(testViewModel!!.selectedTestTitle.showTotalStudents)) {
            if ("1" == testViewModel!!.selectedTestTitle.showTotalStudents) {
                binding!!.rankText.text = "${rankModel.rank} / ${rankModel.total}"
            } else {
                binding!!.rankText.text = rankModel.rank.toString()
            }
        } else {
            binding!!.rankText.text = "${rankModel.rank} / ${rankModel.total}"
        }

        binding!!.percentileText.text = rankModel.percentile
    }

    /**
     * Creates and fills a new fragment instead of configuring this one. Only the entity goes into
     * the arguments bundle; the lists, counts, paper ID and flags are written straight into fields
     * of the new instance.
     */
    fun newInstance(
        entity: OverviewEntity?,
        correctAttempts: List<NewTestQuestionCombinedModel>,
        correctSecondaryAttempts: List<NewTestQuestionCombinedModel>,
        incorrectAttempts: List<NewTestQuestionCombinedModel>,
        incorrectSecondaryAttempts: List<NewTestQuestionCombinedModel>,
        unattemptedAttempts: List<NewTestQuestionCombinedModel>,
        unattemptedSecondaryAttempts: List<NewTestQuestionCombinedModel>,
        correctSolutions: List<TestQuestionSolutionModel>,
        correctSecondarySolutions: List<TestQuestionSolutionModel>,
        question: Int,
        totalTranslatedQuestions: Int,
        testPaperID: String,
        showSolution: Boolean,
        combinedAttempts: List<NewTestQuestionCombinedModel>,
        combinedAttemptsSecondary: List<NewTestQuestionCombinedModel>,
    ): TestOverViewUpdatedUIFragment {
        val args = Bundle()
        // onViewCreated reads the entity back from this key, so this key and the one it reads must
        // match.
        args.putSerializable("entity", entity)
        val fragment = TestOverViewUpdatedUIFragment()
        fragment.arguments = args
        fragment.correctAttempts = correctAttempts
        fragment.correctSecondaryAttempts = correctSecondaryAttempts
        fragment.incorrectAttempts = incorrectAttempts
        fragment.incorrectSecondaryAttempts = incorrectSecondaryAttempts
        fragment.unattemptedAttempts = unattemptedAttempts
        fragment.unattemptedSecondaryAttempts = unattemptedSecondaryAttempts
        // The solution lists must be ArrayList instances, or these casts throw ClassCastException.
        fragment.correctSolutions = correctSolutions as ArrayList<TestQuestionSolutionModel>
        fragment.correctSecondarySolutions = correctSecondarySolutions as ArrayList<TestQuestionSolutionModel>
        fragment.question = question
        fragment.totalTranslatedQuestions = totalTranslatedQuestions
        fragment.testPaperId = testPaperID
        fragment.showSolution = showSolution
        fragment.combinedAttempts = combinedAttempts
        fragment.combinedSecondaryAttempts = combinedAttemptsSecondary
        return fragment
    }

    /**
     * getHalfPieColors differs only in the unattempted colour: light grey in light mode and dark
     * grey in dark mode.
     */
    companion object {
        // Colours of the correct, incorrect and unattempted slices
        fun getHalfPieColors(lightMode: Boolean): IntArray =
            if (lightMode) intArrayOf(Color.GREEN, Color.RED, Color.LTGRAY)
            else intArrayOf(Color.GREEN, Color.RED, Color.DKGRAY)
    }
}
