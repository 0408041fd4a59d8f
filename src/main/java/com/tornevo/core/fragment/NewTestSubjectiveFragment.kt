/*
 * Shows one test series' subjective tests as a paged list under a header with the price, plus
 * search, share and a buy flow, and sends taps on rows to the screens that attempt, review or open
 * them. Data comes back through the view-model callbacks: setView(TestSeriesModel) fills the
 * header and stores the series, and setTestTitle passes the subjective list to updateRecycler,
 * which shows the first 15 rows. Scrolling to the bottom adds 15 more rows after one second, with
 * isLoading blocking overlapping loads. recyclerList holds the full list and the adapter holds the
 * rows shown so far. newInstance must set isPurchased, subjectId and showBuy before the view is
 * created, because onViewCreated reads them.
 */
package com.tornevo.core.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.NewTestSubjectiveActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestResultActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.adapter.TestSubjectiveAdapter
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveAttemptModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.TestUiTypes
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.tornevo.core.viewmodel.TestSubjectiveViewModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.LoginManager
import com.tornevo.core.youtube.AnalyticsTracker
import config.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import app.binding.FragmentNewTestSubjectiveBinding
import app.binding.PaymentDialogBinding
import binding.MaxAttemptDialogBinding
import app.callback.TestTitleView
import app.callback.TestTitleDataView
import app.callback.CouponView
import app.callback.SubjectiveTestView
import app.callback.BillingView
import app.handlers.AppSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.network.ApiClient
import app.network.RetrofitClient
import java.util.ArrayList

/**
 * Acts as the callback for the test-series, coupon, billing and subjective-test flows, so each
 * view model and helper it creates is handed this fragment and reports back through the overrides
 * below.
 */
class NewTestSubjectiveFragment : CustomFragment(), TestTitleDataView, CouponView, BillingView, SubjectiveTestView {

    /**
     * Set in onViewCreated by casting the host activity, so the host must implement TestTitleView.
     */
    private var testSeriesListener: TestTitleView? = null
    /**
     * Always this fragment; onAttemptDialogButton passes it to getTestAttempt as the receiver of
     * the result.
     */
    private lateinit var testTitleFragmentListener: TestTitleDataView

    /**
     * Full result list, set only in updateRecycler; the adapter shows a prefix of it, and paging
     * compares the two sizes.
     */
    private lateinit var recyclerList: List<TestSubjectiveModel>

    private lateinit var recyclerAdapter: TestSubjectiveAdapter

    private lateinit var testSeriesModel: TestSeriesModel

    /**
     * Sent to the adapter as the purchase status unless stack purchase is on, in which case a
     * stored preference is used instead.
     */
    private var isPurchased: String? = null

    /**
     * Parsed with toInt when loading data, so it must be null or numeric; null maps to subject -1.
     */
    private var subjectId: String? = null
    /**
     * Gates the buy bar in setTestTitle; when false the bar stays hidden whatever the price.
     */
    private var showBuy = false

    private var testTitleFragment: NewTestSubjectiveFragment? = null

    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var playBillingHelper: PlayBillingHelper

    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testSubjectiveViewModel: TestSubjectiveViewModel

    private val configHelper = AppConfig
    private val enableSubjectiveNewUI = AppConfig.isSubjectiveNewUiEnabled()

    private val buyNowText = configHelper.getBuyNowText()

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * True from the moment a loading row is added until appendNextPage removes it; checkScrollEnd
     * won't start another page meanwhile.
     */
    private var isLoading = false

    lateinit var binding: FragmentNewTestSubjectiveBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is stored before the root is returned, so every later lifecycle method can
        // use it.
        return FragmentNewTestSubjectiveBinding.inflate(inflater, null, false).also { this.binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the host activity is missing or does not implement TestTitleView.
        testSeriesListener = (activity as TestTitleView?)!!
        testTitleFragmentListener = this
        testTitleFragment = this
        // The billing helper needs the host to be a CustomAppCompatActivity, or the cast throws.
        playBillingHelper = PlayBillingHelper((requireActivity() as CustomAppCompatActivity), this)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        testSubjectiveViewModel = ViewModelProvider(this).get(TestSubjectiveViewModel::class.java)

        // initAdapter and setTestTitle below read testSeriesModel, so this call must already have
        // delivered the series through setView; otherwise the lateinit read throws.
        testSeriesViewModel.getSelectedTestSeries(this)
        binding.swipeRefreshLayout.setOnRefreshListener { this.onRefreshTestSeries() }

        initAdapter()

        // Shows whatever subjective list the view model already holds, passing empty lists for the
        // title and PDF arguments this screen does not use.
        setTestTitle(ArrayList(), ArrayList(), testSeriesViewModel.testSubjective)

        binding.buyNowLabel.text = buyNowText
        binding.buyNowLayout.isEnabled = true
        binding.buyNowLayout.setOnClickListener { onBuyNowClick() }
        binding.shareButton.setOnClickListener { this.shareTestSeries() }

        // Fires on every scroll change; checkScrollEnd decides whether the bottom was reached.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener { checkScrollEnd() }
        binding.searchLayout.visibility = if (AppConfig.isSearchEnabled()) View.VISIBLE else View.GONE

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the search box reloads the unfiltered list
                if (s.isNullOrEmpty()) {
                    loadDataFromApi("")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Returns true only for the search action so the keyboard consumes it; other actions keep
        // their default handling.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.searchText.text.toString()
                if (AppUtils.isEmpty(query)) {
                    Toast.makeText(requireContext(), "Please enter search text", Toast.LENGTH_SHORT).show()
                } else {
                    loadDataFromApi(query)
                }
                true
            } else {
                false
            }
        }

        // Runs the same empty-text check as the keyboard search action, so both entry points
        // behave the same.
        binding.searchButton.setOnClickListener {
            val query = binding.searchText.text.toString()
            if (AppUtils.isEmpty(query)) {
                Toast.makeText(requireContext(), "Please enter search text", Toast.LENGTH_SHORT).show()
            } else {
                loadDataFromApi(query)
            }
        }
    }

    // Loads the next page once the scroll view reaches its bottom
    private fun checkScrollEnd() {
        // Compares the last child's bottom edge with the visible bottom; for example, a bottom of
        // 2400, a height of 800 and scrollY 1600 give diff 0, which triggers addData. Any other
        // value, including an overscroll that goes negative, does nothing.
        val view = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
        val diff = view.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
        if (diff == 0 && !isLoading) {
            addData()
        }
    }

    /**
     * Runs on the background thread started in initAdapter, so the settings load stays off the
     * main thread.
     */
    private fun loadAdapterSettings() {
        recyclerAdapter.appSettings = AppSettings.load()
    }

    private fun onRefreshTestSeries() {
        // Pulls the list again with an empty query, so a pull-to-refresh also drops any active
        // search; subjectId "12" becomes 12, and null becomes -1.
        val subject = subjectId?.toInt() ?: -1
        testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, subject, "")
    }

    private fun addData() {
        try {
            // Equal sizes mean every row is already shown, so nothing happens; with 40 items and
            // 15 shown, a page is queued.
            if (recyclerAdapter.items.size != recyclerList.size) {
                // A null item shows the loading row until the next page is appended
                recyclerAdapter.items.add(null)
                recyclerAdapter.notifyItemInserted(recyclerAdapter.items.size - 1)
                isLoading = true
                // The page is appended one second later on the main thread; isLoading stays true
                // until then, so further scrolls are ignored.
                Handler(Looper.getMainLooper()).postDelayed({ appendNextPage() }, 1000)
            }
        } catch (e: Exception) {
        }
    }

    private fun appendNextPage() {
        // Removes the null loading row first; after the removal the size equals the old last
        // index, which is the position reported as removed (16 rows become 15, and position 15 is
        // reported).
        recyclerAdapter.items.removeAt(recyclerAdapter.items.size - 1)
        recyclerAdapter.notifyItemRemoved(recyclerAdapter.items.size)
        isLoading = false
        // A page is 15 rows: with 15 shown and 40 in total, toIndex 30 copies rows 15 to 29. Next
        // time toIndex 45 passes the end, so the else branch copies rows 30 to 39.
        val toIndex = recyclerAdapter.items.size + 15
        if (recyclerList.size > toIndex) {
            recyclerAdapter.addItems(getFilteredList(
                    recyclerList.subList(recyclerAdapter.items.size, toIndex)
            ))
        } else {
            recyclerAdapter.addItems(getFilteredList(
                    recyclerList.subList(recyclerAdapter.items.size, recyclerList.size)
            ))
        }
    }

    private fun initAdapter() {
        val model = testSeriesModel
        // With stack purchase on, the status comes from the STACK_PURCHASE_STATUS preference,
        // which defaults to "0"; otherwise the value given to newInstance is used.
        val status = if (AppUtils.isStackPurchase()) sharedPreferences.getString("STACK_PURCHASE_STATUS", "0") else isPurchased
        recyclerAdapter = TestSubjectiveAdapter(activity, this, model, status)
        recyclerAdapter.setSubjective(true)
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        val layoutManager = LinearLayoutManager(context, 1, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = recyclerAdapter
        Thread { this.loadAdapterSettings() }.start()
    }

    /**
     * Results come back through setTestTitle; an empty query loads the unfiltered list.
     */
    fun loadDataFromApi(query: String) {
        val subject = subjectId?.toInt() ?: -1
        testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, subject, query)
    }

    /**
     * Copies every item in order into a new ArrayList and drops none, so the result is a separate
     * list from the argument.
     */
    private fun getFilteredList(list: List<TestSubjectiveModel>): List<TestSubjectiveModel> {
        val newList: MutableList<TestSubjectiveModel> = ArrayList()
        for (model in list) {
            newList.add(model)
        }
        return newList
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecycler(recyclerList0: List<TestSubjectiveModel>) {
        // The full list is replaced and the shown rows are cleared, so a refresh or search always
        // restarts paging at the first page.
        recyclerList = recyclerList0
        recyclerAdapter.items.clear()
        // Only lists longer than 15 are paged. A shorter list is assigned whole, so the adapter
        // and recyclerList then hold one list of equal size, and addData never adds a loading row
        // to it.
        if (recyclerList.size > 15) {
            recyclerAdapter.addItems(recyclerList.subList(0, 15))
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stores the series that initAdapter, the buy flow and insertLead read later, and fills the
     * header from it.
     */
    override fun setView(testSeriesModel: TestSeriesModel) {
        this.testSeriesModel = testSeriesModel
        binding.titleText.setText(testSeriesModel.getTitle())
        binding.offerPriceText.text = String.format("%s %s", requireActivity().resources.getString(R.string.indian_rupee), testSeriesModel.getOfferPrice())
        // Both prices are parsed as doubles, so they must be numeric. The struck-through list
        // price appears only when it is higher, for example 999 against an offer of 499; equal
        // prices hide it.
        if (testSeriesModel.getPrice().toDouble() > testSeriesModel.getOfferPrice().toDouble()) {
            binding.priceText.visibility = View.VISIBLE
            val STRIKE_THROUGH_SPAN1 = StrikethroughSpan()
            binding.priceText.setText(String.format("%s %s", requireActivity().resources.getString(R.string.indian_rupee), testSeriesModel.getPrice()), TextView.BufferType.SPANNABLE)
            val spannable1 = binding.priceText.text as Spannable
            // The span covers the whole text, the currency prefix included.
            spannable1.setSpan(STRIKE_THROUGH_SPAN1, 0, binding.priceText.text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            binding.priceText.visibility = View.GONE
        }
        binding.feature1.text = testSeriesModel.getFeature1()
        binding.feature2.text = testSeriesModel.getFeature2()
        binding.feature3.text = testSeriesModel.getFeature3()
        // Both disk and memory caching are off, so the logo is fetched again on every call.
        Glide.with(this).load(testSeriesModel.getLogo()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.logoImage)
    }

    /**
     * True only when a result is loaded and its resultStatus is exactly "1"; a missing result
     * counts as not generated.
     */
    fun showResult(): Boolean {
        if (testSubjectiveViewModel.testSubjectiveResult != null) {
            return "1" == testSubjectiveViewModel.testSubjectiveResult.resultStatus
        }
        return false
    }

    /**
     * Sets the fields directly on a new instance rather than through arguments, so it must be
     * called before that fragment is added.
     */
    fun newInstance(isPurchased: String?, subjectId: String?, showBuy: Boolean): NewTestSubjectiveFragment {
        val fragment = NewTestSubjectiveFragment()
        fragment.isPurchased = isPurchased
        fragment.subjectId = subjectId
        fragment.showBuy = showBuy
        return fragment
    }

    /**
     * Sends a lead only when isPaid is "0"; the series id must be numeric for toInt. The call runs
     * asynchronously through enqueue.
     */
    fun insertLead(pageType: String?) {
        if ("0" == testSeriesModel.isPaid()) {
            ApiClient.getInstance(context).getApi().insertLeadsData(
                    loginManager.getUserId(),
                    testSeriesModel.getId().toInt(),
                    PurchaseType.TestSeries.key,
                    pageType
            ).enqueue(RetrofitClient(27))
        }

    }

    fun reattemptTest(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.reattemptTest(testTitleModel, this)
    }

    override fun setView(model: QuizTestSeriesDataModel?) {}

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.setTestMode(testMode)
    }

    /**
     * Also runs once from onViewCreated with the cached list. An empty list shows the no-data
     * layout and stops only when isPaid is not "0"; with "0", the empty list and the buy bar still
     * show.
     */
    override fun setTestTitle(testTitleModel: List<Any?>, testPdfModelList: List<Any?>, testSubjectiveModelList: List<Any?>) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (AppUtils.isListEmpty(testSubjectiveModelList)) {
            if (testSeriesModel.isPaid() != "0") {
                binding.recyclerView.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
                return
            }
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.noConnectionLayout.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
        // The buy bar shows only when showBuy is set, stack purchase is off, isPaid is "0" and the
        // offer price is above zero. parseInt needs a whole-number string, so "0" hides the bar
        // and "499.50" throws.
        if (showBuy) {
            if (AppUtils.isStackPurchase()) {
                binding.buyLayout.visibility = View.GONE
            } else {
                binding.buyLayout.visibility = if ("0" == testSeriesModel.isPaid()) View.VISIBLE else View.GONE
                if (Integer.parseInt(testSeriesModel.getOfferPrice()) <= 0) {
                    binding.buyLayout.visibility = View.GONE
                }
            }
        } else {
            binding.buyLayout.visibility = View.GONE
        }
        // Unchecked cast: every element must be a TestSubjectiveModel, or a later read throws
        // ClassCastException.
        updateRecycler(getFilteredList(testSubjectiveModelList as List<TestSubjectiveModel>))
    }

    override fun setTestTitleForLive(testSeriesLectureModels: List<*>?) {}

    override fun loadingData(b: Boolean) {}

    /**
     * Stops the refresh spinner and hides the list, the no-data layout and the buy bar, so only
     * the no-connection layout is visible.
     */
    override fun setLayoutForNoConnection() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.noConnectionLayout.visibility = View.VISIBLE
        binding.noDataLayout.visibility = View.GONE;
        binding.buyLayout.setVisibility(View.GONE)
    }

    /**
     * The selected title is stored in the view model before launching, so the test, section and
     * result screens can read it from there.
     */
    override fun selectTestTitle(testTitleModel: TestTitleModel) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        dismissPleaseWaitDialog()
        val uiType = testTitleModel.getUiType()
        // UI types that are not handled natively are opened in the web view
        val openInWebView = !AppUtils.isEmpty(uiType) && TestUiTypes.values().none { it.value.equals(uiType, ignoreCase = true) }
        val intent: Intent
        if (openInWebView) {
            intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", generateUrl(testTitleModel))
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
        } else {
            // With the section selector on, a fresh attempt (mode 1) opens the section screen and
            // returns early; modes 2 and 3 skip the selector.
            if ("1" == testTitleModel.getShowSectionSelector()) {
                if (testSeriesViewModel.testMode == 1) {
                    context!!.startActivity(Intent(context, TestSectionActivity::class.java))
                    return
                }
            }
            // Mode 3, set for a completed paper, opens the result screen; modes 1 and 2 open the
            // test screen.
            intent =
                    if (testSeriesViewModel.testMode == 3) {
                        Intent(context, TestResultActivity::class.java)
                    } else {
                        Intent(context, TestActivity::class.java)
                    }
        }
        context!!.startActivity(intent)
    }

    /**
     * Builds the web-view address from the series id, test id, uiType, user id and token, with the
     * values inserted as they are.
     */
    private fun generateUrl(testTitleModel: TestTitleModel) = "${AppUtils.getTestAttemptBaseUrl()}test-attempt?testSeriesId=${testSeriesModel.getId()}&testId=${testTitleModel.getId()}&uiType=${testTitleModel.getUiType()}&userId=${LoginManager.getInstance().getUserId()}&token=${LoginManager.getInstance().getToken()}&baseUrl=https://learning-api.example/"

    /**
     * A title-less dialog with a transparent window; its button goes to onAttemptDialogButton.
     */
    private fun showMaxTestAttemptDialog(testTitleModel: TestTitleModel?) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding1 = MaxAttemptDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding1.root)
        binding1.okButton.setOnClickListener { v -> onAttemptDialogButton(testTitleModel, this, dialog, v) }
        dialog.show()
    }

    /**
     * Called from onPause, onStop and onDestroy, so the bottom sheet and the wait dialog never
     * outlive the visible screen.
     */
    fun hideDialog() {
        if ((bottomSheetDialog != null) && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
        dismissPleaseWaitDialog()
    }

    /**
     * The view model reports back through testAttemptCountSuccess or testAttemptCountFailure.
     */
    override fun getTestAttemptsCount(testTitleModel: TestTitleModel, forReAttempt: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, forReAttempt)
    }

    /**
     * A re-attempt goes to the view model. Otherwise, nothing happens when offline, and the mode
     * is chosen from the stored paper: a completed paper gives 3, an unfinished one 2, none 1,
     * before selectTestTitle launches the screen.
     */
    override fun testAttemptCountSuccess(testTitleModel: TestTitleModel, forReAttempt: Boolean) {
        if (forReAttempt) {
            showPleaseWaitDialog(); reattemptTest(testTitleModel)
        } else if (AppUtils.isOnline(context)) {
            showPleaseWaitDialog()
            if (this.isTestPaperPresent(testTitleModel) && this.getTestPaperPresent(testTitleModel).isCompleted) {
                setTestMode(3)
            } else if (this.isTestPaperPresent(testTitleModel)) {
                setTestMode(2)
            } else {
                setTestMode(1)
            }
            dismissPleaseWaitDialog()
            selectTestTitle(testTitleModel)
        }
    }

    /**
     * Failure here means the attempt limit was hit, so the user is shown the max-attempt dialog.
     */
    override fun testAttemptCountFailure(testTitleModel: TestTitleModel) {
        showMaxTestAttemptDialog(testTitleModel)
    }

    /**
     * paymentsBinding is lateinit and set only in showBottomPaymentDialog, so a coupon reply is
     * expected only after the payment dialog has been shown.
     */
    override fun showCouponMessage(couponModel: DiscountModel?, requestModel: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, couponModel, requestModel)
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    override fun setTabPosition(pos: Int) {}

    override fun refresh() {}

    override fun onDestroy() {
        super.onDestroy()
        hideDialog()
    }

    override fun onPause() {
        super.onPause()
        hideDialog()
    }

    override fun onResume() {
        super.onResume()
        // Clears any discount left in the view model, so a coupon from an earlier payment dialog
        // is not applied again on return.
        paymentViewModel.resetDiscountModel()
    }

    override fun onStop() {
        super.onStop()
        hideDialog()
    }

    override fun playBillingPaymentStatus(isSuccess: Boolean, message: String) {}

    override fun playBillingMessage(message: String) {}

    /**
     * Delegates to the view model's stored attempts; the result decides between modes 2 and 3 in
     * testAttemptCountSuccess.
     */
    override fun isTestPaperPresent(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun getTestPaperPresent(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Opens the marks view only when showResult is true; the subjective item is marked completed
     * in the view model before launching.
     */
    override fun setView(model: TestSubjectiveModel?) {
        if (showResult()) {
            testSeriesViewModel.setSubjectiveToCompleted(model)
            val intent = Intent(activity, NewTestSubjectiveActivity::class.java)
            intent.putExtra("key", "marks")
            intent.putExtra("resultGenerated", true)
            intent.putExtra("model", model)
            startActivity(intent)
        } else {
            Toast.makeText(activity, "Result not generated yet!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun moveToTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {
        testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    /**
     * The key picks the action: upload, marks (fetched first through the view model), answer key
     * or, for any other key, the question PDF. A null key becomes the string "null" and falls into
     * that last branch.
     */
    override fun moveToTestSubjectiveNewUi(testSubjectiveModel: TestSubjectiveModel, key: String?) {
        testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        if (key.toString() == "upload") {
            val intent = Intent(activity, NewTestSubjectiveActivity::class.java)
            intent.putExtra("key", "upload")
            intent.putExtra("resultGenerated", showResult())
            intent.putExtra("model", testSubjectiveModel)
            startActivity(intent)
        } else if (key.toString() == "marks") {
            testSubjectiveViewModel.getTestSubjectiveAttempt(this)
        } else if (key == "answer_key") {
            AppUtils.openSolutionPdf(context, testSubjectiveModel.getSolutionsPdf(), testSubjectiveModel.getSolutionsPdf2(), testSubjectiveModel.getTitle(), testSubjectiveModel.getSaveFlag())
        } else {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra("url", testSubjectiveModel.getPdfUrl())
            intent.putExtra("title", testSubjectiveModel.getTitle())
            intent.putExtra("save_flag", testSubjectiveModel.getSaveFlag())
            startActivity(intent)
        }
    }

    override fun getTestSubjectivePresent(testSubjectiveModel: TestSubjectiveModel?): TestSubjectiveAttemptModel {
        return testSeriesViewModel.getTestSubjectiveAttemptPresent(testSubjectiveModel)
    }

    override fun isTestSubjectivePresent(testSubjectiveModel: TestSubjectiveModel?): Boolean {
        return testSeriesViewModel.isTestSubjectivePresent(testSubjectiveModel)
    }

    /**
     * Builds the payment model from the series, with the price plan id taken from preferences
     * (default empty). The binding is kept in paymentsBinding so showCouponMessage can update this
     * same dialog later.
     */
    fun showBottomPaymentDialog() {
        val paymentModel = DialogPaymentModel(
                testSeriesModel.getId(),
                PurchaseType.TestSeries,
                testSeriesModel.getTitle(),
                testSeriesModel.getLogo(),
                testSeriesModel.getOfferPrice(),
                testSeriesModel.getPriceWithoutGst(),
                testSeriesModel.getPrice(),
                testSeriesModel.getPriceKicker(),
                0,
                0,
                "",
                null,
                "",
                null,
                false,
                null,
                null,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                "",
                0,
                testSeriesModel.getTestPassCompulsory(),
                testSeriesModel.getDisableDiscountCode(),
                "",
                "",
                "",
                "",
                ""
        )
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        PaymentDialogHelper(
                context, playBillingHelper
        ).showPaymentDialog(paymentsBinding, paymentModel, customPaymentViewModel, this, this, null)
    }

    /**
     * Purchase-disabled builds stop with a toast. The analytics event is logged only when all
     * three string resources are non-empty. An offline test series ("1") opens the offline form
     * instead of payment.
     */
    private fun onBuyNowClick() {
        if (configHelper.isPurchaseDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
            return
        }
        val firebaseAnalytics: AnalyticsTracker? = if (!AppUtils.isEmpty(AppUtils.getStringResource(R.string.test_series_webview)) && !AppUtils.isEmpty(AppUtils.getStringResource(R.string.batch_id_for_webview)) && !AppUtils.isEmpty(AppUtils.getStringResource(R.string.mastercard_coupons))) AnalyticsTracker.getInstance(Appx.context) else
            null
        val params = Bundle()
        params.putString("id", testSeriesModel.getId())
        params.putString("type", "Test-Series")
        params.putString("title", testSeriesModel.getTitle())
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(params, "BUY_NOW_CLICKED_TEST_SERIES")
        }

        if (!AppUtils.isEmpty(testSeriesModel.getOfflineTest()) && testSeriesModel.getOfflineTest() == "1") {
            testSeriesViewModel.setOfflineTestSeries(testSeriesModel)
            val intent = Intent(requireActivity(), OfflineTestFormActivity::class.java)
            startActivity(intent)
            return
        }
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.GONE
        showBottomPaymentDialog()
    }

    private fun shareTestSeries() {
        val title = testSeriesModel.getTitle()
        val promotext = resources.getString(R.string.promo_text_3)
        // The match is case-sensitive, so only titles containing upper-case PREVIOUS get the other
        // download string.
        val downloadUrlString = if (title.contains("PREVIOUS", false)) {
            resources.getString(R.string.prev_series_download_url, "Example Learning")
        } else {
            resources.getString(R.string.download_url, "Example Learning")
        }
        val developedBy = requireActivity().resources.getString(R.string.developed_by)
        val text = "$promotext \"$title\" $downloadUrlString" + "\n" + developedBy
        AppUtils.shareText(activity, text)
    }

    /**
     * Throws if testTitleModel is null. When getShowResult is "1", the earlier attempt is fetched;
     * otherwise only the limit message is shown. The dialog is dismissed either way.
     */
    private fun onAttemptDialogButton(testTitleModel: TestTitleModel?, fragment: NewTestSubjectiveFragment, dialog: Dialog, v: View) {
        if ("1" == testTitleModel!!.getShowResult()) {
            fragment.testSeriesViewModel.getTestAttempt(fragment.testTitleFragmentListener, testTitleModel)
        } else {
            Toast.makeText(fragment.context, fragment.requireActivity().resources.getString(R.string.max_test_attempt_reached_message), Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }
}
