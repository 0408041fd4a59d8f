package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeBinding
import app.binding.PaymentDialogBinding
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.CourseView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSeriesListView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.NewTestTitleActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.TestSeriesSubjectActivity
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.EmbedClickListener
import com.tornevo.core.adapter.QuizTestSeriesAdapter
import com.tornevo.core.adapter.TestimonialsAdapter
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPassSubscriptionDataModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSeriesSubjectDataModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.google.gson.Gson
import logging.ErrorReporter
import common.AppConfig
import common.PaymentDialogHelper
import common.PlayBillingHelper

/**
 * Registered as the callback for many views and adapters at once, so one instance is passed as
 * `this` under several roles (see the adapter and payment dialog below). Callbacks this screen
 * does not react to have empty bodies.
 */
class MainHomeFragment : CustomFragment(), CategoriesDialogView, SliderView3, CourseListener, CourseActionListener,
    FeaturedFoldersView, CouponView, CounsellingView, FeedView, CourseActionListener2, CourseClickListener3,
    FeaturedCoursesView, CourseView, TestimonialsView, CourseClickListener, UserCategoriesView, FolderCoursesView,
    TestPassView, CategoryListener, LiveVideosView, TestSeriesListView, EmbedClickListener, TestTitleView,
    TestSubjectView, BillingView {

    /**
     * Read once when the fragment is constructed, so a later config change does not alter which
     * details screen this instance opens.
     */
    private val newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()
    lateinit var binding: FragmentHomeBinding
    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var activity: Activity
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private var tilesModel: TilesModel? = null
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var llTestSeries: LinearLayout
    private lateinit var testSeriesIsPaid: String
    private lateinit var rvTestSeries: RecyclerView
    private lateinit var tvSeeAllTestSeries: TextView
    private lateinit var playBillingHelper: PlayBillingHelper

    /**
     * A null model returns early and leaves the stored subscription data and tiles unchanged.
     */
    override fun setTestPassSubscriptions(model: TestPassSubscriptionDataModel?) {
        if (model == null) return
        sharedPreferences.edit().putString("TESTPASS_SUBSCRIPTION_LIST", Gson().toJson(model)).apply()
        // Only a value of exactly 1 counts as paid. The flag is only ever set to true here, never
        // cleared.
        if (model.is_paid() == 1) {
            sharedPreferences.edit().putBoolean("TESTPASS_SUBSCRIPTION", true).apply()
            // The full tile set is reloaded from the stored config rather than from `tilesModel`,
            // because the unpaid branch removes tiles from `tilesModel` in place. Reloading brings
            // back any "TPS" tiles removed earlier.
            val tiles = Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel::class.java)
            setTiles(tiles!!)
        } else {
            // Removes, in place, every tile whose code starts with "TPS", so later reads of
            // `tilesModel` also lack them.
            tilesModel?.let { (it.tiles as MutableList<Tile>).removeIf { tile -> tile.code.startsWith("TPS") } }
            setTiles(tilesModel!!)
        }
    }

    override fun setTestSeries(list: List<TestSeriesModel>?) {
        try {
            // When the feature is off, the section is hidden before anything else runs.
            if (!AppConfig.isTestSeriesOnHomeEnabled()) {
                llTestSeries.visibility = View.GONE
                return
            }

            dismissPleaseWaitDialog()

            if (AppUtils.isListEmpty(list)) {
                llTestSeries.visibility = View.GONE
                return
            }

            llTestSeries.visibility = View.VISIBLE
            tvSeeAllTestSeries.setOnClickListener { moveToTestSeriesFragment() }

            // Only keep test series that contain at least one test or test PDF
            val activeTestSeriesList = list!!.filter { testSeriesModel ->
                var totalTests = 0
                // Both counts are optional. For example, 3 titles and no PDFs gives 3, so the
                // series is kept; both missing gives 0, so it is dropped.
                if (testSeriesModel.totalTestTitle != null) {
                    totalTests += testSeriesModel.totalTestTitle!!.toInt()
                }
                if (testSeriesModel.totaltestpdf != null) {
                    totalTests += testSeriesModel.totaltestpdf!!.toInt()
                }
                return@filter totalTests > 0
            }

            val adapter = QuizTestSeriesAdapter(activeTestSeriesList, this, this, this, this)
            rvTestSeries.adapter = adapter
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.toString()
            ErrorReporter.report()
        }
    }

    /**
     * Routing by subject count: none or a null list opens the title screen without a subject, two
     * or more open the subject list, and exactly one opens the title screen for that subject.
     * `testSeriesIsPaid` must already be set on the first and last paths.
     */
    override fun setTestSeriesSubject(list: List<TestSeriesSubjectDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            val intent = Intent(requireActivity(), NewTestTitleActivity::class.java).apply {
                putExtra("isPurchased", testSeriesIsPaid)
                putExtra("title", "title")
                putExtra("testid", -1)
            }
            startActivity(intent)
        } else if (list!!.size >= 2) {
            val intent = Intent(requireActivity(), TestSeriesSubjectActivity::class.java)
            intent.putExtra("type", "test")
            startActivity(intent)
        } else {
            val intent = Intent(requireActivity(), NewTestTitleActivity::class.java).apply {
                putExtra("isPurchased", testSeriesIsPaid)
                putExtra("title", "title")
                putExtra("subjectId", list[0].subjectid)
                putExtra("testid", -1)
            }
            startActivity(intent)
        }
    }

    override fun setTestimonials(list: List<TestimonialsDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.VISIBLE
            val adapter = TestimonialsAdapter()
            binding.testimonialsLayout.testimonialsList.adapter = adapter
            adapter.setList(list!!)
        } else {
            binding.testimonialsLayout.testimonialsContainer.visibility = View.GONE
        }
    }

    override fun setUserAppCategories(list: List<AppCategoryDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            binding.userCategoriesContainer.visibility = View.VISIBLE
            val appCategoryAdapter = AppCategoryAdapter(list!!, 1)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.userCategoriesList.layoutManager = layoutManager
            binding.userCategoriesList.adapter = appCategoryAdapter
        } else {
            binding.userCategoriesContainer.visibility = View.GONE
        }
    }

    override fun setView(list: List<FeedDataModel>?) {
        if (AppUtils.isListEmpty(list)) {
            showNoDataToast("Posts")
        } else {
            startActivity(Intent(context, FeedActivity::class.java))
        }
    }

    /**
     * Writes the discount into the most recently inflated payment dialog binding, so it requires
     * `startPayment(TestSeriesModel)` to have run first.
     */
    override fun showCouponMessage(model: DiscountModel?, discountRequestModel: DiscountRequestModel?) {
        dismissDialog()
        setDiscountView(paymentsBinding, model, discountRequestModel)
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    override fun startPayment(orderModel: CustomOrderModel) {
        // Uses the `activity` field. It must be initialised and hold a `MainActivity`, or the cast
        // throws.
        val activity = activity as MainActivity
        activity.razorPayCheckout(requireActivity(), orderModel)
    }

    /**
     * The position overload passes no tile. The tile overload below passes -1 as the position
     * instead.
     */
    override fun tileOnClick(position: Int) {
        redirectTileOnClick(tile = null, position)
    }

    override fun viewCourse(model: CourseModel) {
        // The Aadhaar check runs only when the course flag is "1" and the feature is enabled.
        // Otherwise the course opens directly.
        if (!AppUtils.isTextEmpty(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarVerificationEnabled()) {
            checkForAadhaarVerification(model)
        } else {
            folderCourseViewModel.setSelectedCourse(model)
            startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
        }
    }

    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (newUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun setSelectedTestSeries(model: TestSeriesModel?) {
        // The hide-solution flag is reset to false before the series is selected, so the previous
        // selection's setting does not carry over.
        testSeriesViewModel.setHideSolution(false)
        testSeriesViewModel.setSelectedTestSeries(model)
    }

    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    override fun startPayment(model: TestSeriesModel?) {
        // When purchases are disabled, this returns before `model` is dereferenced. A null model
        // is only tolerated on this path.
        if (AppConfig.isPurchaseDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
        } else {
            // An offline test series ("1") opens the form screen instead of the payment dialog.
            if (!AppUtils.isTextEmpty(model!!.offlineTest) && model.offlineTest == "1") {
                testSeriesViewModel.setOfflineTestSeries(model)
                val intent = Intent(requireActivity(), OfflineTestFormActivity::class.java)
                startActivity(intent)
            } else {
                // Arguments are positional. The price plan id comes from preferences and falls
                // back to "".
                val paymentModel = DialogPaymentModel(
                    model.id, PurchaseType.TestSeries, model.title, model.logo,
                    model.offerPrice, model.priceWithoutGst, model.price, model.priceKicker,
                    0, 0, "", null, "", null, false,
                    null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                    "", 0, model.testPassCompulsory, model.disableDiscountCode,
                    "", "", "", "", ""
                )
                // A fresh binding is inflated for each dialog and kept, so coupon results land in
                // the dialog shown most recently.
                paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
                val paymentDialogHelper =
                    PaymentDialogHelper(context, playBillingHelper)
                paymentDialogHelper.showPaymentDialog(
                    paymentsBinding,
                    paymentModel,
                    customPaymentViewModel,
                    this,
                    this,
                    null
                )
            }
        }
    }

    override fun click(model: FeedDataModel?) {

    }

    fun insertLead(message: String) {

    }

    override fun loadingData(loading: Boolean) {

    }

    fun moveToTestSeriesFragment() {

    }

    fun noData() {

    }

    override fun setCategories(list: List<CourseCategoryItem>?) {

    }

    override fun setCourseSubs(list: List<CourseModel>?) {

    }

    override fun setCourses(list: List<CourseModel>?) {

    }

    override fun setFolderCourse(model: CourseModel?) {

    }

    override fun setFolderCourses(list: MutableList<out CourseModel>?, oldSize: Int) {

    }

    override fun setLayoutForNoConnection() {

    }

    override fun setQuizTestSeries(list: MutableList<QuizTestSeriesDataModel>?) {
    }


    override fun successfullyPostedTestimonial() {

    }

    override fun userCategoryUpdated() {

    }

}
