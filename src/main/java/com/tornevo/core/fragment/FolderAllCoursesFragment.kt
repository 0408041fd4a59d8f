/*
 * Lists folder courses in one of three adapters, chosen by config flags, and loads further pages
 * through the view model as the user scrolls to the end. It also starts purchases, passing them
 * through an optional Aadhaar check, a broker dialog or pricing plans, then subscriptions,
 * upsells, e-book or book choices, and finally a bottom payment dialog. A third job is to link or
 * unlink a YouTube account, either through a browser page or through Google sign-in, and to save
 * the chosen channel id with a profile update. Paging relies on totalCount and isLoading. The
 * purchase choices travel to showBottomPaymentDialog through the selection flags, the upsell map
 * and shared preference keys.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.AccessTokenTask
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.ScanQRActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.adapter.CourseActionListener
import com.tornevo.core.adapter.CourseDemoListener
import com.tornevo.core.adapter.CourseDetailsListener
import com.tornevo.core.adapter.CourseListener
import com.tornevo.core.adapter.CoursePricingListener
import com.tornevo.core.adapter.FolderCourseAdapter
import com.tornevo.core.adapter.FolderNewCourseAdapter
import com.tornevo.core.adapter.GridCourseAdapter
import com.tornevo.core.adapter.ChannelAdapter
import com.tornevo.core.adapter.CoursePricingPlansAdapter
import com.tornevo.core.adapter.UpSellAdapter
import com.tornevo.core.model.ChannelDataResponse
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseSubscriptionModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.Item
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.StatusResponseModel
import com.tornevo.core.model.YoutubeSubsciptionData
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel
import app.binding.FolderAllCoursesBinding
import app.binding.HeaderBinding
import app.binding.PaymentDialogBinding
import app.binding.UpSellDialogBinding
import views.EmptyStateBinding
import dialogbinding.EBookPopupBinding
import app.databinding.pricing.PricingPlansBinding
import app.callback.BillingView
import app.callback.CouponView
import app.callback.FolderCoursesView
import app.callback.MembershipDetailsView
import app.callback.YoutubeView
import config.AppConfig
import helper.PaymentDialogHelper
import helper.PlayBillingHelper
import app.network.ApiClient
import reporting.ErrorReporter
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.HashMap

/**
 * Implements many view and listener callbacks. The view model, the adapters, the billing helper
 * and the payment helpers pass this fragment as their callback, so results come back into the
 * overridden methods below.
 */
class FolderAllCoursesFragment : CustomFragment(), FolderCoursesView, CourseActionListener, CouponView,
    CourseListener,
    CourseDemoListener, CourseDetailsListener, BillingView, CoursePricingListener, YoutubeView,
    MembershipDetailsView {
    /**
     * Built by hand in onCreateView and used by every later step, so no method that touches views
     * may run before onCreateView.
     */
    lateinit var binding: FolderAllCoursesBinding
    /**
     * Maps each checked upsell id to its discount price string. updatePrice fills it,
     * onUpSellConfirmed saves it as JSON, and showBottomPaymentDialog passes it into the payment
     * model.
     */
    private val upSellSelectedItems: MutableMap<String, String> = ArrayMap()
    lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var activity: CustomAppCompatActivity

    /**
     * Set to 1 when the buyer takes the book or the book is compulsory, and to 0 when it is
     * skipped. It is read into the payment model as it stands at that moment.
     */
    private var isBookSelected = 0
    /**
     * Set to 1 when the e-book is accepted or compulsory, and to 0 when it is declined. It is
     * copied into the payment model by showBottomPaymentDialog.
     */
    private var isStudyMaterialSelected = 0
    /**
     * Reassigned on each showBottomPaymentDialog call. showCouponMessage writes into it, so a
     * coupon reply before any payment dialog would hit an uninitialised lateinit.
     */
    private lateinit var paymentsBinding: PaymentDialogBinding
    /**
     * Assigned in showUpSellSelectionDialog. updatePrice writes the running total into it, so that
     * dialog must have been shown first.
     */
    private lateinit var upSellBinding: UpSellDialogBinding
    /**
     * Created anew by each showPricingPlansDialog call. selectedPlan reads it, which requires that
     * dialog to have been built first.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    private lateinit var upSellDialog: BottomSheetDialog
    private lateinit var playBillingHelper: PlayBillingHelper

    private val configHelper = AppConfig

    /**
     * When both layout flags are on, the grid layout wins, because every branch below tests it
     * first.
     */
    @JvmField
    val gridUiInFolderCourses: Boolean = AppConfig.isGridUiInFolderCourses()

    @JvmField
    val newUiInFolderCourses: Boolean = AppConfig.isNewUiInFolderCourses()
    /**
     * True sends the connect button to a browser page. False uses the in-app Google sign-in
     * launcher.
     */
    private var isChromeGoogleLogin: Boolean = AppConfig.isChromeGoogleLogin()
    private val chromeClientId = AppConfig.getChromeClientId()
    lateinit var courseAdapter: FolderCourseAdapter

    lateinit var gridCourseAdapter: GridCourseAdapter
    lateinit var newUICourseAdapter: FolderNewCourseAdapter

    /**
     * Paging offset passed to getFolderCourses. It resets to 0 on refresh and on resume, and each
     * response adds its totalSize. Example: two responses reporting 20 each make the next request
     * start at 40.
     */
    private var totalCount = 0

    /**
     * True from addData until setFolderCourses removes the loading placeholder. While it is true,
     * the scroll listener asks for no more pages.
     */
    @JvmField
    var isLoading: Boolean = false

    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. Results other than RESULT_OK are ignored.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(
                    result.data
                )
                handleSignInResult(task)
            }
        }

    /**
     * Inflates the screen without attaching it to the container, checks that each required view
     * exists, and assembles the binding from the views it found.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_new_folder_courses_screen, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val searchBarContainer = findRequiredView<LinearLayout>(R.id.search_bar_container)
        val actionFrame = findRequiredView<FrameLayout>(R.id.action_frame)
        val chromeFrame = findRequiredView<FrameLayout>(R.id.chrome_frame)
        val recyclerView = findRequiredView<RecyclerView>(R.id.recycler_view)
        val titleText = findRequiredView<TextView>(R.id.title_text)
        val emptyState = findRequiredView<View>(R.id.empty_state)
        val emptyStateBinding = EmptyStateBinding.bind(emptyState)
        val header = findRequiredView<View>(R.id.headerLayout)
        HeaderBinding.bind(header)
        val swipeRefresh = findRequiredView<SwipeRefreshLayout>(R.id.swipe_refresh)
        findRequiredView<FrameLayout>(R.id.signOutimage)
        findRequiredView<EditText>(R.id.audioSearchimage)
        // The layout root must be a LinearLayout, or this cast throws.
        binding =
            FolderAllCoursesBinding(
                root as LinearLayout,
                searchBarContainer,
                actionFrame,
                chromeFrame,
                recyclerView,
                titleText,
                emptyStateBinding,
                swipeRefresh
            )
        return root
    }

    /**
     * Runs the setup in a set order. The view model and host activity come first, because the
     * adapters, the click handlers and the listeners added later all use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        activity = requireActivity() as CustomAppCompatActivity

        gridCourseAdapter = GridCourseAdapter(this, this, this)
        newUICourseAdapter = FolderNewCourseAdapter(activity, this, false, this, this)

        courseAdapter = FolderCourseAdapter(this, true, this)

        // Requests read-only YouTube access together with an ID token, the email and an offline
        // server auth code, all for the same client id.
        val gmail = Scope("https://www.googleapis.com/auth/youtube.readonly")
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(chromeClientId)
            .requestEmail()
            .requestScopes(gmail)
            .requestServerAuthCode(chromeClientId, false)
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // The label and button image reflect whether a YouTube id is already stored for the user.
        if (AppUtils.isEmpty(loginManager.youtubeId)) {
            binding.titleText.text = "Connect Your YouTube Account"
            binding.loginButton.setBackgroundResource(R.drawable.img_youtube_connect_btn)
        } else {
            binding.titleText.text = "Disconnect Your YouTube Account"
            binding.loginButton.setBackgroundResource(R.drawable.youtube_disconnect_btn)
        }
        // Both login modes act the same way when an id is stored: they ask to disconnect. With no
        // id stored, the browser mode opens the subscription page with the view model's encrypted
        // user id as token, and the other mode starts Google sign-in.
        binding.loginButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (isChromeGoogleLogin) {
                if (AppUtils.isEmpty(loginManager.youtubeId)) {
                    openSubscriptionUrl(
                        "https://subscription.coursehub.example/get/youtube-data?version=2&token=" +
                            folderCourseViewModel.encrypt(loginManager.userId)
                    )
                } else {
                    showDisconnectMembershipDialog()
                }
            } else {
                if (AppUtils.isEmpty(loginManager.youtubeId)) {
                    val signInIntent = googleSignInClient.getSignInIntent()
                    googleSignInLauncher.launch(signInIntent)
                } else {
                    showDisconnectMembershipDialog()
                }
            }
        })
        // In browser mode with no linked id, asks the view model for membership status, which
        // arrives through getMembershipDetails. Once linked, it drops that listener instead.
        if (isChromeGoogleLogin) {
            if (AppUtils.isEmpty(loginManager.youtubeId)) {
                folderCourseViewModel.getYoutubeMembershipStatus(this)
            } else {
                folderCourseViewModel.removeYtMembershipListener()
            }
        }
        binding.chromeFrame.visibility = if (AppConfig.isFolderTabVisible()) View.VISIBLE else View.GONE
        // Opens search limited to folders, tagged with the Dashboard screen name.
        binding.actionFrame.setOnClickListener(View.OnClickListener { v: View? ->
            val intent =
                Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("showOnlyFolder", true)
            intent.putExtra("ScreenName", "Dashboard")
            startActivity(intent)
        })
        // Grid mode uses two columns. The new-UI branch sets no layout manager in code, while the
        // scroll listener below casts whatever manager the list holds to LinearLayoutManager.
        if (gridUiInFolderCourses) {
            binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 2))
            binding.recyclerView.setAdapter(gridCourseAdapter)
        } else if (newUiInFolderCourses) {
            binding.recyclerView.setAdapter(newUICourseAdapter)
        } else {
            binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()) as RecyclerView.LayoutManager?)
            binding.recyclerView.setAdapter(courseAdapter)
        }

        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)

        // Pull to refresh empties the active adapter and requests again from offset 0.
        // setFolderCourses then stops the spinner.
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            totalCount = 0
            if (gridUiInFolderCourses) {
                gridCourseAdapter.items.clear()
                gridCourseAdapter.notifyDataSetChanged()
            } else if (newUiInFolderCourses) {
                newUICourseAdapter.items.clear()
                newUICourseAdapter.notifyDataSetChanged()
            } else {
                courseAdapter.items.clear()
                courseAdapter.notifyDataSetChanged()
            }
            folderCourseViewModel.getFolderCourses(this, 0)
        })

        // Asks for the next page once the last loaded row is on screen. Example: 5 visible rows
        // starting at position 15 of 20 items gives 20 >= 20, so addData runs. The check on a
        // non-negative first position skips the -1 reported for an empty list.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManagerDashboard = recyclerView.layoutManager as LinearLayoutManager?
                val visibleItemCount = layoutManagerDashboard!!.childCount
                val totalItemCount = layoutManagerDashboard.itemCount
                val firstVisibleItemPosition = layoutManagerDashboard.findFirstVisibleItemPosition()
                if (!isLoading) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        addData()
                    }
                }
            }
        })
    }

    /**
     * On confirmation, clears the stored YouTube id through a profile update with an empty id and
     * signs out of the Google client. Cancelling only closes the dialog.
     */
    fun showDisconnectMembershipDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_delete_member, null)
        val builder = AlertDialog.Builder(context).setView(dialogView)

        val dialog = builder.create()

        val yes = dialogView.findViewById<Button>(R.id.btnYes)
        val no = dialogView.findViewById<Button>(R.id.btnNo)
        yes.setOnClickListener { v: View? ->
            updateProfile("")
            signOut()
            dialog.dismiss()
        }
        no.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Appends a null row as the loading placeholder, which setFolderCourses later removes as the
     * last item. isLoading is set before the request so that further scroll events do not start a
     * second one.
     */
    fun addData() {
        if (gridUiInFolderCourses) {
            gridCourseAdapter.items.add(null)
            gridCourseAdapter.notifyItemInserted(gridCourseAdapter.items.size - 1)
        } else if (newUiInFolderCourses) {
            newUICourseAdapter.items.add(null)
            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.items.size - 1)
        } else {
            courseAdapter.items.add(null)
            courseAdapter.notifyItemInserted(courseAdapter.items.size - 1)
        }
        isLoading = true
        folderCourseViewModel.getFolderCourses(this, totalCount)
    }

    /**
     * Reloads the list from offset 0 every time the fragment resumes, including the first time it
     * is shown, so any earlier rows and the offset are discarded.
     */
    override fun onResume() {
        super.onResume()
        totalCount = 0
        if (gridUiInFolderCourses) {
            gridCourseAdapter.items.clear()
            gridCourseAdapter.notifyDataSetChanged()
        } else if (newUiInFolderCourses) {
            newUICourseAdapter.items.clear()
            newUICourseAdapter.notifyDataSetChanged()
        } else {
            courseAdapter.items.clear()
            courseAdapter.notifyDataSetChanged()
        }
        folderCourseViewModel.getFolderCourses(this, 0)
    }

    /**
     * Only the browser mode registers a membership listener, so only that mode removes it here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChromeGoogleLogin) {
            folderCourseViewModel.removeYtMembershipListener()
        }
    }

    /**
     * Continues after the base class's step, using the course kept by the dashboard view model. A
     * course with no pricing plans goes straight on with plan id "-1". Otherwise the plan picker
     * opens.
     */
    override fun continuePaymentFlow() {
        super.continuePaymentFlow()

        val courseModel = dashboardViewModel.getBrokerCourseModel()
        if (AppUtils.isListEmpty(courseModel.pricingPlans)) {
            proceedToPayment(courseModel, "-1")
        } else {
            showPricingPlansDialog(courseModel)
        }
    }

    /**
     * Closes the picker, saves the chosen plan as JSON for later steps, and continues with that
     * plan's id.
     */
    override fun selectedPlan(courseModel: CourseModel, pricePlanModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss()
        }

        sharedPreferences.edit()
            .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(pricePlanModel))
            .apply()

        proceedToPayment(courseModel, pricePlanModel.id)
    }

    override fun paymentOptions(model: CourseModel) {
        buyCourse(model)
    }

    /**
     * Recomputes the total as the course price plus every checked upsell's discount price, each
     * parsed with toInt, so a non-integer string throws. Example: price "500" with "100" and "50"
     * checked shows 650, and unchecking the "50" item shows 600.
     */
    override fun updatePrice(
        upSellModel: CourseUpSellModel,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        if (isChecked) {
            upSellSelectedItems[upSellModel.id] = upSellModel.discountPrice
            val amount =
                courseModel.price.toInt() + upSellSelectedItems.values.sumOf { it.toInt() }
            val amountText = "Total Price : ₹ " + amount
            upSellBinding.totalPriceText.text = amountText
        } else {
            upSellSelectedItems.remove(upSellModel.id)
            val amount =
                courseModel.price.toInt() + upSellSelectedItems.values.sumOf { it.toInt() }
            val amountText = "Total Price : ₹ " + amount
            upSellBinding.totalPriceText.text = amountText
        }
    }

    override fun paymentSuccessful() {
        super.paymentSuccessful()
    }

    /**
     * Any failure to open the scanner screen is reported rather than thrown.
     */
    override fun qrCodeCreated() {
        try {
            startActivity(Intent(requireActivity(), ScanQRActivity::class.java))
        } catch (ignored: Exception) {
            ErrorReporter.report()
        }
    }

    override fun playBillingPaymentStatus(success: Boolean, message: String) {
    }

    override fun playBillingMessage(message: String) {
    }

    override fun setFolderCourse(folderCourseModel: CourseModel?) {
    }

    /**
     * Handles each page in the same three steps for whichever adapter is active. An empty page
     * into an empty list shows the empty state. Otherwise, if the list already has rows, its last
     * row is dropped as the loading placeholder and isLoading cleared. The new courses are then
     * appended.
     */
    override fun setFolderCourses(folderModels: List<CourseModel>?, totalSize: Int) {
        // The offset grows before the empty check, so even a response that ends in the empty state
        // moves it.
        totalCount += totalSize
        binding.swipeRefresh.setRefreshing(false)
        if (gridUiInFolderCourses) {
            if (AppUtils.isListEmpty(folderModels)) {
                if (gridCourseAdapter.items.size == 0) {
                    noData()
                    return
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyState.container.setVisibility(View.GONE)
            if (gridCourseAdapter.items.size != 0) {
                gridCourseAdapter.items.removeAt(gridCourseAdapter.items.size - 1)
                // After removeAt, the new size equals the removed index, so this notifies the
                // right position.
                gridCourseAdapter.notifyItemRemoved(gridCourseAdapter.items.size)
                isLoading = false
            }
            gridCourseAdapter.items.addAll(folderModels!!)
            // The grid branch appends to the items list itself and redraws everything. The other
            // two branches hand the page to the adapter's addItems.
            gridCourseAdapter.notifyDataSetChanged()
        } else if (newUiInFolderCourses) {
            if (AppUtils.isListEmpty(folderModels)) {
                if (newUICourseAdapter.items.size == 0) {
                    noData()
                    return
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyState.container.setVisibility(View.GONE)
            if (newUICourseAdapter.items.size != 0) {
                newUICourseAdapter.items.removeAt(newUICourseAdapter.items.size - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.items.size)
                isLoading = false
            }
            newUICourseAdapter.addItems(folderModels!!)
        } else {
            if (AppUtils.isListEmpty(folderModels)) {
                if (courseAdapter.items.size == 0) {
                    noData()
                    return
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyState.container.setVisibility(View.GONE)
            if (courseAdapter.items.size != 0) {
                courseAdapter.items.removeAt(courseAdapter.items.size - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.items.size)
                isLoading = false
            }
            courseAdapter.addItems(folderModels!!)
        }
    }

    /**
     * Hides the list and shows the empty-state view with its message.
     */
    private fun noData() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.emptyState.container.setVisibility(View.VISIBLE)
        binding.emptyState.messageText
            .setText(requireContext().resources.getString(R.string.no_purchased_course))
    }

    /**
     * Builds a new sheet on every call and stores it in the field, so that selectedPlan can
     * dismiss this instance when a plan is picked.
     */
    fun showPricingPlansDialog(courseModel: CourseModel) {
        val pricingPlansAdapter = CoursePricingPlansAdapter(courseModel, this)

        pricingPlansDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val pricingPlansBinding = PricingPlansBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlansBinding.getRoot())

        val layoutManager = LinearLayoutManager(activity)
        pricingPlansBinding.plansRecycler.setLayoutManager(layoutManager)
        pricingPlansBinding.plansRecycler.setAdapter(pricingPlansAdapter)

        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show()
        }
    }

    override fun folderOnClick(folderModel: CourseModel) {
    }

    /**
     * Stores the course in the view model before opening a detail screen. The grid and new-UI
     * layouts share the explore screen.
     */
    override fun viewDetails(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)

        if (newUiInFolderCourses || gridUiInFolderCourses) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun viewDemo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Routes to Aadhaar verification only when the course marks it as "1" and the Aadhaar feature
     * is enabled. Otherwise it opens the course contents directly.
     */
    override fun viewCourse(model: CourseModel) {
        if (!AppUtils.isEmpty(model.isAadharMandatory) && model.isAadharMandatory == "1" && AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(model)
        } else {
            folderCourseViewModel.setSelectedCourse(model)
            startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
        }
    }

    override fun setFolderFilterOneCourses(
        folderModels: List<CourseModel>?, totalSize: Int, isLoadMore: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun setFolderFilterTwoCourses(
        folderModels: List<CourseModel>?, totalSize: Int, isLoadMore: Boolean
    ) {
    }

    override fun setFolderFilterThreeCourses(
        folderModels: List<CourseModel>?, totalSize: Int, isLoadMore: Boolean
    ) {
    }

    override fun setFolderFilterFourCourses(
        folderModels: List<CourseModel>?, totalSize: Int, isLoadMore: Boolean
    ) {
    }

    override fun getYoutubeSubscriptionData(data: YoutubeSubsciptionData?) {
    }

    override fun getYoutubeOneTimeoken(response: CustomResponse?) {
    }

    /**
     * Hands the order to the checkout of the host activity, which must be one of these three
     * types. With any other host, nothing happens.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        if (activity is FolderCoursesActivity) {
            (activity as FolderCoursesActivity).razorPayCheckout(requireActivity(), orderModel)
        } else if (activity is FolderNewCourseDetailActivity) {
            (activity as FolderNewCourseDetailActivity).razorPayCheckout(
                requireActivity(), orderModel
            )
        } else if (activity is MainActivity) {
            (activity as MainActivity).razorPayCheckout(requireActivity(), orderModel)
        }
    }

    /**
     * Blocks a course whose price parses below zero while isPaid reads "0". Both fields are
     * converted to compare, so a non-integer price throws here.
     */
    private fun buyCourse(courseModel: CourseModel) {
        if (courseModel.price.toInt() < 0 && "0" == courseModel.isPaid.toString()) {
            Toast.makeText(
                activity, AppUtils.getString(R.string.free_course_not_available),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        initiatePayment(courseModel)
    }

    /**
     * Checks run in order: payments disabled, then Aadhaar required by the course with the Aadhaar
     * feature disabled, then the broker dialog, then the pricing plans. The first matching case
     * ends the method.
     */
    private fun initiatePayment(courseModel: CourseModel) {
        if (AppConfig.isPaymentDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val isAadhaarMandatory = courseModel.isAadharMandatory
        if (!AppUtils.isEmpty(isAadhaarMandatory) && isAadhaarMandatory == "1" && !AppConfig.isAadhaarEnabled()) {
            checkForAadhaarVerification(courseModel)
        } else {
            if (AppConfig.isBrokerEnabled()) {
                showBrokerDialog(courseModel)
            } else {
                if (AppUtils.isListEmpty(courseModel.pricingPlans)) {
                    proceedToPayment(courseModel, "-1")
                } else {
                    showPricingPlansDialog(courseModel)
                }
            }
        }
    }

    /**
     * With the Aadhaar feature disabled, this resumes the same purchase steps that initiatePayment
     * takes after its Aadhaar check. With the feature enabled, it saves the course as JSON and
     * opens its contents screen instead.
     */
    override fun aadhaarVerified(courseModel: CourseModel) {
        super.aadhaarVerified(courseModel)
        if (!AppConfig.isAadhaarEnabled()) {
            if (AppConfig.isBrokerEnabled()) {
                showBrokerDialog(courseModel)
            } else {
                if (AppUtils.isListEmpty(courseModel.pricingPlans)) {
                    proceedToPayment(courseModel, "-1")
                } else {
                    showPricingPlansDialog(courseModel)
                }
            }
        } else {
            sharedPreferences.edit()
                .putString("SELECTED_FOLDER_COURSE", Gson().toJson(courseModel))
                .apply()
            startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
        }
    }

    /**
     * Saves the plan id, or "-1" when the course has no plans, because showBottomPaymentDialog
     * later reads it back. Only one extra step runs, picked in order: subscriptions, then upsells,
     * then e-book, then book, then the plain payment dialog.
     */
    private fun proceedToPayment(courseModel: CourseModel, selectedPlanPricingId: String) {
        sharedPreferences.edit()
            .putString("COURSE_SELECTED_PRICE_PLAN_ID", selectedPlanPricingId)
            .apply()

        if (!AppUtils.isListEmpty(courseModel.subscriptions)) {
            // The chosen subscription is saved as JSON before the payment dialog opens, so later
            // steps can read it from preferences.
            showSubscriptionsDialog(courseModel) { subscriptionModel: CourseSubscriptionModel ->
                subcriptionsDialog.dismiss()
                sharedPreferences.edit()
                    .putString(
                        "COURSE_SELECTED_SUBSCRIPTION_MODEL",
                        Gson().toJson(subscriptionModel)
                    )
                    .apply()
                showBottomPaymentDialog(courseModel)
            }
        } else {
            if (!AppUtils.isListEmpty(courseModel.upSellModelList)) {
                showUpSellSelectionDialog(courseModel)
            } else if (AppUtils.isEbookCourse(courseModel)) {
                // A compulsory e-book ("1") skips the popup and is counted as selected.
                if (courseModel.studyMaterialCompulsory != null && courseModel.studyMaterialCompulsory == "1") {
                    // Force-select the e-book without showing the popup
                    isStudyMaterialSelected = 1
                    showBottomPaymentDialog(courseModel) // Proceed to payment
                } else {
                    showEBookSelectionPopup(courseModel)
                }
            } else if (AppUtils.isBookCourse(courseModel)) {
                // A compulsory book goes to the book order screen rather than to the payment
                // dialog.
                folderCourseViewModel.setSelectedCourse(courseModel)
                if (courseModel.bookCompulsory != null && courseModel.bookCompulsory == "1") {
                    // Force-select the book without showing the popup
                    isBookSelected = 1
                    val bundle = Bundle()
                    bundle.putSerializable("courseModel", courseModel)
                    val intent1 = Intent(requireContext(), BookOrderDetailActivity::class.java)
                    intent1.putExtras(bundle)
                    startActivity(intent1)
                } else {
                    showNormalBookSelectionPopup(courseModel)
                }
            } else {
                showBottomPaymentDialog(courseModel)
            }
        }
    }

    /**
     * Builds the payment model from the course and the current choices. The plan id comes from
     * preferences and falls back to an empty string. The book price and kicker are blank when the
     * course has no book model or the value is empty.
     */
    private fun showBottomPaymentDialog(courseModel: CourseModel) {
        val paymentModel = DialogPaymentModel(
            courseModel.id,
            PurchaseType.FolderCourse,
            courseModel.courseName,
            courseModel.courseThumbnail,
            courseModel.price,
            courseModel.priceWithoutGst,
            courseModel.mrp,
            courseModel.priceKicker,
            isStudyMaterialSelected,
            isBookSelected,
            courseModel.test_series_id,
            upSellSelectedItems,
            "",
            null,
            false,
            null,
            null,
            sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
            courseModel.uhsPrice,
            0,
            courseModel.testPassCompulsory,
            courseModel.disableDiscountCode,
            if (courseModel.bookModel != null && !AppUtils.isEmpty(courseModel.bookModel.price)) courseModel.bookModel.price else "",
            if (courseModel.bookModel != null && !AppUtils.isEmpty(courseModel.bookModel.priceKicker)) courseModel.bookModel.priceKicker else "",
            courseModel.enableInternationPricing,
            courseModel.currency,
            courseModel.folderWiseCourse
        )
        // A new binding is kept in the field for every dialog, so showCouponMessage updates the
        // most recently opened one.
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)

        val paymentDialog = PaymentDialogHelper(
            context, playBillingHelper
        )
        paymentDialog.showPaymentDialog(
            paymentsBinding,
            paymentModel,
            customPaymentViewModel,
            this,
            this,
            null
        )
    }


    override fun dismissDialog() {
        dismissPleaseWaitDialog()
    }

    override fun showDialog() {
        showPleaseWaitDialog()
    }

    /**
     * Exactly one channel is linked straight away. Zero or several channels open the picker. A
     * null response does nothing.
     */
    override fun youtubeApidata(response: ChannelDataResponse?) {
        if (response != null) {
            val channelsList = response.items
            if (channelsList.size == 1) {
                updateProfile(channelsList.get(0).id)
            } else {
                showPopup(channelsList)
            }
        }
    }

    /**
     * Success arrives as the string "true". Anything else shows the message instead of linking.
     */
    override fun getMembershipDetails(data: String, success: String, message: String) {
        if (success == "true") {
            updateProfile(data)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun youtubeApidataFromWebDisconnect(response: YoutubeSubsciptionData?) {}

    override fun youtubeApidataFromWeb(response: YoutubeSubsciptionData?) {}

    /**
     * Sends the whole stored profile again, with the channel id in info_1 and the device's Android
     * ID. The local YouTube id changes only on an HTTP-successful reply. A failure just closes the
     * progress dialog and keeps the old id.
     */
    fun updateProfile(id: String) {
        val pd = ProgressDialog(activity)
        pd.setTitle("Updating Profile")
        pd.setMessage("Please wait...")
        pd.show()
        val param = HashMap<String, String>()
        param["userid"] = loginManager.userId
        param["name"] = loginManager.name
        param["phone"] = loginManager.phone
        param["photo"] = loginManager.photo
        param["info_1"] = id
        param["state"] = loginManager.state
        param["devicetoken"] = loginManager.deviceToken
        param["mydeviceid"] = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        param["update_type"] = "PROFILE_UPDATE"
        ApiClient.getInstance(Appx.context).api.updateProfile(param)
            .enqueue(object : Callback<StatusResponseModel?> {
                override fun onResponse(call: Call<StatusResponseModel?>, response: Response<StatusResponseModel?>) {
                    pd.dismiss()
                    if (response.isSuccessful) {
                        loginManager.youtubeId = id
                    }
                }

                override fun onFailure(call: Call<StatusResponseModel?>, t: Throwable) {
                    pd.dismiss()
                }
            })
    }

    /**
     * In this popup the positive button skips the book and the negative button accepts it. That
     * wiring is the reverse of what the names suggest.
     */
    fun showNormalBookSelectionPopup(courseModel: CourseModel) {
        val binding = EBookPopupBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setContentView(binding.getRoot())
        dialog.setCanceledOnTouchOutside(true)

        // Populate the data into the dialog views
        binding.title.setText(courseModel.bookModel.title)
        binding.price.setText(courseModel.bookModel.price)
        // Only one price line is shown. The second price line receives text but stays hidden.
        binding.discountPrice.setVisibility(View.GONE)
        binding.priceInfoSecond.setVisibility(View.GONE)
        val total = AppUtils.getBookPriceText(context, courseModel)
        binding.priceInfo.setText(total)
        binding.priceInfoSecond.setText(AppUtils.getBookPriceText(context, courseModel))

        // Load the book thumbnail image from the URL using Glide
        Glide.with(this).load(courseModel.bookModel.image)
            .placeholder(resources.getDrawable(R.drawable.book_placeholder, requireActivity().theme))
            .error(resources.getDrawable(R.drawable.book_placeholder, requireActivity().theme))
            .into(binding.image)

        binding.positiveButton.setOnClickListener(
            { v ->
                onNormalBookSkipped(
                    dialog,
                    courseModel,
                    v
                )
            })
        binding.negativeButton.setOnClickListener(
            { v ->
                onNormalBookAccepted(
                    dialog,
                    courseModel,
                    v
                )
            })

        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * Shows the e-book's full price struck through next to its discount price. As in the book
     * popup, positive declines and negative accepts.
     */
    fun showEBookSelectionPopup(courseModel: CourseModel) {
        val binding = EBookPopupBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setContentView(binding.getRoot())
        dialog.setCanceledOnTouchOutside(true)

        // Populate the data into the dialog views
        binding.title.setText(courseModel.studyMaterial.title)
        binding.price.setText(courseModel.studyMaterial.price)
        binding.price.setPaintFlags(binding.price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding.discountPrice.setText(courseModel.studyMaterial.discountPrice)

        // Load the study material image from the URL using Glide
        Glide.with(this).load(courseModel.studyMaterial.image)
            .placeholder(resources.getDrawable(R.drawable.book_placeholder, requireActivity().theme))
            .error(resources.getDrawable(R.drawable.book_placeholder, requireActivity().theme))
            .into(binding.image)

        binding.positiveButton.setOnClickListener(
            { v ->
                onStudyMaterialDeclined(
                    dialog,
                    courseModel,
                    v
                )
            })
        binding.negativeButton.setOnClickListener(
            { v ->
                onStudyMaterialAccepted(
                    dialog,
                    courseModel,
                    v
                )
            })

        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * Accepting the book leads to the book order screen with the course as a serializable extra,
     * and not to the payment dialog.
     */
    private fun onNormalBookAccepted(
        dialog: BottomSheetDialog,
        courseModel: CourseModel,
        view: View
    ) {
        isBookSelected = 1
        dialog.dismiss()
        dismissPleaseWaitDialog()
        val bundle = Bundle()
        bundle.putSerializable("courseModel", courseModel)
        val intent1 = Intent(requireContext(), BookOrderDetailActivity::class.java)
        intent1.putExtras(bundle)
        startActivity(intent1)
    }

    /**
     * Skipping leaves the book out of the order and goes straight to payment.
     */
    private fun onNormalBookSkipped(
        dialog: BottomSheetDialog,
        courseModel: CourseModel,
        view: View
    ) {
        isBookSelected = 0
        dialog.dismiss()
        showBottomPaymentDialog(courseModel)
    }

    private fun onStudyMaterialAccepted(
        dialog: BottomSheetDialog,
        courseModel: CourseModel,
        view: View
    ) {
        dialog.dismiss()
        isStudyMaterialSelected = 1
        showBottomPaymentDialog(courseModel)
    }

    private fun onStudyMaterialDeclined(
        dialog: BottomSheetDialog,
        courseModel: CourseModel,
        view: View
    ) {
        dialog.dismiss()
        isStudyMaterialSelected = 0
        showBottomPaymentDialog(courseModel)
    }

    /**
     * The adapter gets a fresh empty map. Checked items come back through updatePrice into
     * upSellSelectedItems, and the total starts at the course price alone.
     */
    private fun showUpSellSelectionDialog(courseModel: CourseModel) {
        upSellBinding = UpSellDialogBinding.inflate(
            layoutInflater
        )

        val upSellAdapter = UpSellAdapter(
            this,
            courseModel,
            ArrayMap()
        )

        upSellDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        upSellDialog.setContentView(upSellBinding.getRoot())
        upSellDialog.setCanceledOnTouchOutside(true)

        val layoutManager = LinearLayoutManager(context)
        upSellBinding.upSellRecycler.setLayoutManager(layoutManager)
        upSellBinding.upSellRecycler.setAdapter(upSellAdapter)
        upSellAdapter.differ.submitList(courseModel.upSellModelList)

        val amountText = ("Total Price : ₹ " + courseModel.price)
        upSellBinding.totalPriceText.text = amountText

        upSellBinding.confirmButton.setOnClickListener({ v ->
            onUpSellConfirmed(
                courseModel,
                v
            )
        })

        if (!upSellDialog.isShowing()) {
            upSellDialog.show()
        }
    }

    /**
     * Saves the checked upsells as JSON before payment. The same map also goes into the payment
     * model.
     */
    private fun onUpSellConfirmed(courseModel: CourseModel, view: View?) {
        if (upSellDialog.isShowing()) {
            upSellDialog.dismiss()
        }

        sharedPreferences.edit()
            .putString("COURSE_UPSELL_ITEMS", Gson().toJson(upSellSelectedItems))
            .apply()

        showBottomPaymentDialog(courseModel)
    }

    /**
     * Opens a full-screen focusable popup listing the channels. Choosing one saves its id through
     * updateProfile and closes the popup.
     */
    private fun showPopup(channelsList: List<Item>) {
        val popupView =
            LayoutInflater.from(activity).inflate(R.layout.layout_youtube_dialog, null)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.popup_recycler_view)

        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val popupWindow = PopupWindow(popupView, -1, -1, true)
        popupWindow.showAtLocation(popupView, 17, 0, 0)
        val channelList = ChannelAdapter(channelsList) { selectedChannel: Item ->
            updateProfile(selectedChannel.id)
            popupWindow.dismiss()
        }
        recyclerView.setAdapter(channelList)
    }

    /**
     * Signs the Google client out. A failure is read but not shown to the user.
     */
    private fun signOut() {
        googleSignInClient.signOut().addOnCompleteListener(activity) { task ->
            if (!task.isSuccessful) {
                val exception = task.exception
                if (exception != null) {
                    exception.message
                }
            }
        }
    }

    private fun fetchAccessToken(account: GoogleSignInAccount) {
        AccessTokenTask(this, account, 2).execute()
    }

    /**
     * getResult throws ApiException when sign-in failed. That case is caught and ends the flow
     * without fetching a token.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val authCode = account.idToken

            fetchAccessToken(account)
        } catch (e: ApiException) {
            val statusCode = e.statusCode
        }
    }

    /**
     * Asks the view model for YouTube records with the given access token, passing this fragment
     * as the YouTube callback.
     */
    fun hitApiForYoutube(accessToken: String) {
        folderCourseViewModel.getYoutubeRecords(accessToken, this)
    }

    private fun openSubscriptionUrl(url: String?) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "URL is empty or null.", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            var uri = Uri.parse(url)
            if (uri.scheme == null || uri.scheme!!.isEmpty()) {
                // If the URL doesn't have a scheme, assume it's an HTTP URL
                uri = uri.buildUpon().scheme("http").build() // Default to "http"
            }

            // Ensure the scheme is supported
            if ("http" != uri.scheme && "https" != uri.scheme) {
                Toast.makeText(
                    context,
                    "Invalid URL scheme. Only 'http' or 'https' are supported.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Create an intent to open the URL
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)

            // Check if there's an app available to handle the intent
            if (intent.resolveActivity(context.packageManager) != null) {
                startActivity(intent)
            } else {
                // Fallback: retry without the browsable category
                val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
                if (fallbackIntent.resolveActivity(context.packageManager) != null) {
                    startActivity(fallbackIntent)
                } else {
                    Toast.makeText(
                        context,
                        "No application available to open this URL.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Invalid URL format.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the wait dialog and shows the coupon result in the last payment dialog's binding,
     * which must already exist.
     */
    override fun showCouponMessage(
        discountModel: DiscountModel?, discountRequestModel: DiscountRequestModel?
    ) {
        dismissDialog()
        setDiscountView(paymentsBinding, discountModel, discountRequestModel)
    }
}
