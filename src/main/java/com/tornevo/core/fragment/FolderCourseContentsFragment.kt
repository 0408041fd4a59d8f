/*
 * Shows a course's folder contents as a paged list, or its sub-courses for a free combo course,
 * and sends taps to PDF, quiz, test and sub-folder screens. onViewCreated gets the view models,
 * builds both adapters and the search and buy-now listeners, then asks for the first page or the
 * sub-course list. View model callbacks such as setCourseContentsV2, setParentContents and
 * setSubFolderCourse fill the views, and addData appends a loading row before asking for the next
 * offset. Test taps go getTestTitle, fetchTestByTitleId, setTestTitleModel, and selectTestTitle
 * later picks the test screen. The companion holds the click handlers, which take the fragment as
 * an argument; the shared RefreshFlags.refreshContents flag makes onResume reload the first page.
 */
package com.tornevo.core.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.w_2

import app.binding.ContentsFragmentBinding
import binding.MaxAttemptDialogBinding
import app.callback.CourseContentsView
import app.callback.PopupView
import app.callback.SubjectiveTestView
import app.callback.TestTitleView2
import app.callback.VideoDetailsLoaderView
import app.callback.VideoDetailsView
import app.callback.VideoPositionView

import com.tornevo.core.R
import com.tornevo.core.activity.FolderCoursesContentsActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestResultActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.activity.VideoQuizAttemptActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.adapter.ContentsAdapter
import com.tornevo.core.adapter.SubCourseAdapter
import com.tornevo.core.adapter.SubCourseListener
import com.tornevo.core.adapter.FolderContentsListener
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.FolderCourseContentsModel
import com.tornevo.core.model.QuizTitleModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestSectionModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.TestUiTypes
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.LoginManager
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.tornevo.core.viewmodel.TestSubjectiveViewModel
import com.tornevo.core.viewmodel.VideoQuizViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.facebook.login.v_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import config.AppConfig
import logging.DebugLog
import state.RefreshFlags

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class FolderCourseContentsFragment : CustomFragment(),
    CourseContentsView,
    FolderContentsListener,
    VideoDetailsLoaderView,
    TestTitleView2,
    SubCourseListener,
    VideoPositionView,
    SubjectiveTestView {

    /**
     * Set in onCreateView; the companion search handlers read and clear the search box through it,
     * so it must not be touched before the view exists.
     */
    lateinit var binding: ContentsFragmentBinding
    /**
     * Its contentList holds the rows; a null entry is the loading row that addData appends and
     * removeLoadingItem takes away.
     */
    private lateinit var contentsAdapter: ContentsAdapter
    /**
     * Taken from folderCourseViewModel in onViewCreated; isPurchased parses its paid value as an
     * Int, so a non-numeric value throws there.
     */
    private lateinit var currentCourse: CourseModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * Read from the required "isFolderCourse" argument; onCourseDetailClick uses it to choose the
     * detail screen, and it is separate from the isFolderCourse parameter of getTestTitle.
     */
    private var isFolderCourse = false
    /**
     * Set by addData and cleared in setCourseContentsV2 when the loading row is removed.
     */
    var isLoading = false
    /**
     * Set by the dialog handlers before getTestTitle so that setTestTitleModel skips the options
     * dialog for that request; setTestTitleModel clears it afterwards.
     */
    private var isPopUpClick = false
    /**
     * True after a non-blank search is sent, false again after onSearchResetClick.
     */
    var isSearch = false
    /**
     * Null until the first non-empty page arrives; while null, setCourseContentsV2 treats the
     * result as a folder list rather than rows to show.
     */
    private var parentFolderId: String? = null
    /**
     * Offset of the last request; 0 makes setCourseContentsV2 replace the list, and it is the only
     * case where an empty result shows the no-data view.
     */
    private var startValue = 0
    private lateinit var subCourseAdapter: SubCourseAdapter
    private lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testSubjectiveViewModel: TestSubjectiveViewModel
    private lateinit var videoQuizViewModel: VideoQuizViewModel
    private lateinit var videoRecordViewModel: VideoRecordViewModel
    /**
     * Folder id sent with every contents request; it starts at "-1" and becomes the first returned
     * folder's id.
     */
    private var currentFolderId = "-1"
    /**
     * Last non-empty page shown; onResume marks its played flags again from shared preferences.
     */
    private var videoListData: List<AllRecordModel>? = ArrayList()
    /**
     * Row last reported through setVideoPosition; onResume redraws only this row.
     */
    private var adapterClickedPosition: Int? = 0
    /**
     * From the "vod_course_id" argument, or the selected course's id when that is blank.
     */
    private var courseId = ""
    private val configHelper = AppConfig
    /**
     * Read once when the fragment is built; onViewCreated replaces it with "Join" when it contains
     * "interested".
     */
    private val buyNowText = AppConfig.getBuyNowText()
    private val enableRecaptchaOnVideo = AppConfig.isRecaptchaOnVideoEnabled()

    companion object {
        // Clicks the dialog's close view to dismiss it, marks the request as coming from a popup,
        // sets the flag that reloads contents on resume, then fetches the title with false as
        // shouldStartTest.
        fun onTestOptionsStartClick(closeView: ImageView, fragment: FolderCourseContentsFragment, model: AllRecordModel, view: View?) {
            closeView.callOnClick()
            fragment.isPopUpClick = true
            RefreshFlags.refreshContents = true
            fragment.getTestTitle(model.getTestTitleId(), false, model.getFreeFlag(), AppUtils.isEnabledFlag(model.getFolderWiseCourse()))
        }

        fun onTestByApiDismissClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        // Same steps as onTestByApiStartClick but passes true, and reads the id from the API title
        // model rather than a list row.
        fun onTestByApiRetakeClick(closeView: ImageView, fragment: FolderCourseContentsFragment, model: TestTitleModel, view: View?) {
            closeView.callOnClick()
            RefreshFlags.refreshContents = true
            fragment.isPopUpClick = true
            fragment.getTestTitle(model.getId(), true, model.getFreeFlag(), AppUtils.isEnabledFlag(model.getFolderWiseCourse()))
        }

        // Fetches offset 0 of the current folder with a null query, then empties the search box;
        // the list is cleared first so the new page does not append to the search results.
        fun onSearchResetClick(fragment: FolderCourseContentsFragment, view: View?) {
            fragment.isSearch = false
            fragment.contentsAdapter.clearData()
            fragment.folderCourseViewModel.getFolderCoursesContentsV2(
                fragment,
                0,
                fragment.courseId,
                fragment.currentFolderId,
                null
            )
            fragment.binding.searchText.text.clear()
        }

        fun onPdfDismissClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        // A non-folder course opens SliderCourseActivity with fromCourse true; a folder course
        // opens FolderNewCourseDetailActivity with only the course id.
        fun onCourseDetailClick(fragment: FolderCourseContentsFragment, view: View?) {
            val intent = if (!fragment.isFolderCourse) Intent(fragment.context, SliderCourseActivity::class.java).apply {
                putExtra("id", fragment.currentCourse.getId())
                putExtra("fromCourse", true)
            } else Intent(fragment.context, FolderNewCourseDetailActivity::class.java).apply {
                putExtra("id", fragment.currentCourse.getId())
            }
            fragment.startActivity(intent)
        }

        fun onTestOptionsDismissClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        // Same as onTestOptionsStartClick except that it passes true as shouldStartTest.
        fun onTestOptionsRetakeClick(closeView: ImageView, fragment: FolderCourseContentsFragment, model: AllRecordModel, view: View?) {
            closeView.callOnClick()
            RefreshFlags.refreshContents = true
            fragment.isPopUpClick = true
            fragment.getTestTitle(model.getTestTitleId(), true, model.getFreeFlag(), AppUtils.isEnabledFlag(model.getFolderWiseCourse()))
        }

        fun onTestByApiStartClick(closeView: ImageView, fragment: FolderCourseContentsFragment, model: TestTitleModel, view: View?) {
            closeView.callOnClick()
            fragment.isPopUpClick = true
            RefreshFlags.refreshContents = true
            fragment.getTestTitle(model.getId(), false, model.getFreeFlag(), AppUtils.isEnabledFlag(model.getFolderWiseCourse()))
        }

        // The model must be non-null, or the !! throws. A show-result value of "1" loads the
        // attempt; any other value only shows a toast. The dialog closes in both cases.
        fun onMaxAttemptConfirmClick(model: TestTitleModel?, fragment: FolderCourseContentsFragment, shouldStartTest: Boolean, dialog: Dialog, view: View?) {
            if ("1" == model!!.getShowResult()) {
                fragment.videoQuizViewModel.getTestAttempt(fragment, model, shouldStartTest)
            } else {
                Toast.makeText(fragment.getActivity(), fragment.requireActivity().resources.getString(R.string.submit_maximum_test_attempts), Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }

        // Only the IME search action is handled, and it returns true even for blank text so the
        // keyboard action counts as consumed; a non-blank query clears the list and requests
        // offset 0 with that query.
        fun onSearchEditorAction(fragment: FolderCourseContentsFragment, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = fragment.binding.searchText.text.toString()
                if (AppUtils.isBlank(query)) {
                    Toast.makeText(fragment.context, "Please enter search text", Toast.LENGTH_SHORT).show()
                } else {
                    fragment.isSearch = true
                    fragment.contentsAdapter.clearData()
                    fragment.folderCourseViewModel.getFolderCoursesContentsV2(
                        fragment,
                        0,
                        fragment.courseId,
                        fragment.currentFolderId,
                        query
                    )
                }
                return true
            }
            return false
        }

        // Closing first removes the choice dialog before the viewer starts; onPdfOpen2Click does
        // the same for the second PDF.
        fun onPdfOpenClick(closeView: ImageView, fragment: FolderCourseContentsFragment, model: AllRecordModel, view: View?) {
            closeView.callOnClick()
            fragment.openPdf(model)
        }

        fun onPdfOpen2Click(closeView: ImageView, fragment: FolderCourseContentsFragment, model: AllRecordModel, view: View?) {
            closeView.callOnClick()
            fragment.openPdf2(model)
        }
    }

    /**
     * The offset passed on is the loading row's index, which equals the number of real rows.
     * Example: 20 rows, add null, size 21, request offset 20.
     */
    fun addData() {
        DebugLog.log()
        // A null item shows the loading row while the next page is fetched
        contentsAdapter.contentList.add(null)
        contentsAdapter.notifyItemInserted(contentsAdapter.contentList.size - 1)
        isLoading = true
        getFolderContents(contentsAdapter.contentList.size - 1)
    }

    /**
     * Test mode 3 selects the results path, any other mode the attempt path. The base from
     * AppUtils, series id, title id, UI type, user id and login token are joined as query
     * parameters.
     */
    private fun generateUrl(model: TestTitleModel): String {
        val testType = if (this.videoQuizViewModel.getTestMode() == 3
        ) "test-results" else "test-attempt"
        val url = AppUtils.getTestBaseUrl()
        val testSeriesId = model.getTestSeriesId()
        val testTitleId = model.getId()
        val uiType = model.getUiType()
        val userId = LoginManager.getInstance().getUserId()
        val token = LoginManager.getInstance().getToken()
        val baseUrl = "$url$testType?testSeriesId=$testSeriesId&testId=$testTitleId&uiType=$uiType&userId=$userId&token=$token&baseUrl=https://backend.learning.example/"
        return baseUrl
    }

    /**
     * Stores the offset before requesting so setCourseContentsV2 can tell a first page (0) from a
     * later one; the default 0 reloads from the start.
     */
    private fun getFolderContents(startValue: Int = 0) {
        this.startValue = startValue
        this.folderCourseViewModel.getFolderCoursesContentsV2(this, startValue, this.courseId, this.currentFolderId, null)
    }

    /**
     * The preference value is a JSON map whose keys are video ids. Each row whose id is a key gets
     * is_played "1" and every other row gets "0", so a missing or empty value marks all rows
     * unplayed. Nothing happens when the fragment is not added.
     */
    private fun isVideoPresent(it: List<AllRecordModel>) {
        val gson = Gson()
        if (isAdded) {
            val preferences = AppUtils.getSharedPrefs(requireActivity())
            if (preferences != null) {
                val json = preferences.getString("FOLDER_PLAYED_VIDEO", "")
                val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
                val map = if (!json.isNullOrEmpty()) gson.fromJson<HashMap<String, String>>(json, type) else hashMapOf()
                for (model in it) {
                    val id = model.getId()
                    if (map != null && map.containsKey(id)) {
                        model.setIs_played("1")
                    } else {
                        model.setIs_played("0")
                    }
                }
            } else {
                Toast.makeText(requireActivity(), "local data is null", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The key extra is added only when the encrypted flag is "1", and the "encrypted" extra only
     * when the encryption version is "2"; either can be set without the other.
     */
    private fun openPdf(c: AllRecordModel) {
        Intent(this.getActivity(), PdfViewerActivity::class.java).apply {
            putExtra("url", c.getPdfLink())
            putExtra("title", c.getTitle())
            if ("1" == c.getIsPdfEncrypted()) {
                putExtra("key", c.getPdfEncryptionKey())
            }
            if ("2" == c.getPdf_encryption_version()) {
                putExtra("encrypted", true)
            }
            putExtra("save_flag", c.getSaveFlag())
            this@FolderCourseContentsFragment.startActivity(this)
        }
    }

    /**
     * Same as openPdf but uses the second link and the second PDF's encryption fields; title and
     * save flag come from the same row.
     */
    private fun openPdf2(c: AllRecordModel) {
        Intent(this.getActivity(), PdfViewerActivity::class.java).apply {
            putExtra("url", c.getPdfLink2())
            putExtra("title", c.getTitle())
            if ("1" == c.getIsPdf2Encrypted()) {
                putExtra("key", c.getPdf2EncryptionKey())
            }
            if ("2" == c.getPdf2_encryption_version()) {
                putExtra("encrypted", true)
            }
            putExtra("save_flag", c.getSaveFlag())
            this@FolderCourseContentsFragment.startActivity(this)
        }
    }

    private fun showContentView() {
        binding.noDataLayout.container.visibility = View.GONE
        binding.contentsRecycler.visibility = View.VISIBLE
    }

    /**
     * The message view is cast to TextView, so the layout must use a TextView there.
     */
    private fun showNoDataView() {
        binding.noDataLayout.container.visibility = View.VISIBLE
        (binding.noDataLayout.message as TextView).text = resources.getString(R.string.no_new_batch_content_available)
        binding.contentsRecycler.visibility = View.GONE
    }

    override fun fetchingData(show: Boolean) {
        if (show)
            this.showPleaseWaitDialog()
        else
            this.dismissPleaseWaitDialog()
    }

    /**
     * Opens a new contents screen for the tapped folder, passing its id as both current and
     * go-back id, "-1" as parent, and this fragment's course id.
     */
    override fun folderOnClick(content: AllRecordModel) {
        val intent = Intent(requireActivity(), FolderCoursesContentsActivity::class.java).apply {
            putExtra("currentFolderId", content.getId())
            putExtra("goBackId", content.getId())
            putExtra("parentFolderId", "-1")
            putExtra("vod_course_id", this@FolderCourseContentsFragment.courseId)
        }
        startActivity(intent)
    }

    override fun getHlsLinks(id: String, listener: PopupView) {
        videoRecordViewModel.getHlsLinks(id, listener, this)
    }

    override fun getTestPaperPresent(testId: String?): TestPaperModel? {
        return videoQuizViewModel.getTestPaperPresent(testId)
    }

    override fun getTestSubjective(id: String?) {
        testSubjectiveViewModel.getTestSubjectiveAttemptById(this, id)
    }

    /**
     * A lead is recorded only when the course is not paid and the test is free: duration 10 for a
     * folder course, else 1. An id that does not parse as an Int skips the lead, but the fetch
     * still runs.
     */
    override fun getTestTitle(id: String?, shouldStartTest: Boolean, isFree: String, isFolderCourse: Boolean) {
        if ("0" == this.isPurchased() && "1" == isFree) {
            val duration = if (isFolderCourse) 10 else 1
            id?.toIntOrNull()?.let { testId ->
                this.insertLead("Free Attempt", duration, testId)
            }
        }
        videoQuizViewModel.fetchTestByTitleId(this, id, shouldStartTest)
    }

    /**
     * The folderWiseCourse argument is not forwarded; true is always passed as the last argument.
     */
    override fun getVideoDetailsById(listener: VideoDetailsView, courseId: String, ytFlag: String, videoId: String, folderWiseCourse: String) {
        this.videoRecordViewModel.getVideoDetailsById(listener, courseId, ytFlag, videoId, true)
    }

    override fun getVideoQuiz(id: String?) {
        videoQuizViewModel.fetchQuizByTitleId(this, id)
    }

    fun isPopUpClick(): Boolean {
        return isPopUpClick
    }

    /**
     * Returns "1" only when the paid value parses to 1; "0" or "2" give "0", and non-numeric text
     * throws NumberFormatException.
     */
    fun isPurchased(): String {
        return if (Integer.parseInt(currentCourse.getIsPaid()) == 1) "1" else "0"
    }

    /**
     * Returns false when the ACTIVATE_SCREENSHOT preference is on or the window already has
     * FLAG_SECURE; otherwise it shows the screenshot error toast and returns true.
     */
    override fun isScreenshotEnabled(): Boolean {
        val window = requireActivity().window
        val isFlagSecure = window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        if (this.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false) || isFlagSecure) {
            return false
        } else {
            Toast.makeText(this.getActivity(), AppUtils.getStringResource(R.string.error_screenshot), Toast.LENGTH_SHORT).show()
            return true
        }
    }

    override fun isTestPaperPresent(testId: String?): Boolean {
        return videoQuizViewModel.isTestPaperPresent(testId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = ContentsFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Redraws played state after returning from a player. A pending refresh reloads offset 0 and
     * then clears the shared flag so later resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()
        if(enableRecaptchaOnVideo){
            v_2.k(requireActivity())
        }
        val adapter = contentsAdapter
        videoListData?.let {
            isVideoPresent(it)
            adapterClickedPosition?.let { position -> adapter.notifyItemChanged(position) }
        }
        if (RefreshFlags.refreshContents) {
            getFolderContents()
            RefreshFlags.refreshContents = false
        }
    }

    /**
     * View models are scoped to this fragment. requireArguments throws when no arguments were
     * given. The adapter's paid flag comes from parsing the course's paid value, which must be
     * numeric.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        videoRecordViewModel = ViewModelProvider(this).get(VideoRecordViewModel::class.java)
        videoQuizViewModel = ViewModelProvider(this).get(VideoQuizViewModel::class.java)
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        testSubjectiveViewModel = ViewModelProvider(this).get(TestSubjectiveViewModel::class.java)
        currentCourse = folderCourseViewModel.getSelectedCourse()
        courseId = arguments?.getString("vod_course_id", "").toString()
        isFolderCourse = requireArguments().getBoolean("isFolderCourse")
        if (AppUtils.isBlank(courseId)) {
            courseId = currentCourse.getId()
        }
        binding.courseNameText.text = currentCourse.getCourseName()
        contentsAdapter = ContentsAdapter(this, Dialog(context), context, Integer.parseInt(currentCourse.getIsPaid()) == 1, this, this, this.requireActivity())
        binding.contentsRecycler.layoutManager = LinearLayoutManager(context)
        binding.contentsRecycler.adapter = contentsAdapter
        subCourseAdapter = SubCourseAdapter(this)
        binding.subCourseRecycler.layoutManager = LinearLayoutManager(context)
        binding.subCourseRecycler.adapter = subCourseAdapter
        // A free combo course shows only the sub-course list; every other course shows the
        // contents list and fetches the first page of the "-1" folder.
        if (currentCourse.getIsPaid() == "0" && currentCourse.getIsCombo() == 1) {
            binding.contentsRecycler.visibility = View.GONE
            binding.subCourseRecycler.visibility = View.VISIBLE
            folderCourseViewModel.getSubFolderCourses(courseId, this)
        } else {
            binding.contentsRecycler.visibility = View.VISIBLE
            binding.subCourseRecycler.visibility = View.GONE
            folderCourseViewModel.getFolderCoursesContentsV2(this, 0, courseId, currentFolderId, null)
        }
        // Every free course posts a demo lead when its view is created.
        if (currentCourse.getIsPaid() == "0") {
            dashboardViewModel.postDemoLeads(courseId, "10", "2")
        }
        binding.optionalView.visibility = if (AppConfig.showOptionalView()) View.VISIBLE else View.GONE
        binding.searchText.addTextChangedListener(SearchTextWatcher(this, 1))
        binding.searchResetButton.setOnClickListener { onSearchResetClick(this@FolderCourseContentsFragment, it) }
        binding.searchText.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(this@FolderCourseContentsFragment, v, actionId, event)
        }
        // The "interested" check is case-sensitive, so only lower-case text is replaced.
        var text = buyNowText
        if(text.contains("interested", false)){
            text = "Join"
        }
        binding.buyNowButton.text = text
        binding.buyNowButton.setOnClickListener { onCourseDetailClick(this@FolderCourseContentsFragment, it) }
        binding.contentsRecycler.addOnScrollListener(w_2(this, 9))
    }
    /**
     * The response must be non-null. A non-blank UI type that matches no TestUiTypes value,
     * ignoring case, opens the web test page and saves a paper with no sections. Otherwise a
     * section selector flag of "1" in test mode 1 opens TestSectionActivity and returns early.
     * Test mode 3 opens results, and any other mode opens TestActivity.
     */
    override fun selectTestTitle(response: TestTitleModel?, isPdf: Boolean) {
        testSeriesViewModel.setSelectedTestTitle(response)
        dismissPleaseWaitDialog()
        val uiType = response!!.getUiType()
        // A UI type that is set but not listed in TestUiTypes opens the web test page
        val checkUiType = !AppUtils.isBlank(uiType) && TestUiTypes.values().none { it.value.equals(uiType, ignoreCase = true) }
        var intent: Intent?
        if (checkUiType) {
            intent = Intent(getActivity(), WebViewActivity::class.java)
            intent.putExtra("url", generateUrl(response))
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            testSeriesViewModel.saveTestPaper(TestPaperModel(response, ArrayList<TestSectionModel>()))
        } else {
            if ("1" == response.getShowSectionSelector() && testSeriesViewModel.getTestMode() == 1) {
                startActivity(Intent(this.getActivity(), TestSectionActivity::class.java))
                return
            }
            intent = if (testSeriesViewModel.getTestMode() == 3) Intent(context, TestResultActivity::class.java)
            else Intent(context, TestActivity::class.java)
        }
        startActivity(intent)
    }

    override fun setCourseContents(contents: List<FolderCourseContentsModel>, parentId: String) {

    }

    /**
     * The first non-empty result, while parentFolderId is null, is taken as the folder list: its
     * first item becomes the current folder and is fetched from offset 0. Later results replace
     * the list when startValue is 0 and append otherwise. Either way parentFolderId becomes the
     * first item's parent id.
     */
    override fun setCourseContentsV2(contents: List<AllRecordModel>, parentId: String) {
        if (!AppUtils.isEmpty(contents)) {
            if (parentFolderId == null) {
                this.currentFolderId = contents[0].getId()
                this.getFolderContents()
            } else {
                this.showContentView()
                this.videoListData = contents
                this.isVideoPresent(contents)
                // A non-empty list here ends with the loading row from addData, which is removed
                // before new rows are appended.
                if (this.contentsAdapter.contentList.size != 0) {
                    this.contentsAdapter.removeLoadingItem()
                    this.isLoading = false
                }
                if (this.startValue == 0) {
                    this.contentsAdapter.clearData()
                }
                this.contentsAdapter.contentList.addAll(contents)
                this.contentsAdapter.notifyDataSetChanged()
            }
            parentFolderId = contents[0].getParentId()
            // The buy button shows only for a free course whose DIRECT_CONTENT_ACCESS preference
            // is on.
            if(this.sharedPreferences.getBoolean("DIRECT_CONTENT_ACCESS", false) && currentCourse.getIsPaid() == "0"){
                binding.buyNowButton.visibility = View.VISIBLE
            }
            return
        }
        // An empty later page only removes the loading row, so the list stays as it was; an empty
        // first page keeps parentId and shows the no-data view.
        if (this.isLoading) {
            this.contentsAdapter.removeLoadingItem()
            this.isLoading = false
        }
        if (this.startValue == 0) {
            parentFolderId = parentId
            showNoDataView()
        }
    }

    /**
     * A non-empty parent list makes its first entry the current folder and reloads from offset 0;
     * an empty one only resets parentFolderId to null.
     */
    override fun setParentContents(parentContents: List<FolderCourseContentsModel>) {
        if (!AppUtils.isEmpty(parentContents)) {
            this.currentFolderId = parentContents[0].getId()
            this.getFolderContents()
            return
        }

        if (parentFolderId != null) {
            parentFolderId = null
        }
    }

    fun setPopUpClick(isPopUpClick: Boolean) {
        this.isPopUpClick = isPopUpClick
    }

    override fun setQuizTitleModel(response: QuizTitleModel?) {
        Intent(requireActivity(), VideoQuizAttemptActivity::class.java).apply {
            putExtra("quizTitleModel", response)
            startActivity(this)
        }
    }

    override fun setSelectedRecordVideo(allRecordModel: AllRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel)
    }

    /**
     * The sub-course list stays visible in both branches; an empty or null list adds the no-data
     * message over it.
     */
    override fun setSubFolderCourse(courses: List<CourseModel>?) {
        if (!AppUtils.isEmpty(courses)) {
            binding.subCourseRecycler.visibility = View.VISIBLE
            binding.noDataLayout.container.visibility = View.GONE
            subCourseAdapter.differ.submitList(courses, null)
        } else {
            binding.subCourseRecycler.visibility = View.VISIBLE
            binding.noDataLayout.container.visibility = View.VISIBLE
            (binding.noDataLayout.message as TextView).text = "No Sub Courses"
        }
    }

    override fun setTabPosition(tab: Int) {

    }

    /**
     * The response must be non-null. A test both attempted and completed shows the options dialog
     * instead of opening, unless the request came from a dialog button or is a retake. All other
     * cases go to the view model, and the popup flag is then cleared.
     */
    override fun setTestTitleModel(response: TestTitleModel?, retake: Boolean) {
        if (response!!.isAttempted() && response.isCompleted() && !this.isPopUpClick && !retake) {
            this.showTestOptionsByApi(response)
            return
        }
        videoQuizViewModel.setTestTitleClick(this, response, this.isPurchased(), retake)
        isPopUpClick = false
    }

    override fun setVideoPosition(position: Int) {
        this.adapterClickedPosition = position
    }

    /**
     * The open date's format comes from the date string itself. At or after that moment the
     * subjective test opens; before it a toast shows the date as, for example, "05 Mar 2025, 09:30
     * AM".
     */
    override fun setView(model: TestSubjectiveModel?) {
        val enrolledDate = model!!.getDateTime()
        val dateFormat = AppUtils.getDateFormatPattern(enrolledDate)
        val activeCourseDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        val openDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        val openTimestamp = AppUtils.toTimeMillis(enrolledDate, activeCourseDateFormat)
        val currentTimeStamp = System.currentTimeMillis()
        if (currentTimeStamp >= openTimestamp) {
            testSeriesViewModel.setSelectedTestSubjective(model)
            startActivity(Intent(requireActivity(), TestSubjectiveActivity::class.java))
        } else {
            val openDate = activeCourseDateFormat.parse(enrolledDate)
            val openTimestampStr = openDateFormat.format(openDate!!)
            Toast.makeText(this.getActivity(), "Test will start on: $openTimestampStr", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The OK button hands the decision to onMaxAttemptConfirmClick, which dismisses the dialog;
     * the dialog has no other close control.
     */
    override fun showMaxTestAttemptDialog(model: TestTitleModel?, shouldStartTest: Boolean) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dBinding = MaxAttemptDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dBinding.root)
        dBinding.okButton.setOnClickListener { onMaxAttemptConfirmClick(model, this@FolderCourseContentsFragment, shouldStartTest, dialog, it) }
        dialog.show()
    }

    /**
     * Each PDF button gets the close view so its handler can dismiss the dialog by clicking it
     * before opening the viewer.
     */
    override fun showPdfOptions(allRecordModel: AllRecordModel) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.test_attempt_dialog_layout)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val pdfBtn = dialog.findViewById<Button>(R.id.pdfBtn1)
        val pdf2Btn = dialog.findViewById<Button>(R.id.pdfBtn2)
        val close = dialog.findViewById<ImageView>(R.id.close)
        pdfBtn.setOnClickListener { onPdfOpenClick(close, this, allRecordModel, it) }
        pdf2Btn.setOnClickListener { onPdfOpen2Click(close, this, allRecordModel, it) }
        close.setOnClickListener { onPdfDismissClick(dialog, it) }
        dialog.show()
    }

    /**
     * The button reads "review" when a stored paper exists and is completed, "resume" when one
     * exists but is not completed, and "attempt" when none is stored. Both buttons reuse the close
     * view to dismiss the dialog.
     */
    override fun showTestOptions(allRecordModel: AllRecordModel) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.test_attempt_dialog_layout_new)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val testAttemptBtn = dialog.findViewById<Button>(R.id.testAttemptBtn)
        val testSolutionBtn = dialog.findViewById<Button>(R.id.testSolutionBtn)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val testTitle = dialog.findViewById<TextView>(R.id.txtTestTitle)
        testTitle.text = allRecordModel.getTitle()
        if (isTestPaperPresent(allRecordModel.getTestTitleId())) {
            val testPaperModel = getTestPaperPresent(allRecordModel.getTestTitleId())!!
            if (testPaperModel.isCompleted) {
                testAttemptBtn.text = resources.getString(R.string.review_test)
            } else if (isTestPaperPresent(allRecordModel.getTestTitleId())) {
                testAttemptBtn.text = resources.getString(R.string.resume_test)
            } else {
                testAttemptBtn.text = resources.getString(R.string.attempt_test)
            }
        } else if (isTestPaperPresent(allRecordModel.getTestTitleId())) {
            testAttemptBtn.text = resources.getString(R.string.resume_test)
        } else {
            testAttemptBtn.text = resources.getString(R.string.attempt_test)
        }
        testAttemptBtn.setOnClickListener { onTestOptionsStartClick(close, this,allRecordModel, it) }
        testSolutionBtn.setOnClickListener { onTestOptionsRetakeClick(close,this,allRecordModel, it) }
        close.setOnClickListener { onTestOptionsDismissClick(dialog, it) }
        dialog.show()
    }

    /**
     * Label order: "review" when the stored paper is completed or the title is attempted and
     * completed; "resume" when a paper is stored or the title is attempted; "attempt" otherwise.
     * Example: no stored paper, attempted but not completed, gives "resume".
     */
    fun showTestOptionsByApi(allRecordModel: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.test_attempt_dialog_layout_new)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val testAttemptBtn = dialog.findViewById<Button>(R.id.testAttemptBtn)
        val testSolutionBtn = dialog.findViewById<Button>(R.id.testSolutionBtn)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val testTitle = dialog.findViewById<TextView>(R.id.txtTestTitle)
        testTitle.text = allRecordModel.getTitle()

        if (isTestPaperPresent(allRecordModel.getId())) {
            val testPaperModel = getTestPaperPresent(allRecordModel.getId())
            if (testPaperModel!!.isCompleted) {
                testAttemptBtn.text = resources.getString(R.string.review_test)
            } else if (allRecordModel.isAttempted() && allRecordModel.isCompleted()) {
                testAttemptBtn.text =  resources.getString(R.string.review_test)
            } else if (isTestPaperPresent(allRecordModel.getId()) || allRecordModel.isAttempted()) {
                testAttemptBtn.text = resources.getString(R.string.resume_test)
            } else {
                testAttemptBtn.text = resources.getString(R.string.attempt_test)
            }
        } else if (allRecordModel.isAttempted() && allRecordModel.isCompleted()) {
            testAttemptBtn.text = resources.getString(R.string.review_test)
        } else if (isTestPaperPresent(allRecordModel.getId()) || allRecordModel.isAttempted()) {
            testAttemptBtn.text = resources.getString(R.string.resume_test)
        } else {
            testAttemptBtn.text = resources.getString(R.string.attempt_test)
        }

        testAttemptBtn.setOnClickListener { onTestByApiStartClick(close, this, allRecordModel, it) }
        testSolutionBtn.setOnClickListener { onTestByApiRetakeClick(close,this,allRecordModel, it) }
        close.setOnClickListener { onTestByApiDismissClick(dialog, it) }
        dialog.show()
    }

    /**
     * The sub-course becomes the selected course in folderCourseViewModel before the new contents
     * screen starts with this fragment's current folder id.
     */
    override fun subCourseOnClick(subCourse: CourseModel) {
        folderCourseViewModel.setSelectedCourse(subCourse)
        Intent(requireActivity(), FolderCoursesContentsActivity::class.java).apply {
            putExtra("currentFolderId", currentFolderId)
            startActivity(this)
        }
    }

    override fun updateVideoView(videoId: String?, views: Int) {
        videoRecordViewModel.updateVideoViews(this, videoId, views)
    }

    override fun refresh() {
    }
    /**
     * These overloads take a title model and ask testSeriesViewModel, while the String-id versions
     * above ask videoQuizViewModel.
     */
    fun getTestPaperPresent(model: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(model)
    }
    fun isTestPaperPresent(model: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(model)
    }
}
