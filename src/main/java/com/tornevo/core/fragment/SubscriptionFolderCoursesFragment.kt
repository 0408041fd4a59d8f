/*
 * Shows the user's subscription courses in a list and runs the purchase flow that starts from a
 * course row. onViewCreated picks one of two adapters by a config flag, shows a wait dialog and
 * asks CourseViewModel for subscription courses, whose result comes back through setCourseSubs or
 * setLayoutForNoConnection. Buying goes through buyCourse and initiatePayment, then an optional
 * broker or pricing-plan step, then proceedToPayment, then an optional up-sell or e-book step, and
 * always ends in showBottomPaymentDialog. The chosen plan id, the up-sell map and the
 * study-material flag are kept in fields and shared preferences, so each later step reads what an
 * earlier one stored.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.R
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseDemoListener
import com.tornevo.core.adapter.CourseDetailsListener
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CoursePricingPlansAdapter
import com.tornevo.core.adapter.UpSellAdapter
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import app.binding.CoursesFragmentBinding
import app.binding.PaymentDialogBinding
import app.binding.UpSellDialogBinding
import app.callback.BillingView
import app.callback.CouponView
import app.callback.CourseView
import app.databinding.pricing.PricingPlansBinding
import dialogbinding.EBookPopupBinding
import views.EmptyStateBinding
import config.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import format.FormatUtils

class SubscriptionFolderCoursesFragment : CustomFragment(), CourseView, CourseActionListener, CourseListener, CouponView,
    CourseDemoListener, CourseDetailsListener, BillingView {
    private val configHelper = AppConfig
    /**
     * Read once when the fragment is built. It decides which of the two adapter fields gets
     * initialized, and every later use checks the same flag, so the other lateinit adapter is
     * never touched.
     */
    private val newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()

    private var paymentDialog: BottomSheetDialog? = null
    /**
     * Assigned only in showPricingPlansDialog; selectedPlan reads isShowing on it, so a plan
     * selection must come after that dialog was built.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    /**
     * Assigned only in showUpSellSelectionDialog and read by upSellConfirmClick, which therefore
     * depends on that dialog having been created first.
     */
    private lateinit var upSellDialog: BottomSheetDialog

    private lateinit var binding: CoursesFragmentBinding
    private lateinit var courseAdapter: FolderCourseAdapter
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var playBillingHelper: PlayBillingHelper
    /**
     * Set in showBottomPaymentDialog and used by showCouponMessage, so a coupon result is only
     * valid once a payment dialog has been opened.
     */
    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var folderCourseViewModel:FolderCourseViewModel

    /**
     * Passed to DialogPaymentModel; no code in this class changes it from 0.
     */
    private var isBookSelected: Int = 0
    /**
     * Set to 1 when study material is compulsory or the user taps yes in the e-book popup, and to
     * 0 on no; its current value is copied into the payment model.
     */
    private var isStudyMaterialSelected: Int = 0
    /**
     * Values are price strings that updatePrice converts with toInt when it sums the total.
     */
    private lateinit var upSellSelectedItems: MutableMap<String, String>

    private lateinit var upSellBinding: UpSellDialogBinding

    private lateinit var newUICourseAdapter: FolderNewCourseAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root returned below is the whole layout and must be a
        // LinearLayout for the cast to hold.
        val view = layoutInflater.inflate(R.layout.courses_fragment, null, false)
        // Binds the required child views and reports the first one that is missing
        var missingId = R.id.recycler_view
        val recyclerView = d_2.g(missingId, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.no_data_layout
            val noDataView = d_2.g(missingId, view)
            if (noDataView != null) {
                val root = view as LinearLayout
                binding = CoursesFragmentBinding(root, recyclerView, EmptyStateBinding.bind(noDataView))
                return root
            }
        }
        // missingId always holds the id of the check that failed, so if the recycler view is found
        // but no_data_layout is not, the message names no_data_layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to this fragment, so the selectedCourse written by the
        // navigation methods is kept on this fragment's instance.
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]

        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        // The host activity must be a CustomAppCompatActivity, or this cast throws; the fragment
        // is passed as the BillingView that receives billing callbacks.
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)

        // Created here and cleared at the start of each payment flow in proceedToPayment. It is
        // keyed by up-sell id, with the discount price as the value.
        this.upSellSelectedItems = ArrayMap()
        if(newUiInFolderCourses){
            newUICourseAdapter = FolderNewCourseAdapter(requireActivity(), this, false, this, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = this.newUICourseAdapter
        } else {
            courseAdapter = FolderCourseAdapter(this, true, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = this.courseAdapter
        }

        // The wait dialog stays up until setCourseSubs or setLayoutForNoConnection calls
        // dismissDialog.
        showDialog()
        courseViewModel.fetchSubscriptionCourses(this, true)
    }

    // CourseAction Listeners
    override fun paymentOptions(model: CourseModel) {
        buyCourse(model)
    }

    override fun setSelectedCourse(courseModel: CourseModel?) {
        TODO("Not yet implemented")
    }

    override fun viewCourse(model: CourseModel) {
        // A null or empty Aadhaar flag skips the check. With the flag at "1" and Aadhaar enabled,
        // verification runs instead of navigation and the course screen is not opened here.
        if (!AppUtils.isNullOrEmpty(model.isAadharMandatory)) {
            if (model.isAadharMandatory == "1" && AppConfig.isAadhaarEnabled()) {
                checkForAadhaarVerification(model)
                return
            }
        }
        this.folderCourseViewModel.selectedCourse = model
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Same navigation as viewCourse but with no Aadhaar check.
     */
    override fun viewDemo(model: CourseModel) {
        this.folderCourseViewModel.selectedCourse = model
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun viewDetails(model: CourseModel) {
        this.folderCourseViewModel.selectedCourse = model
        // The same config flag that chose the adapter also chooses the detail screen: the explore
        // screen for the new UI, the older detail screen otherwise.
        if(newUiInFolderCourses){
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        // With Aadhaar disabled, the payment flow continues with the same broker, plan or direct
        // split as initiatePayment. With it enabled, only a course whose folderWiseCourse is "1"
        // is saved as JSON under SELECTED_FOLDER_COURSE and opened; any other course stops here.
        if(!AppConfig.isAadhaarEnabled()) {
            if (AppConfig.isBrokerEnabled()) {
                showBrokerDialog(courseModel)
            } else {
                if (AppUtils.isListEmpty(courseModel.pricingPlans)) {
                    proceedToPayment(courseModel, "-1")
                } else {
                    showPricingPlansDialog(courseModel = courseModel)
                }
            }
        } else {
            if(courseModel.folderWiseCourse == "1") {
                this.sharedPreferences.edit()
                    .putString("SELECTED_FOLDER_COURSE", Gson().toJson(
                        courseModel
                    )
                    ).apply()
                startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
            }
        }
    }
    // ----->

    // sub view methods
    override fun showCouponMessage(model: DiscountModel?, discountRequest: DiscountRequestModel?) {
        this.dismissDialog()
        // Writes the discount result into the binding of the payment dialog opened last.
        setDiscountView(paymentsBinding, model, discountRequest)
    }

    override fun setLayoutForNoConnection() {
        this.dismissDialog()
        // Used both for an empty course list and for a lost connection, so either case shows the
        // same "No Data" message.
        binding.recyclerView.visibility = View.GONE
        binding.emptyState.messageText.text = "No Data"
        binding.emptyState.container.visibility = View.VISIBLE
    }

    override fun setCourses(courseModelList: MutableList<CourseModel>?) {
        TODO("Not yet implemented")
    }

    override fun setCourseSubs(courseSubModelList: MutableList<CourseModel>?) {
        this.dismissDialog()
        // A null or empty list falls through to the empty state; a non-empty list goes to
        // whichever adapter the flag created.
        if (!AppUtils.isListEmpty(courseSubModelList)) {
            if(newUiInFolderCourses) {
                newUICourseAdapter.setCourseList(courseSubModelList!!)
            } else {
                courseAdapter.setCourseList(courseSubModelList!!)
            }
        } else {
            setLayoutForNoConnection()
        }

    }

    /**
     * Called back by CoursePricingPlansAdapter, which gets this fragment as its listener. The plan
     * is saved as JSON, and proceedToPayment then also stores its id.
     */
    override fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        this.sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_MODEL", Gson()
                .toJson(pricePlanModel)
        ).apply()
        proceedToPayment(courseModel, pricePlanModel.id)
    }

    override fun updatePrice(
        upSellModel: CourseUpSellModel,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        // The total is rebuilt from scratch on each toggle as the course price plus every selected
        // up-sell discount price. Example: course "500", check A "100" then B "50" gives 650, and
        // unchecking A gives 550. Re-checking an id overwrites its entry, so it is never counted
        // twice. Each price must be an integer string, because toInt throws on anything else.
        var totalPrice = 0
        if (isChecked) {
            this.upSellSelectedItems[upSellModel.id] = upSellModel.discountPrice
            totalPrice += courseModel.price.toInt()
            for (price in upSellSelectedItems.values) {
                totalPrice += price.toInt()
            }
            upSellBinding.totalPrice.text =FormatUtils.formatAmountWithLabel(totalPrice, "Total Price : ₹ ")
        } else {
            this.upSellSelectedItems.remove(upSellModel.id)
            totalPrice += courseModel.price.toInt()
            for (price in upSellSelectedItems.values) {
                totalPrice += price.toInt()
            }
            upSellBinding.totalPrice.text =FormatUtils.formatAmountWithLabel(totalPrice, "Total Price : ₹ ")
        }
    }

    override fun showDialog() {
        this.showPleaseWaitDialog()
    }

    /**
     * hideDialog and dismissDialog both close the same wait dialog.
     */
    override fun hideDialog() {
        this.dismissPleaseWaitDialog()
    }

    override fun dismissDialog() {
        this.dismissPleaseWaitDialog()
    }


    // ----->

    // billing view methods
    override fun startPayment(customOrderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(requireActivity(), customOrderModel)
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    /**
     * The same toast is shown whether isSuccess is true or false.
     */
    override fun playBillingPaymentStatus(isSuccess: Boolean, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun playBillingMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun continuePaymentFlow() {
        super.continuePaymentFlow()
        // Resumes after the broker step using the course held in dashboardViewModel, then takes
        // the same plan-or-direct split as initiatePayment.
        val modelInUse = dashboardViewModel.brokerCourseModel
        if (AppUtils.isListEmpty(modelInUse.pricingPlans)) {
            proceedToPayment(modelInUse, "-1")
        } else {
            showPricingPlansDialog(modelInUse)
        }
    }

    // ----->


    // functional private methods
    private fun buyCourse(courseModel: CourseModel) {
        // This check comes first, so with payments disabled no Aadhaar, broker or plan step runs.
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
            return
        }
        // A negative price is rejected only when isPaid is "0". For example, price "-1" with
        // isPaid 0 shows the toast, while price "-1" with isPaid 1 goes on to initiatePayment.
        if (courseModel.price.toInt() < 0 && "0" == courseModel.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getString(R.string.toast_wrong_price), Toast.LENGTH_SHORT)
                .show()
            return
        }
        initiatePayment(courseModel)
    }

    private fun initiatePayment(courseModel: CourseModel) {
        if (!AppUtils.isNullOrEmpty(courseModel.isAadharMandatory)) {
            // Here the Aadhaar check runs only when Aadhaar is disabled in config, which is the
            // opposite condition from viewCourse. A null or empty flag skips it.
            if (courseModel.isAadharMandatory == "1" && !AppConfig.isAadhaarEnabled()) {
                checkForAadhaarVerification(courseModel)
                return
            }
        }
        if (AppConfig.isBrokerEnabled()) {
            showBrokerDialog(courseModel)
        } else {
            if (AppUtils.isListEmpty(courseModel.pricingPlans)) {
                // "-1" stands for no plan chosen. It is stored by proceedToPayment and read back
                // into the payment model.
                proceedToPayment(courseModel, "-1")
            } else {
                showPricingPlansDialog(courseModel = courseModel)
            }
        }
    }

    private fun proceedToPayment(model: CourseModel?, selectedPricingPlanId: String) {
        // Stored before branching, so every path below that reaches showBottomPaymentDialog reads
        // this plan id from preferences.
        this.sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", selectedPricingPlanId).apply()
        // Clearing here means selections from an earlier purchase never reach this one's total or
        // payment model.
        this.upSellSelectedItems.clear()
        // Up-sells take priority: a course that has up-sells and is also an e-book course never
        // shows the e-book popup. A null model throws here.
        if (!AppUtils.isListEmpty(model!!.upSellModelList)) {
            showUpSellSelectionDialog(model)
        } else if (AppUtils.isEbookCourse(model)) {
            // When study material is compulsory, the popup is skipped and the material is counted
            // as selected.
            if (model.studyMaterialCompulsory != null && model.studyMaterialCompulsory == "1") {
                this.isStudyMaterialSelected = 1
                showBottomPaymentDialog(model)
            } else {
                showEBookSelectionPopup(model)
            }
        } else {
            showBottomPaymentDialog(model)
        }
    }

    private fun showUpSellSelectionDialog(model: CourseModel) {
        // A new binding is made for each dialog, and updatePrice writes to this field, so totals
        // always update the dialog opened last.
        upSellBinding = UpSellDialogBinding.inflate(layoutInflater)
        // The adapter gets its own empty map; the fragment tracks selections in
        // upSellSelectedItems through updatePrice callbacks.
        val adapter = UpSellAdapter(this, model, ArrayMap())
        this.upSellDialog =
            BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        upSellDialog.setContentView(upSellBinding.getRoot())
        upSellDialog.setCanceledOnTouchOutside(true)
        upSellBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        upSellBinding.recyclerView.adapter = adapter
        adapter.differ.submitList(model.upSellModelList, null)
        // The starting total is the course price alone, which matches the map that
        // proceedToPayment has just cleared.
        upSellBinding.totalPrice.text =
            FormatUtils.formatLabelWithPrice("Total Price : ₹ ", model.price)
        upSellBinding.confirmButton.setOnClickListener { view ->
            upSellConfirmClick(this, model, view)
        }
        if (!upSellDialog.isShowing) {
            this.upSellDialog.show()
        }
    }

    fun showPricingPlansDialog(courseModel: CourseModel) {
        // A new adapter and dialog are built on each call. The adapter reports the user's choice
        // back through selectedPlan.
        val indexesAdapter = CoursePricingPlansAdapter(courseModel, this)
        this.pricingPlansDialog =
            BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val pricingPlansBinding = PricingPlansBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlansBinding.getRoot())
        pricingPlansBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        pricingPlansBinding.recyclerView.adapter = indexesAdapter
        if (!pricingPlansDialog.isShowing) {
            this.pricingPlansDialog.show()
        }
    }


    fun showEBookSelectionPopup(courseModel: CourseModel) {
        val popup = EBookPopupBinding.inflate(layoutInflater)
        // The popup dialog is local, so only the button handlers below can dismiss it.
        val popupDialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        popupDialog.setContentView(popup.getRoot())
        popupDialog.setCanceledOnTouchOutside(true)
        popup.title.text = courseModel.studyMaterial.title
        popup.price.text = courseModel.studyMaterial.price
        // The original price is struck through, with the discount price shown beside it.
        popup.price.setPaintFlags(popup.price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        popup.discountPrice.text = courseModel.studyMaterial.discountPrice
        // The same book placeholder is used while the image loads and when loading fails.
        Glide.with(this).load(courseModel.studyMaterial.image).placeholder(
            getResources().getDrawable(
                R.drawable.book_placeholder, requireActivity().getTheme()
            )
        )
            .error(
                getResources().getDrawable(
                    R.drawable.book_placeholder, requireActivity().getTheme()
                )
            ).into(popup.image)
        popup.noButton.setOnClickListener { view ->
            ebookOptionNo(popupDialog, this, courseModel, view)
        }
        popup.yesButton.setOnClickListener { view ->
            ebookOptionYes(popupDialog, this, courseModel, view)
        }
        if (!popupDialog.isShowing) {
            popupDialog.show()
        }
    }

    private fun showBottomPaymentDialog(courseModel: CourseModel) {
        // Combines course fields with the current selection state: the study-material and book
        // flags, the up-sell map, and the plan id read from preferences, which is empty if none
        // was stored. The book price and kicker become empty strings when bookModel or that field
        // is null or empty.
        val dialogPaymentModel: DialogPaymentModel = DialogPaymentModel(
            courseModel.id,
            PurchaseType.FolderCourse,
            courseModel.courseName,
            courseModel.courseThumbnail,
            courseModel.price,
            courseModel.priceWithoutGst,
            courseModel.mrp,
            courseModel.priceKicker,
            this.isStudyMaterialSelected,
            this.isBookSelected,
            courseModel.test_series_id,
            this.upSellSelectedItems,
            "",
            null,
            false,
            null,
            null,
            this.sharedPreferences.getString(
                "COURSE_SELECTED_PRICE_PLAN_ID", ""
            ),
            courseModel.uhsPrice,
            0,
            courseModel.testPassCompulsory,
            courseModel.disableDiscountCode,
            if ((courseModel.bookModel == null) || AppUtils.isNullOrEmpty(courseModel.bookModel.price)) "" else courseModel.bookModel.price,
            if ((courseModel.bookModel == null) || AppUtils.isNullOrEmpty(courseModel.bookModel.priceKicker)) "" else courseModel.bookModel.priceKicker,
            courseModel.enableInternationPricing,
            courseModel.currency,
            courseModel.folderWiseCourse
        )
        // A new binding is kept in a field so that a later showCouponMessage can update this
        // dialog.
        paymentsBinding = PaymentDialogBinding.inflate(this.layoutInflater)
        PaymentDialogHelper(context, playBillingHelper).showPaymentDialog(
            paymentsBinding,
            dialogPaymentModel,
            customPaymentViewModel,
            this,
            this,
            null
        )
    }

    // ----->


    companion object {
        /**
         * These companion helpers take the fragment as an argument and reach its private fields,
         * because a companion object sits inside the class.
         */
        fun upSellConfirmClick(
            subscriptionCoursesFragment: SubscriptionFolderCoursesFragment,
            courseModel: CourseModel,
            view: View?
        ) {
            if (subscriptionCoursesFragment.upSellDialog.isShowing) {
                subscriptionCoursesFragment.upSellDialog.dismiss()
            }
            // The up-sell map is saved as JSON after the dialog closes and before the payment
            // dialog is opened.
            subscriptionCoursesFragment.sharedPreferences.edit().putString(
                "COURSE_UPSELL_ITEMS",
                Gson().toJson(subscriptionCoursesFragment.upSellSelectedItems)
            ).apply()
            subscriptionCoursesFragment.showBottomPaymentDialog(courseModel)
        }

        fun ebookOptionYes(
            popupDialog: BottomSheetDialog,
            subscriptionCoursesFragment: SubscriptionFolderCoursesFragment,
            model: CourseModel,
            view: View?
        ) {
            // Both popup answers dismiss it and go on to payment, so declining the e-book changes
            // only the flag and does not cancel the purchase.
            popupDialog.dismiss()
            subscriptionCoursesFragment.isStudyMaterialSelected = 1
            subscriptionCoursesFragment.showBottomPaymentDialog(model)
        }

        fun ebookOptionNo(
            popupDialog: BottomSheetDialog,
            subscriptionCoursesFragment: SubscriptionFolderCoursesFragment,
            model: CourseModel,
            view: View?
        ) {
            popupDialog.dismiss()
            // An explicit 0 overrides any value left from an earlier purchase in the same
            // fragment.
            subscriptionCoursesFragment.isStudyMaterialSelected = 0
            subscriptionCoursesFragment.showBottomPaymentDialog(model)
        }
    }
}
