package com.tornevo.core.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewUIHomeBinding
import app.binding.PaymentDialogBinding
import callback.AdapterItemListener
import app.callback.BillingView
import app.callback.CategoriesDialogView
import app.callback.CounsellingView
import app.callback.CouponView
import app.callback.FeaturedCoursesView
import app.callback.FeaturedFoldersView
import app.callback.FeedView
import app.callback.FolderCoursesView
import app.callback.LiveVideosView
import app.callback.QuizView
import app.callback.SliderView3
import app.callback.TestPassView
import app.callback.TestSubjectView
import app.callback.TestTitleView
import app.callback.TestimonialsView
import app.callback.UserCategoriesView
import app.callback.CourseView
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.NewTestTitleActivity
import com.tornevo.core.activity.OfflineTestFormActivity
import com.tornevo.core.activity.TestSeriesSubjectActivity
import com.tornevo.core.adapter.AppCategoryAdapter
import com.tornevo.core.adapter.CategoryListener
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseActionListener2
import com.tornevo.core.adapter.CourseAdapterListener
import com.tornevo.core.adapter.CourseClickListener
import com.tornevo.core.adapter.CourseClickListener3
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
import com.tornevo.core.model.QuizExam
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSeriesSubjectDataModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import logging.ErrorReporter
import helper.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper

class NewUIHomeFragment : CustomFragment(),
    CategoriesDialogView,
    SliderView3,
    CourseListener,
    CourseActionListener,
    FeaturedFoldersView,
    CouponView,
    CounsellingView,
    FeedView,
    CourseActionListener2,
    CourseClickListener3,
    FeaturedCoursesView,
    BillingView,
    CourseView,
    TestimonialsView,
    CourseClickListener,
    UserCategoriesView,
    FolderCoursesView,
    TestPassView,
    CategoryListener,
    LiveVideosView,
    EmbedClickListener,
    TestTitleView,
    AdapterItemListener,
    TestSubjectView,
    QuizView,
    CourseAdapterListener {

    private lateinit var binding: NewUIHomeBinding
    private lateinit var paymentsBinding: PaymentDialogBinding
    private lateinit var activity: Activity
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testSeriesIsPaid: String
    private lateinit var rvTestSeries: RecyclerView
    private lateinit var llTestSeries: LinearLayout
    private lateinit var tvSeeAllTestSeries: TextView
    /**
     * This is read once, when the fragment is constructed. A later change to the config does not
     * affect this instance.
     */
    private var newUiInFolderCourses = AppConfig.isNewUiInFolderCourses()
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var playBillingHelper: PlayBillingHelper

    override fun setTestSeries(testSeriesList: List<TestSeriesModel>?) {
        try {
            // The wait dialog is dismissed first so that it also closes when the list comes back
            // empty.
            dismissPleaseWaitDialog()
            // An empty or null list hides the whole test series section.
            if (AppUtils.isEmpty(testSeriesList)) {
                llTestSeries.visibility = (View.GONE)
                return
            }
            llTestSeries.visibility = (View.VISIBLE)
            tvSeeAllTestSeries.setOnClickListener(HomeClickListener(this, 2))
            val dataList = ArrayList<TestSeriesModel>()
            // Only keep series that contain at least one test or PDF
            for (i in testSeriesList!!) {
                // A series is kept when its test titles plus its PDFs exceed zero. For example,
                // "0" titles and "2" PDFs gives 2 and the series is kept, while both null gives 0
                // and it is dropped. A non-numeric count throws NumberFormatException, which the
                // catch below reports.
                var nTitle = i.totalTestTitle?.toInt() ?: 0
                i.totaltestpdf?.let { nTitle += it.toInt() }
                if (nTitle > 0)
                    dataList.add(i)
            }
            val adapter = QuizTestSeriesAdapter(
                dataList,
                this,
                this,
                this,
                this
            )
            rvTestSeries.adapter = (adapter)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.toString()
            ErrorReporter.report()
        }
    }

    override fun setTestSeriesSubject(dataModelList: List<TestSeriesSubjectDataModel>?) {
        if (!AppUtils.isEmpty(dataModelList)) {
            // Two or more subjects open the subject picker. Exactly one goes straight to its
            // titles with that subjectId. An empty or null list opens the titles screen with no
            // subjectId at all.
            if (dataModelList!!.size >= 2) {
                val subjectIntent = Intent(
                    requireActivity(),
                    TestSeriesSubjectActivity::class.java
                )
                subjectIntent.putExtra("type", "test")
                startActivity(subjectIntent)
            } else {
                val i = Intent(this.requireActivity(), NewTestTitleActivity::class.java)
                // testSeriesIsPaid is lateinit, so it must be assigned before this callback
                // arrives. Otherwise reading it throws UninitializedPropertyAccessException.
                i.putExtra("isPurchased", testSeriesIsPaid)
                i.putExtra("title", "title")
                i.putExtra("subjectId", dataModelList[0].subjectid)
                i.putExtra("testid", -1)
                startActivity(i)
            }
        } else {
            val i = Intent(this.requireActivity(), NewTestTitleActivity::class.java)
            i.putExtra("isPurchased", testSeriesIsPaid)
            i.putExtra("title", "title")
            i.putExtra("testid", -1)
            startActivity(i)
        }
    }

    override fun setTestimonials(list: List<TestimonialsDataModel>?) {
        if (!AppUtils.isEmpty(list)) {
            binding.testimonials.testimonialsLayout.visibility = (View.VISIBLE)

            val testimonialsAdapter = TestimonialsAdapter()
            binding.testimonials.testimonialsRecycler.adapter = (testimonialsAdapter)
            testimonialsAdapter.setItems(list!!)
        } else {
            binding.testimonials.testimonialsLayout.visibility = (View.GONE)
        }
    }

    override fun setUserAppCategories(list: List<AppCategoryDataModel>?) {
        if (!AppUtils.isEmpty(list)) {
            binding.userCategoriesLayout.visibility = (View.VISIBLE)

            val adapter = AppCategoryAdapter(list!!, 1)
            val layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.userCategoriesRecycler.layoutManager = layoutManager
            binding.userCategoriesRecycler.adapter = adapter
        } else {
            binding.userCategoriesLayout.visibility = (View.GONE)
        }
    }

    override fun setView(feedDataModelList: List<FeedDataModel>?) {
        if (AppUtils.isEmpty(feedDataModelList)) {
            // An empty or null feed shows a toast and does not open FeedActivity.
            showNoDataToast("Posts")
            return
        }
        startActivity(Intent(context, FeedActivity::class.java))
    }

    override fun showCouponMessage(
        couponModel: DiscountModel?,
        discountReq: DiscountRequestModel?
    ) {
        dismissDialog()
        // This writes into the binding inflated by startPayment(TestSeriesModel), so a coupon
        // reply must come after that dialog was shown. Before then the lateinit throws
        // UninitializedPropertyAccessException.
        setDiscountView(paymentsBinding, couponModel, discountReq)
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * The host must be a MainActivity, or this cast throws ClassCastException.
     */
    override fun startPayment(customOrderModel: CustomOrderModel) {
        (activity as MainActivity).razorPayCheckout(
            requireActivity(),
            customOrderModel
        )
    }

    /**
     * A position-based click passes a null tile. The Tile overload below passes -1 as the position
     * instead.
     */
    override fun tileOnClick(position: Int) {
        redirectTileOnClick(null, position)
    }

    override fun viewCourse(model: CourseModel) {
        // A course is routed to Aadhaar verification only when its flag is exactly "1" and the
        // feature is enabled in the config. In that case no course is selected and nothing is
        // started.
        if (!AppUtils.isEmptyString(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarVerificationEnabled()){
            checkForAadhaarVerification(model)
            return
        }

        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    /**
     * Unlike viewCourse, this opens the contents without any Aadhaar check.
     */
    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(activity, FolderCourseTabContentsActivity::class.java)
        )
    }

    override fun viewDetails(model: CourseModel) {
        // The course is stored on folderCourseViewModel before either screen is started.
        folderCourseViewModel.setSelectedCourse(model)
        if (newUiInFolderCourses) {
            startActivity(
                Intent(activity, FolderCourseExploreActivity::class.java)
            )
            return
        }
        startActivity(
            Intent(activity, FolderCourseDetailActivity::class.java)
        )
    }

    override fun insertLead(model: QuizTitleModel) {
        // model.id must parse as an Int, or toInt throws NumberFormatException.
        insertLead("Attempted", 12, model.id.toInt())
    }

    override fun setSelectedTestSeries(model: TestSeriesModel?) {
        // hideSolution is reset on every selection so that a value from an earlier selection does
        // not carry over.
        testSeriesViewModel.hideSolution = false

        testSeriesViewModel.setSelectedTestSeries(model)
    }

    override fun tileOnClick(tile: Tile) {
        redirectTileOnClick(tile, -1)
    }

    override fun startPayment(model: TestSeriesModel?) {
        // When the option is hidden, the user only sees a toast and no payment flow starts.
        if (AppConfig.isOptionHidden()) {
            Toast.makeText(
                context,
                "This option isn't available",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // A null model throws here. A series with offlineTest "1" goes to the offline form instead
        // of the payment dialog.
        if (!AppUtils.isEmptyString(model!!.offlineTest) && model.offlineTest == "1") {
            testSeriesViewModel.setOfflineTestSeries(model)
            startActivity(
                Intent(
                    requireActivity(),
                    OfflineTestFormActivity::class.java
                )
            )
        } else {
            // The price plan id comes from shared preferences and falls back to "" when it was
            // never stored.
            val paymentModel = DialogPaymentModel(
                model.id,
                PurchaseType.TestSeries,
                model.title,
                model.logo,
                model.offerPrice,
                model.priceWithoutGst,
                model.price,
                model.priceKicker,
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
                model.testPassCompulsory,
                model.disableDiscountCode,
                "",
                "",
                "",
                "",
                ""
            )
            // A fresh binding is inflated for every payment dialog, and showCouponMessage later
            // updates whichever one was inflated last.
            paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
            val paymentDialog =
                PaymentDialogHelper(context, playBillingHelper)
            paymentDialog.showPaymentDialog(
                paymentsBinding,
                paymentModel,
                customPaymentViewModel,
                this,
                this,
                null
            )
        }
    }

    /**
     * The callbacks from here on are required by the implemented interfaces and do nothing in this
     * fragment.
     */
    override fun click(model: FeedDataModel?) {}

    override fun loadingData(isLoading: Boolean) {}

    fun moveToTestSeriesFragment() {}

    fun noData() {}

    override fun setCategories(list: List<CourseCategoryItem>?) {}

    override fun setCourseSubs(list: List<CourseModel>?) {}

    override fun setCourses(list: List<CourseModel>?) {}

    override fun setFolderCourse(model: CourseModel?) {}

    override fun setFolderCourses(list: List<CourseModel>?, position: Int) {}

    override fun setFolderFilterFourCourses(list: List<CourseModel>?, position: Int, showAll: Boolean) {}

    override fun setLayoutForNoConnection() {}

    override fun setQuizExams(list: List<QuizExam>?) {}

    override fun setQuizTestSeries(list: List<QuizTestSeriesDataModel>?) {}

    override fun successfullyPostedTestimonial() {}

    override fun userCategoryUpdated() {}

}
