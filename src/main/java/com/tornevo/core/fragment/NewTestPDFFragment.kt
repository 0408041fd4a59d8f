/*
 * Shows the PDF tests of one test series as a paged list, with a price header, search, sharing,
 * purchase and the OMR test flow. In onViewCreated, getSelectedTestSeries is expected to call back
 * setView, which stores testSeriesModel; initAdapter, setTestTitle, the click handlers and
 * onResume all read that model afterwards. Lists fetched through
 * TestSeriesViewModel.fetchTestTitle come back through setTestTitle, which calls updateRecycler;
 * addData then grows the shown window as the user scrolls. Tapping a test goes through
 * checkAttempts and reattemptStatus to startOmrTest, moveToTest or showOmrResult. These set a
 * TestOmrTestStatus and a selected model in TestOmrViewModel before starting an activity.
 */
package com.tornevo.core.fragment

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
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.TestOmrInstructionsActivity
import com.tornevo.core.activity.TestOmrMainActivity
import com.tornevo.core.activity.TestOmrResultActivity
import com.tornevo.core.adapter.TestPdfListener
import com.tornevo.core.adapter.TestPdfAdapter
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestOmrModel
import com.tornevo.core.model.TestOmrTestStatus
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveAttemptModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.UserRankItem
import com.tornevo.core.viewmodel.TestOmrViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.LoginManager
import com.tornevo.core.youtube.AnalyticsTracker as AnalyticsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.FragmentTestPdfBinding
import app.binding.PaymentDialogBinding
import binding.MaxAttemptDialogBinding
import app.support.adapter.SettingsCallback
import app.handlers.AppSettings
import app.network.ApiClient
import app.callback.TestTitleView
import app.callback.CouponView
import app.callback.BillingView
import app.callback.TestOmrView
import app.callback.TestTitleDataView
import helper.PlayBillingHelper
import config.AppConfig
import helper.PaymentDialogHelper

/**
 * Acts as the callback target for both view models, the payment dialog helper, the billing helper
 * and the adapter, which is why it implements several listener interfaces. Callbacks it does not
 * use are left as empty bodies.
 */
class NewTestPDFFragment : CustomFragment(), TestTitleDataView, CouponView, TestPdfListener, TestOmrView, BillingView {
    lateinit var binding: FragmentTestPdfBinding
    private var subjectId: String? = null
    /**
     * Purchase status handed to the adapter, except under stack purchase, where a stored
     * preference is used instead.
     */
    private var isPurchased: String? = null
    /**
     * When false, setTestTitle always hides the buy layout.
     */
    private var showBuy = false
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testOmrViewModel: TestOmrViewModel
    private lateinit var playBillingHelper: PlayBillingHelper
    private lateinit var testSeriesModel: TestSeriesModel
    /**
     * True while the one-second loading footer is shown, so repeated scroll events cannot start a
     * second page load.
     */
    private var isLoading = false
    private lateinit var recyclerAdapter: TestPdfAdapter
    /**
     * The full list from the last update; the adapter holds only a window of it that starts at 15
     * items and grows by 15.
     */
    private lateinit var recyclerList: List<TestPdfModel>
    private var testSeriesListener: TestTitleView? = null
    private var testTitleFragment: NewTestPDFFragment? = null
    private val buyNowText = AppConfig.getBuyNowText()
    private lateinit var paymentsBinding: PaymentDialogBinding
    private val configHelper = AppConfig
    /**
     * Set by reattemptStatus and read later by startOmrTest to choose between the instruction
     * screen and fetching the saved OMR.
     */
    private var isReattempt = false
    /**
     * Builds a new fragment and writes the three values straight into its private fields rather
     * than into an arguments Bundle.
     */
    fun newInstance(isPurchased: String?, subjectId: String?, showBuy: Boolean): NewTestPDFFragment =
        NewTestPDFFragment().apply {
            this.isPurchased = isPurchased
            this.subjectId = subjectId
            this.showBuy = showBuy
        }
    /**
     * If no PDFs came back and isPaid is anything but "0", the paid placeholder is shown and the
     * method returns. Otherwise the list is shown. The buy layout appears only when showBuy is
     * set, stack purchase is off, isPaid is "0" and the offer price is above zero.
     */
    override fun setTestTitle(testPdfList: List<Any?>, testPdfModelList: List<Any?>, testSubjectiveModelList: List<Any?>) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (AppUtils.isListEmpty(testPdfModelList)) {
            if ("0" != testSeriesModel.isPaid()) {
                binding.recyclerView.visibility = View.GONE
                binding.paidView.visibility = View.VISIBLE
                return
            }
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.paidView.visibility = View.GONE
        binding.noDataView.visibility = View.GONE

        if (this.showBuy) {
            if (AppUtils.isStackPurchase()) binding.buyLayout.visibility =
                View.GONE
            else {
                if ("0" == testSeriesModel.isPaid()) binding.buyLayout.visibility =
                    View.VISIBLE
                else binding.buyLayout.visibility = View.GONE
                val offerPrice: String = testSeriesModel.offerPrice
                // offerPrice must be an integer string here, since toInt throws on text such as
                // "99.50". For example, "0" hides the buy layout even when isPaid is "0".
                if (offerPrice.toInt() <= 0) {
                    binding.buyLayout.visibility = View.GONE
                }
            }
        }else binding.buyLayout.visibility = View.GONE

        // The list is cast without a check, so callers must pass TestPdfModel items in
        // testPdfModelList.
        updateRecycler(getFilteredList(testPdfModelList as List<TestPdfModel>))
    }

    override fun setTestTitleForLive(list: List<*>?) {}

    override fun setUserRankDetails(userRankItem: UserRankItem) {}

    /**
     * Fills the header from the series model and keeps the model for every later call, so it has
     * to run before the list or the buy buttons are used.
     */
    override fun setView(testSeriesModel: TestSeriesModel) {
        this.testSeriesModel=testSeriesModel
        binding.titleView.text = testSeriesModel.title
        binding.offerPriceView.text = String.format(
            "%s %s",
            requireActivity().resources.getString(R.string.rs),
            testSeriesModel.offerPrice
        )
        val originalPrice: String = testSeriesModel.price
        val offerPrice: String = testSeriesModel.offerPrice
        // Both prices are parsed as Double. For example, a price of "500" and an offer price of
        // "399" show the struck-out original price, while equal prices hide it.
        if (originalPrice.toDouble() > offerPrice.toDouble()) {
            binding.originalPriceView.visibility = View.VISIBLE
            val span: StrikethroughSpan = StrikethroughSpan()
            // SPANNABLE buffer type is needed so that the text can be cast to Spannable below and
            // take a span.
            binding.originalPriceView.setText(String.format(
                "%s %s",
                requireActivity().getResources().getString(R.string.rs),
                testSeriesModel.getPrice()
            ), TextView.BufferType.SPANNABLE)
            (binding.originalPriceView.text as Spannable).setSpan(
                span,
                0,
                binding.originalPriceView.text.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else binding.originalPriceView.visibility = View.GONE

        binding.feature1View.text = testSeriesModel.feature1
        binding.feature2View.text = testSeriesModel.feature2
        binding.feature3View.text = testSeriesModel.feature3
        // Caching is turned off on disk and in memory, so the logo is loaded again on every call.
        Glide.with(this)
            .load(testSeriesModel.logo)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.logoView)
    }

    override fun setView(model: QuizTestSeriesDataModel?) {}

    override fun loadingData(flag: Boolean) {
        if (flag) showPleaseWaitDialog()
        else dismissPleaseWaitDialog()
    }

    override fun setTestMode(position: Int) {}
    override fun showDialog() {
        showPleaseWaitDialog()
    }

    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    /**
     * Uses paymentsBinding, which is lateinit and only set in showBottomPaymentDialog, so a coupon
     * result can only be shown after the payment sheet has been opened.
     */
    override fun showCouponMessage(discountModel: DiscountModel?, discountRequestModel: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, discountModel, discountRequestModel)
    }

    override fun selectTestTitle(testTitleModel: TestTitleModel) {}

    override fun testAttemptCountSuccess(testTitleModel: TestTitleModel, isReattempt: Boolean) {}

    override fun testAttemptCountFailure(testTitleModel: TestTitleModel) {}

    /**
     * Clears the refresh spinner and shows the no-data view in place of the list and the buy
     * layout.
     */
    override fun setLayoutForNoConnection() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.noDataView.visibility = View.VISIBLE
        binding.buyLayout.visibility = View.GONE
    }

    /**
     * A null subjectId is sent as -1, meaning no subject filter; a non-null subjectId must parse
     * as Int or toInt throws. An empty keyword fetches the list without a search term.
     */
    fun loadDataFromApi(keyword: String) {
        testSeriesViewModel.fetchTestTitle(
            this,
            testSeriesModel,
            true,
            if (subjectId == null) -1 else subjectId!!.toInt(),
            keyword
        )
    }

    fun insertLead(tag: String?) {
        // Leads are recorded only when isPaid is "0"; the result is handled by SettingsCallback
        // and not read here.
        if ((("0" == testSeriesModel.isPaid()))){
            ApiClient.getInstance(getContext()).api.insertLeadsData(
            loginManager.userId, testSeriesModel.id.toInt(), 3, tag
        ).enqueue(SettingsCallback(26))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestPdfBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The host activity must implement TestTitleView, or the cast throws. Both view models are
     * scoped to this fragment, so they are created once per fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testSeriesListener = (this.activity as TestTitleView?)!!
        this.testTitleFragment = this
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        testOmrViewModel = ViewModelProvider(this)[TestOmrViewModel::class.java]
        // Must run before initAdapter, which reads testSeriesModel.
        testSeriesViewModel.getSelectedTestSeries(this)
        binding.swipeRefreshLayout.setOnRefreshListener { testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, if (subjectId == null) -1 else subjectId!!.toInt(), "") }
        initAdapter()
        val list: ArrayList<TestTitleModel> = ArrayList()
        // Shows the PDF list the view model already holds right away, before onResume starts a
        // network refresh.
        setTestTitle(
            list,
            testSeriesViewModel.testPDF,
            ArrayList()
        )
        binding.buyNowButton.text = buyNowText
        binding.buyButton.isEnabled = true
        binding.buyButton.setOnClickListener { v: View? ->
            if (AppConfig.isOptionHidden()) {
                Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Analytics is only available when all three event keys are configured
            val analyticsHelper: AnalyticsHelper? = if (!AppUtils.isEmpty(
                    AppUtils.getString(
                        R.string.buy_now_clicked_test_series
                    )
                ) && !AppUtils.isEmpty(
                    AppUtils.getString(
                        R.string.test_series
                    )
                ) && !AppUtils.isEmpty(
                    AppUtils.getString(
                        R.string.buy_now_clicked
                    )
                )
            ) AnalyticsHelper.getInstance(
                Appx.context
            ) else null
            val bundle = Bundle()
            bundle.putString("id", testSeriesModel.getId())
            bundle.putString("type", "Test-Series")
            bundle.putString("title", testSeriesModel.getTitle())
            analyticsHelper?.logEvent(bundle, "BUY_NOW_CLICKED_TEST_SERIES")
            // Offline series ("1") go to the offline form with the model stored in the view model,
            // while all others open the payment bottom sheet.
            if (!AppUtils.isEmpty(testSeriesModel.offlineTest) && testSeriesModel.offlineTest == "1") {
                testSeriesViewModel.setOfflineTestSeries(testSeriesModel)
                startActivity(
                    Intent(
                        requireActivity(),
                        OfflineTestFormActivity::class.java
                    )
                )
            } else {
                binding.swipeRefreshLayout.visibility = View.VISIBLE
                binding.buyFrame.visibility = View.GONE
                showBottomPaymentDialog()
            }
        }
        binding.shareButton.setOnClickListener { v: View? ->
            val testPackage: String = testSeriesModel.getTitle()
            val onCouponLabel = resources.getString(R.string.coupon_code)
            val info: String
            // The match is case-sensitive, so only an upper-case "PREVIOUS" in the title selects
            // the standard share text.
            info = if (testPackage.contains("PREVIOUS", false)) resources.getString(
                R.string.share_text_standard,
                "Brightpath Classes"
            ) else resources.getString(R.string.share_text, "Brightpath Classes")
            val mSelectedApp = requireActivity().resources.getString(R.string.app_name)
            val shareMessage = "$onCouponLabel \"$testPackage\" $info\n$mSelectedApp"
            AppUtils.shareText(activity, shareMessage)
        }
        // Paging is driven by the outer scroll container, not by the RecyclerView itself.
        binding.scrollContainer.viewTreeObserver.addOnScrollChangedListener {
            val view = binding.scrollContainer.getChildAt(binding.scrollContainer.childCount - 1) as View
            // The gap between the last child's bottom and the visible bottom edge. For example,
            // bottom 2400, scrollY 1600 and height 800 give 0, which means the end is reached.
            val bottomDetector = view.bottom - (binding.scrollContainer.scrollY + binding.scrollContainer.height)
            if (bottomDetector == 0) {
                //initiate the loader here
                if (!isLoading) addData()
            }
        }
        binding.searchIcon.visibility = if (AppConfig.isSearchVisible()) View.VISIBLE else View.GONE
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the search box reloads the unfiltered list. Text that is typed but not
            // submitted does not trigger a fetch.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    loadDataFromApi("")
                }
            }
        })
        // Returns true only for the search action, so other IME actions keep their default
        // handling.
        binding.searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.searchEditText.text.toString()
                if (AppUtils.isEmpty(query)) {
                    Toast.makeText(requireContext(), "Please enter search text", Toast.LENGTH_SHORT).show()
                } else {
                    loadDataFromApi(query)
                }
                true
            } else false
        }
        binding.searchButton.setOnClickListener {
            val query = binding.searchEditText.text.toString()
            if (AppUtils.isEmpty(query)) {
                Toast.makeText(requireContext(), "Please enter search text", Toast.LENGTH_SHORT).show()
            } else {
                loadDataFromApi(query)
            }
        }

    }

    /**
     * Runs only while the adapter shows fewer items than recyclerList. It adds a null footer, then
     * after 1000 ms removes it and appends the next slice of up to 15. For example, with 40 items
     * and 15 shown, nextLimit is 30 and 30 items are shown. The next call gets nextLimit 45, which
     * is not below 40, so items 30 to 39 are added. Any exception is caught and ignored.
     */
    private fun addData() {
        try {
            val size = recyclerAdapter.items.size
            if (size != recyclerList.size) {
                // null item acts as the loading footer
                recyclerAdapter.items.add(null)
                recyclerAdapter.notifyItemInserted(recyclerAdapter.items.size - 1)
                isLoading=true
                Handler(Looper.getMainLooper()).postDelayed({
                    recyclerAdapter.let{ ad ->
                        with(ad) {
                            items.removeAt(items.size - 1)
                            // After removeAt, items.size equals the footer's old index, which is
                            // the position to report as removed.
                            notifyItemRemoved(items.size)
                        }
                    }
                    isLoading=false
                    // Computed after the footer is removed, so the size counts only real items.
                    val nextLimit = recyclerAdapter.items.size + 15
                    if (recyclerList.size > nextLimit) {
                        recyclerAdapter.items.addAll(getFilteredList(recyclerList.subList(recyclerAdapter.items.size, nextLimit)))
                        recyclerAdapter.notifyDataSetChanged()
                    } else {
                        val subjects = getFilteredList(recyclerList.subList(recyclerAdapter.items.size, recyclerList.size))
                        recyclerAdapter.items.addAll(subjects)
                        recyclerAdapter.notifyDataSetChanged()
                    }
                }, 1000)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun generateUrl(testModel: TestTitleModel): String = AppUtils.getAppBaseUrl() + "test-attempt?"+"testSeriesId=${testModel.testSeriesId}&testId=${testModel.id}&uiType=${testModel.uiType}&userId=${LoginManager.getInstance().userId}&token=${LoginManager.getInstance().token}&baseUrl=https://api.testportal.example/"
    override fun setTestStatus(status: TestOmrTestStatus) {
        testOmrViewModel.setTestStatus(status)
    }

    fun reattemptTest(tPdf: TestTitleModel?) {
        testSeriesViewModel.reattemptTest(tPdf, this)
    }

    /**
     * With maxAttemptReached, only the limit dialog is shown. For a reattempt, the OMR view model
     * handles it. Otherwise a completed saved OMR shows its result (ENDED), an incomplete one
     * resumes (RESUME), and no saved OMR starts fresh (START). The wait dialog is dismissed on
     * each of these three paths.
     */
    override fun reattemptStatus(testPdfModel: TestPdfModel, isReattempt: Boolean, maxAttemptReached: Boolean) {
        this.isReattempt = isReattempt
        if (maxAttemptReached) {
            showMaxTestAttemptDialog(testPdfModel)
        } else if (isReattempt) {
            testOmrViewModel.reattemptTestOmr(testPdfModel, this)
        } else {
            showPleaseWaitDialog()
            if (isTestOMRPresent(testPdfModel)) {
                val testOmrModel = getTestOmr(testPdfModel)!!
                if (testOmrModel.completed) {
                    testOmrViewModel.setTestStatus(TestOmrTestStatus.ENDED)
                    dismissPleaseWaitDialog()
                    showOmrResult(testPdfModel)
                    return
                }
            }
            // Reached only when no saved OMR exists or the saved one is not completed, because the
            // completed case returned above.
            if (isTestOMRPresent(testPdfModel)) {
                testOmrViewModel.setTestStatus(TestOmrTestStatus.RESUME)
                dismissPleaseWaitDialog()
                startOmrTest(testPdfModel)
            } else {
                testOmrViewModel.setTestStatus(TestOmrTestStatus.START)
                dismissPleaseWaitDialog()
                startOmrTest(testPdfModel)
            }
        }
    }

    /**
     * Confirming shows the result only when the test's showResult is "1"; otherwise a toast
     * explains that the result is not available. Both paths close the dialog.
     */
    fun showMaxTestAttemptDialog(testPdfModel: TestPdfModel) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val viewBinding = MaxAttemptDialogBinding.inflate(layoutInflater)
        dialog.setContentView(viewBinding.root)
        viewBinding.confirmButton.setOnClickListener {
            if ("1" == testPdfModel.showResult) {
                testOmrViewModel.setTestStatus(TestOmrTestStatus.ENDED)
                showOmrResult(testPdfModel)
            } else {
                Toast.makeText(context, resources.getString(R.string.opps_you_can_not_see_result), Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Copies every item, unchanged and in order, into a new ArrayList, so the adapter gets its own
     * list rather than the caller's.
     */
    private fun getFilteredList(listModelList: List<TestPdfModel>): List<TestPdfModel> {
        val list = ArrayList<TestPdfModel>()
        listModelList.forEach { item ->
            list.add(item)
        }
        return list
    }

    /**
     * Lists longer than 15 start with their first 15 items copied into the adapter, and addData
     * appends the rest. Shorter lists become the adapter's items directly. Then the sizes match
     * and addData never pages.
     */
    private fun updateRecycler(listModels: List<TestPdfModel>) {
        recyclerList = listModels
        recyclerAdapter.items.clear()
        if (recyclerList.size > 15) {
            val tmpRecyclerList = recyclerList.subList(0, 15)
            recyclerAdapter.items.addAll(tmpRecyclerList)
            recyclerAdapter.notifyDataSetChanged()
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {
        // Under stack purchase, the status comes from the STACK_PURCHASE_STATUS preference, with
        // "0" when it is missing; otherwise the isPurchased value given to newInstance is used.
        recyclerAdapter =
            TestPdfAdapter(
                activity,
                testSeriesModel,
                if (AppUtils.isStackPurchase()) sharedPreferences.getString(
                    "STACK_PURCHASE_STATUS",
                    "0"
                ) else isPurchased,
                this
            )
        recyclerAdapter.setHasFooter(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = recyclerAdapter
        // Settings are read on a background thread and assigned to the adapter when they arrive,
        // so early rows may be bound before appSettings is set.
        Thread { recyclerAdapter.appSettings = AppSettings.getSettings() }.start()
    }

    /**
     * Overridden without calling super, so nothing is written to outState here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Clears any applied discount and refetches the full, unfiltered list every time the fragment
     * resumes, including the first time.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.resetDiscountModel()
        testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, if (subjectId == null) -1 else subjectId!!.toInt(), "")
    }
    /**
     * onPause, onStop and onDestroy each close the payment sheet and the wait dialog, so neither
     * outlives the visible fragment.
     */
    override fun onPause() {
        super.onPause()
        hideDialog()
    }

    override fun onStop() {
        super.onStop()
        hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideDialog()
    }

    /**
     * Safe to call repeatedly: the sheet is dismissed only when it exists and is showing.
     */
    fun hideDialog() {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing) {
                bottomSheetDialog!!.dismiss()
            }
        }
        dismissPleaseWaitDialog()
    }

    /**
     * Builds the payment model by position from the series prices, plus the price plan id stored
     * under COURSE_SELECTED_PRICE_PLAN_ID (empty when missing). The inflated binding is kept for
     * showCouponMessage.
     */
    fun showBottomPaymentDialog() {
        val model = DialogPaymentModel(testSeriesModel.id,
                PurchaseType.TestSeries, testSeriesModel.title, testSeriesModel.logo,
                testSeriesModel.offerPrice, testSeriesModel.priceWithoutGst,
                testSeriesModel.price, testSeriesModel.priceKicker, 0,
                0, "", null,
                "", null, false,
                null, null, this.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                "", 0, testSeriesModel.testPassCompulsory,
                testSeriesModel.disableDiscountCode, "", "", "",
                "", "")
        paymentsBinding =
            PaymentDialogBinding.inflate(layoutInflater)
        PaymentDialogHelper(context, playBillingHelper).showPaymentDialog(paymentsBinding, model, customPaymentViewModel, this, this, null)
    }

    /**
     * The selected test is stored before the check, so that moveToTest can read it with
     * getSelectedTestPdfModel when the result arrives.
     */
    override fun checkAttempts(testPdfModel: TestPdfModel, call: Boolean) {
        testOmrViewModel.setSelectedTestPdfModel(testPdfModel)
        testOmrViewModel.checkAttempts(testPdfModel, call, this)
    }
    override fun moveToTestSubjectiveNewUi(testSubjectiveModel: TestSubjectiveModel?, title: String?) {
    }
    /**
     * When a previous result is requested, the status becomes ENDED and the result screen opens.
     * Otherwise RESUME loads the saved OMR for the selected test, or a fresh TestOmrModel built
     * from it when none is saved, and opens the test. Any other status opens the instructions.
     */
    override fun moveToTest(showPreviousResult: Boolean) {
        if (showPreviousResult) {
            testOmrViewModel.setTestStatus(TestOmrTestStatus.ENDED)
            context.startActivity(
                Intent(
                    context,
                    TestOmrResultActivity::class.java
                )
            )
        } else {
            val testOmrTestStatus = testOmrViewModel.getTestStatus()
            if (testOmrTestStatus == TestOmrTestStatus.RESUME) {
                // Requires checkAttempts or showOmrResult to have set the selected test earlier;
                // the !! throws if none is set.
                val testPdfModel = testOmrViewModel.getSelectedTestPdfModel()!!
                val testOmrModel = testOmrViewModel.getTestOmrFromList(testPdfModel)
                if (testOmrModel != null) {
                    testOmrViewModel.setTestOMRModel(testOmrModel)
                } else {
                    val testPdf = testOmrViewModel.getSelectedTestPdfModel()!!
                    val testOmrModelNew = TestOmrModel(testPdf)
                    testOmrViewModel.setTestOMRModel(testOmrModelNew)
                }
                context.startActivity(Intent(context, TestOmrMainActivity::class.java))
            } else {
                context.startActivity(
                    Intent(
                        context,
                        TestOmrInstructionsActivity::class.java
                    )
                )
            }
        }
    }

    override fun moveToTestSubjective(testSubjectiveModel: TestSubjectiveModel?) {
    }
    override fun moveToResult(testOmrModel: TestOmrModel?) {
    }

    /**
     * Looks up the stored OMR for this test; null means no saved attempt.
     */
    override fun getTestOmr(testPdfModel: TestPdfModel): TestOmrModel? = testOmrViewModel.getTestOmrFromList(testPdfModel)

    override fun getTestAttemptsCount(testTitle: TestTitleModel?, call: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitle, call)
    }

    override fun isTestOMRPresent(testPdfModel: TestPdfModel): Boolean = testOmrViewModel.isTestOmrPresentInList(testPdfModel)

    override fun getTestSubjectivePresent(testSubjectiveModel: TestSubjectiveModel?): TestSubjectiveAttemptModel {
        TODO()
    }

    /**
     * Subjective tests are not handled here, so this always reports none.
     */
    override fun isTestSubjectivePresent(testSubjectiveModel: TestSubjectiveModel?): Boolean {
        return false
    }
    /**
     * Stores the selected test first. On a reattempt it starts over at the instruction screen with
     * status START. Otherwise the OMR is fetched through getTestOmrWithUrl with this fragment as
     * the callback.
     */
    override fun startOmrTest(testPdfModel: TestPdfModel) {
        testSeriesViewModel.setSelectedTestPdfModel(testPdfModel)
        if (isReattempt){
            testOmrViewModel.setTestStatus(TestOmrTestStatus.START)
            startActivity(Intent(context, TestOmrInstructionsActivity::class.java))
        }else {
            testOmrViewModel.getTestOmrWithUrl(this, true)
        }
    }
    override fun getTestPaperPresent(testTitle: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitle)
    }

    override fun isTestPaperPresent(testTitle: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitle)
    }

    /**
     * Stores the test as selected before starting the result activity.
     */
    override fun showOmrResult(testPdfModel: TestPdfModel) {
        testOmrViewModel.setSelectedTestPdfModel(testPdfModel)
        startActivity(Intent(context, TestOmrResultActivity::class.java))
    }

    /**
     * Report, UI and billing callbacks from the implemented interfaces need no action in this
     * fragment, so their bodies are empty.
     */
    override fun close() {
    }

   override fun errorGeneratingReport() {
    }

    override fun setUi() {
    }

    override fun playBillingPaymentStatus(success: Boolean, message: String) {
    }

    override fun playBillingMessage(message: String) {
    }
}
