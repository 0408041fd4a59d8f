/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation that turns each method call into one request: the path, query string, form
 * fields, JSON body and headers come from the annotations and arguments, and the reply is decoded
 * into the declared model type. Every method returns app.runner.Call rather than retrofit2.Call,
 * so the Retrofit instance that creates this service needs a call adapter that produces that type.
 * Fixed-path methods resolve against that instance's base URL, while methods with an @Url
 * parameter go to whatever address the caller passes. Several server paths are declared by more
 * than one method with different parameters or models, so a change to one such endpoint affects
 * every method that names it.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import app.runner.Call;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.ChannelDataResponse;
import com.tornevo.core.model.ChapterDataResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.CommoditiesResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.ContactS3GenerationResponse;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CreateOrderForCartResponseModel;
import com.tornevo.core.model.CreateQRCodeResponseModel;
import com.tornevo.core.model.CurrenciesResponseModel;
import com.tornevo.core.model.CurrencyConversionResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DeletedDisabledItemsResponseModel;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeaturedStocksResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FirebaseModelResponce;
import com.tornevo.core.model.FirebaseTokenResponce;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InsertOrderOnPaymentFailureModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveTestModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelAllCourseResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.ModelPurchasedCourseResponse;
import com.tornevo.core.model.ModelTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.OmrUserRankModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.PreviousLiveVideoResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.PurchaseInvoiceResponse;
import com.tornevo.core.model.QRCodePaymentStatusResponseModel;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.S3GenerationModel;
import com.tornevo.core.model.S3GenerationResponce;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SearchSharesResponseModel;
import com.tornevo.core.model.SelectedSubjectiveTest;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.ShareDetailResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StockTrackerResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.SubscriptionPaymentResponseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TelegramShareResponse;
import com.tornevo.core.model.TestAnalysisModel;
import com.tornevo.core.model.TestAnalysisUrlModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPassSubscriptionResponseModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopGainersResponseModel;
import com.tornevo.core.model.TopLoosersResponseModel;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.TrendingNewsResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserLikedCourses;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoCompletionResponse;
import com.tornevo.core.model.VideoDetailsResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.WorkShopDetailsResponse;
import com.tornevo.core.model.WorkShopResponse;
import com.tornevo.core.model.WorkshopSessions;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.YoutubeSubsciptionData;
import com.tornevo.core.model.ZoomResponseModel;
import com.tornevo.core.model.bookMarkTest.GetSavedQuestionsRes;
import com.tornevo.core.model.bookMarkTest.ToggleSaveQuestionReq;
import com.tornevo.core.model.bookMarkTest.ToggleSaveQuestionRes;
import com.tornevo.core.model.createTest.CTGenerateQuesRequestModel;
import com.tornevo.core.model.createTest.CTGenerateQuesResponseModel;
import com.tornevo.core.model.createTest.CTSectionResponseModel;
import com.tornevo.core.model.createTest.CTSeriesResponseModel;
import com.tornevo.core.model.liveVideoDetailsModel.LiveVideoDetailsResponseModel;
import com.tornevo.core.model.pdfWaterMark.PdfWatermarkResponseModel;
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse;
import com.tornevo.core.model.testStats.TestStatsResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Retrofit checks each method's annotations the first time that method is called, unless the
 * instance is set to validate eagerly. A bad annotation combination therefore fails only when that
 * method is first invoked, not when the service is created.
 */
public interface ApiService {
    @GET
    Call<AllRecordResponse> getRecordsByUrl(@Url String url, @QueryMap Map<String, String> map);

    @GET("get/course_class_pdfsv2")
    Call<AllRecordResponse> getCourseClassPdfs(
            @QueryMap Map<String, String> param);

    @POST("get/live_video_details")
    Call<LiveVideoDetailsResponseModel> getLiveVideoDetails(
            @QueryMap Map<String, String> params
    );

    /**
     * A PUT whose only input is the url, query string included. Nothing else is sent, so the
     * request body is empty, just as for other bodiless POST or PUT calls here.
     */
    @PUT
    Call<InsertOrderOnPaymentFailureModel> insertOrderOnPaymentFailure(
            @Url String url
    );

    /**
     * start is a String here, unlike the int start of most paged listings. A null String start
     * drops the parameter from the query, whereas an int start is always sent, even when it is
     * zero.
     */
    @GET("get/teacherlist")
    Call<InstructorResponseModel> getTeachers(
            @Query("start") String start
    );

    /**
     * The folder id goes out under current_folder_id. Compare getFolderCourses, which sends
     * parent_id to get/folder_courses and decodes into a different model.
     */
    @GET("get/parent_folder_courses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderCourses(
            @Query("current_folder_id") String folderId);

    /**
     * Each argument becomes a URL-encoded form field in the POST body. Any argument passed as null
     * is left out of the form instead of being sent as an empty value, so phone or email can be
     * omitted by passing null. devicetoken and mydeviceid use the same keys as userLogin.
     */
    @POST("post/social_login")
    @FormUrlEncoded
    Call<SocialSignInResponse> socialLogin(
            @Field("name") String name,
            @Field("uid") String uid,
            @Field("mydeviceid") String deviceId,
            @Field("devicetoken") String deviceToken,
            @Field("phone") String phone,
            @Field("email") String email
    );

    /**
     * testTitleId is a primitive int and is always sent. getTestSectionByUrl decodes into the same
     * TestSectionResponseModel but takes a caller-chosen address and free-form options.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSection(
            @Query("test_title_id") int testTitleId);

    /**
     * The email goes out under useremail. The reply decodes into UpdateNameResponse, the same
     * model used by changeName, changeSecurity and changePasswordWithOtp.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForResetPassword(
            @Query("useremail") String email);

    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getFreeClassMaterialTopics(
            @QueryMap Map<String, String> options
    );

    /**
     * marks and maxMarks are ints, so fractional scores cannot be expressed here. getTestRank
     * takes marks as a double, and getOmrTestRank takes marks as a String, so each rank endpoint
     * receives a differently formatted score.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRank(
            @Query("quiz_id") int quizId,
            @Query("user_id") String userId,
            @Query("marks") int marks,
            @Query("max_marks") int maxMarks);

    /**
     * get/mycoursev2 is also declared by getMyCourseByExam and getMyCourseDetails. The three
     * decode the same endpoint into ModelPurchasedCourseResponse here and CourseResponseModel
     * there, so the server's reply has to satisfy every model that reads it.
     */
    @GET("get/mycoursev2")
    Call<ModelPurchasedCourseResponse> getMyCourses(
            @Query("userid") String userId
    );

    /**
     * start, courseid and userid are primitives and are always present in the query.
     * folder_wise_course is a String and is dropped when null. getTestTitlesByCourseByUrl sends
     * exactly this parameter set to a caller-supplied address instead.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getTestTitlesByCourseId(
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String folderWise);

    /**
     * This call, getTopSubjectiveTestScorers and getOmrTopScorers take test_id as a String, while
     * getTopQuizScorers takes an int quiz_id. All four decode into TopScorersResponseModel.
     */
    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> getTopTestScorers(
            @Query("test_id") String testId);

    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getNotes2UniqueCategories();

    @GET("get/get_live_test")
    Call<LiveTestModel> getLiveTest(
            @Query("start") int start
    );

    /**
     * All three identifiers are Strings. Passing null for any of them, course_id for example,
     * removes that key from the query entirely instead of sending it empty.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(
            @Query("start") String start,
            @Query("user_id") String userId,
            @Query("course_id") String courseId);

    /**
     * Same query-map pattern as getCourseClassPdfs, against the videos path. The map supplies
     * every filter, so the interface fixes no parameter names for this call.
     */
    @GET("get/course_class_videosv2")
    Call<AllRecordResponse> getCourseClassVideos(
            @QueryMap Map<String, String> param);

    /**
     * The user id and three password values travel as form fields in the request body rather than
     * in the URL. The interface passes them through unchanged, so a mismatch between newpassword
     * and confirmpassword reaches the server as sent.
     */
    @POST("post/changesecurity")
    @FormUrlEncoded
    Call<UpdateNameResponse> changeSecurity(
            @Field("userid") String userId,
            @Field("newpassword") String newPassword,
            @Field("currentpassword") String currentPassword,
            @Field("confirmpassword") String confirmPassword
    );

    /**
     * The model is serialized into the request body by the instance's converter; with a JSON
     * converter, the model's serialized field names become the body's keys.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateBrowserStreamToken(
            @Body LiveInteractiveGenerateTokenModel model
    );

    /**
     * requestDemoVerification posts the same userid, itemid and itemtype keys to a sibling path
     * and adds democode. All values here are Strings, so numeric ids must be formatted by the
     * caller.
     */
    @POST("post/request_demo")
    @FormUrlEncoded
    Call<StatusResponseModel> requestDemo(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("phone") String phoneNumber
    );

    /**
     * Uses a hyphenated path without the get/ prefix, like getCommodities, getTopGainers,
     * getTopLoosers and getShareDetails. All of these resolve against the same base URL as the
     * rest of the interface.
     */
    @GET("get-currencies")
    Call<CurrenciesResponseModel> getCurrencies();

    /**
     * options holds Object values, and each one is turned into text with toString. An Integer 12
     * is sent as 12 and a Boolean true as true. A null value throws while the request is being
     * built.
     */
    @GET
    Call<TestSectionResponseModel> getTestSectionByUrl(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    @GET
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectsByUrl(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    /**
     * audio carries base64 text inside the form body. Base64 turns every 3 bytes into 4
     * characters, so a 30 000-byte recording becomes 40 000 characters before form encoding
     * expands the + and / characters further. image_url is a link string, not an uploaded file.
     */
    @POST("doubt/add_doubt")
    @FormUrlEncoded
    Call<CustomResponse> addDoubt(
            @Field("doubt") String doubt,
            @Field("exam_id") String examId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("course_id") String courseId,
            @Field("teacher_id") String teacherId,
            @Field("image_url") String imageUrl,
            @Field("teacher_name") String teacherName,
            @Field("audio") String base64Audio,
            @Field("folder_wise_course") String folderWiseCourse
    );

    /**
     * The reply is handed back as a raw Gson JsonArray, and the caller looks fields up itself. The
     * top-level JSON value must be an array, or decoding into JsonArray fails.
     */
    @GET
    Call<JsonArray> getJsonArrayByUrl(
            @Url String url
    );

    /**
     * Sends the same form fields as createOrder plus subscription_plan_id, to its own path. itemid
     * and itemtype are ints and are always sent. Every String field that is null is omitted, so
     * optional extras such as coupon_code, upsell_items or currency can be left out by passing
     * null.
     */
    @POST("post/createSubscriptionForPayment")
    @FormUrlEncoded
    Call<SubscriptionPaymentResponseModel> createSubscriptionForPayment(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("refer_credits") String referCredits,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("currency") String currency,
            @Field("bharatstudy_teacher_id") String bharatstudyTeacherId,
            @Field("is_testpass_selected") String testPassSelectedFlag,
            @Field("test_pass_mandatory") String testpassMandatoryFlag,
            @Field("subscription_plan_id") String subscriptionPlanId
    );

    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClassesByExamAndType(
            @QueryMap Map<String, String> map
    );

    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getFreeCourseContents(
            @QueryMap Map<String, String> param);

    /**
     * The query key is the camelCase workshopId, unlike the snake_case keys used elsewhere.
     * getWorkshopById sends its id under plain id instead.
     */
    @GET("Workshops/listWorkshopSessions")
    Call<WorkshopSessions> listWorkshopSessions(
            @Query("workshopId") String workshopId);

    /**
     * Takes a free-form JsonObject, so the interface enforces no field set. Whatever keys the
     * caller puts into the object become the JSON body unchanged.
     */
    @POST("post/savepaymentaddressdetails")
    Call<CustomResponse> savePaymentAddressDetails(
            @Body JsonObject addressData
    );

    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrl(
            @Url String url,
            @Query("start") int start
    );

    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getFreeClassMaterialBySubTopic(
            @QueryMap Map<String, String> map
    );

    @GET("get/get_sub_folder_courses")
    Call<CourseResponseModel> getSubFolderCourses(
            @QueryMap Map<String, String> options
    );

    @POST("post/update_profile")
    @FormUrlEncoded
    Call<StatusResponseModel> updateProfile(
            @FieldMap HashMap<String, String> data
    );

    @GET
    Call<FolderCourseContentsResponseModel> getFolderCourseContentsByUrl(
            @Url String url,
            @QueryMap Map<String, String> options
    );

    /**
     * Paged with an int start that is always sent. getLiveClassByExam calls get/live_class with an
     * extra exam filter and decodes into the same NavigationLiveClassModel.
     */
    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> getLiveClasses(
            @Query("start") int start
    );

    /**
     * bharatstudy_teacher_id is dropped from the query when null, so the same method can be called
     * with or without that id. The url decides which server path is hit.
     */
    @GET
    Call<CourseResponseModel> getCourseByTeacherByUrl(
            @Url String url,
            @Query("bharatstudy_teacher_id") String teacherId
    );

    /**
     * Takes the same ReportQuestionRequestModel as reportTestQuestion, but posts it to a
     * caller-supplied url instead of the fixed Test_Series/report_question path.
     */
    @POST
    Call<StatusResponseModel> reportQuestion(
            @Url String url,
            @Body ReportQuestionRequestModel reportQuestionRequestModel
    );

    /**
     * The domain string goes out as a query value under domain; the watermark settings that come
     * back depend on that value.
     */
    @GET("get/pdfWatermarkConfig")
    Call<PdfWatermarkResponseModel> getPdfWatermarkConfig(
            @Query("domain") String domain
    );

    @POST("post/revisionclass")
    Call<GenericModel> submitRevisionClass(
            @Body RequestFormPostModel requestFormPostModel
    );

    /**
     * Reuses addDoubt's image_url and audio fields for a comment on an existing doubt_id.
     * removeDoubtComment deletes a comment by comment_id, and getDoubtComments pages through the
     * comments by doubt_id.
     */
    @POST("doubt/add_doubt_comment")
    @FormUrlEncoded
    Call<CustomResponse> addDoubtComment(
            @Field("doubt_id") String doubtId,
            @Field("comment") String comment,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("image_url") String imageUrl,
            @Field("audio") String base64Audio
    );

    /**
     * The cart contents are carried entirely by the JsonObject, so the request body has whatever
     * keys the caller builds. The reply is a CreateOrderForCartResponseModel, separate from the
     * single-item order models.
     */
    @POST("post/createOrderForCart")
    Call<CreateOrderForCartResponseModel> createOrderForCart(
            @Body JsonObject data
    );

    @POST("post/demo_leads")
    Call<CustomResponse> submitDemoLeads(
            @Body JsonObject formData
    );

    @GET("get-commodities")
    Call<CommoditiesResponseModel> getCommodities();

    /**
     * courseId is a map, so each of its entries becomes a query parameter and the caller picks the
     * keys. getFeaturedDiscountsByItem sends the same kind of map to the sibling
     * featured_discounts_by_item path.
     */
    @GET("get/featured_discounts_by_courseid")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscountsByCourse(
            @QueryMap Map<String, String> courseId
    );

    /**
     * The subjective answers go up as a TestSubjectivePostRequestModel body.
     * getSubjectiveTestAttempt reads an attempt back by userid and test_id, and
     * getTopSubjectiveTestScorers lists the leaders.
     */
    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> submitSubjectiveTest(
            @Body TestSubjectivePostRequestModel setResponse
    );

    @GET
    Call<TestTitleResponseModel> getTestTitlesByUrl(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    @GET("ytsubscription/get-yt-membership-details")
    Call<YoutubeSubsciptionData> getYoutubeMembershipDetails();

    /**
     * Sends a free-form JsonObject to test_omr/start_test. The related OMR calls are
     * checkTestAttempts, getOmrTestAttemptWithUrls, endOmrTestAttempt and reattemptOmrTest, all
     * under the test_omr/ prefix.
     */
    @POST("test_omr/start_test")
    Call<CustomResponse> startOmrTest(
            @Body JsonObject request
    );

    /**
     * id is an int and is always sent; folder_wise_course is dropped when null.
     * getLiveDoubtTestSeriesByUrl sends these two keys plus a teacher id to a caller-chosen
     * address.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(
            @Query("id") int id,
            @Query("folder_wise_course") String folderWise
    );

    /**
     * Two addresses are involved: url is where the request goes, and backendUrl is carried as the
     * ordinary encoded query value client_api_url. getTestSeriesCategoriesWithUrl and
     * getTestSeriesByUrlClient send the same parameter.
     */
    @GET
    Call<TestPassSubscriptionResponseModel> getTestPassSubscriptionByUrl(
            @Url String url,
            @Query("client_api_url") String backendUrl
    );

    /**
     * Both ids are Strings, unlike getQuizQuestions, which takes an int quizid.
     */
    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuizTitleById(
            @Query("quiz_title_id") String quizTitleId,
            @Query("userid") String userId
    );

    @GET("get-top-loosers")
    Call<TopLoosersResponseModel> getTopLoosers();

    /**
     * A null folderWise sends the request with no query string at all, because folder_wise_course
     * is the only parameter.
     */
    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getCourseListSubscription(
            @Query("folder_wise_course") String folderWise
    );

    /**
     * duration is a String, so the caller chooses its unit and formatting. The server receives
     * exactly the text passed.
     */
    @POST("post/user_sessions")
    @FormUrlEncoded
    Call<UserSessionModel> createUserSession(
            @Field("user_id") String userId,
            @Field("duration") String duration
    );

    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getYoutubeClassesBySubTopicConcept(
            @QueryMap Map<String, String> map
    );

    /**
     * cancelYoutubeSubscription, connectYoutube and disconnectYoutube manage one linkage. Connect
     * and disconnect decode into YoutubeSubsciptionData, the same model
     * getYoutubeMembershipDetails returns, while cancel returns CustomResponse.
     */
    @POST("ytsubscription/cancel-subscription")
    Call<CustomResponse> cancelYoutubeSubscription(
            @Body JsonObject request
    );

    @GET("auth/getFirebaseLoginToken")
    Call<FirebaseTokenResponce> getFirebaseLoginToken();

    /**
     * The authorization code is sent under the form key token, not under a key matching its
     * parameter name. client_id travels beside it in the same form body.
     */
    @POST("ytsubscription/connectYT")
    @FormUrlEncoded
    Call<YoutubeSubsciptionData> connectYoutube(
            @Field("token") String authCode,
            @Field("client_id") String clientId
    );

    /**
     * teacherlistv2 decodes into StudyPassResponse, while getTeachers calls teacherlist and
     * decodes into InstructorResponseModel, so the two versions are not interchangeable.
     */
    @GET("get/teacherlistv2")
    Call<StudyPassResponse> getStudyPassTeachers(
            @Query("start") String start
    );

    @GET("get/get_top_subjective_test_scorers")
    Call<TopScorersResponseModel> getTopSubjectiveTestScorers(
            @Query("test_id") String testId
    );

    /**
     * Same HashMap<String, Object> query pattern as getTestSectionByUrl: each value is sent
     * through toString, and a null value throws.
     */
    @GET
    Call<AttemptTestModel> getAttemptTestByUrl(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    @POST("ytsubscription/disconnectYT")
    @FormUrlEncoded
    Call<YoutubeSubsciptionData> disconnectYoutube(
            @Field("userid") String userId
    );

    /**
     * start is a String here, as in getDoubtList. A null start drops it from the query.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(
            @Query("start") String start,
            @Query("doubt_id") String doubtId
    );

    @GET
    Call<TestSeriesByIdResponseModel> getLiveDoubtTestSeriesByUrl(
            @Url String url,
            @Query("id") int id,
            @Query("folder_wise_course") String folderWise,
            @Query("bharatstudy_teacher_id") String teacherId
    );

    /**
     * Sends media_id to a caller-supplied url. getHlsQualities sends the same key to a fixed path,
     * and both decode into CustomResponse.
     */
    @GET
    Call<CustomResponse> getMediaDetails(
            @Url String url,
            @Query("media_id") String mediaId
    );

    /**
     * The phoneNumber argument is sent under the query key useremail. The OTP and device id also
     * travel in the URL of this GET. verifyOtpWithAuthType hits the same path and adds devicetoken
     * and auth_type, while verifyOtpWithoutUser uses a different path keyed by phone.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtp(
            @Query("useremail") String phoneNumber,
            @Query("otp") String otp,
            @Query("device_id") String deviceId
    );

    /**
     * Both start and category are ints, so both are always sent. There is no way to omit category
     * from this call.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(
            @Query("start") int start,
            @Query("category") int category
    );

    /**
     * rating is an int and is always present in the form; the testimonial text is dropped when
     * null.
     */
    @POST("post/insert_testimonial")
    @FormUrlEncoded
    Call<CustomResponse> insertTestimonial(
            @Field("user_id") String userId,
            @Field("rating") int rating,
            @Field("testimonial") String testimonial
    );

    /**
     * start is an int and always sent; userid is dropped when null.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopUps(
            @Query("start") int start,
            @Query("userid") String userId
    );

    /**
     * get/folder_contents, get/folder_contentsv3 and get/parent_folder_contents all take a
     * free-form options map. Only the v3 call decodes into AllRecordResponse; the other two decode
     * into FolderCourseContentsResponseModel.
     */
    @GET("get/folder_contents")
    Call<FolderCourseContentsResponseModel> getFolderContents(
            @QueryMap Map<String, String> options
    );

    @GET("Test_Series/get_test_analysis_url")
    Call<TestAnalysisUrlModel> getTestAnalysisUrl(
            @QueryMap Map<String, String> options
    );

    @GET("get-sen-nifty-stocks")
    Call<SensexNiftyResponseModel> getSensexNiftyStocks();

    /**
     * getExamNotes and getCurrentAffairsDaily also decode into CaResponse, and each takes start as
     * a String that is omitted when null.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairs(
            @Query("start") String start
    );

    /**
     * purchase_id is an int and is always sent. Every address and product field is a String and is
     * dropped when null, so for example a missing landmark simply does not appear in the form.
     */
    @POST("post/submit_order")
    @FormUrlEncoded
    Call<SubmitOrderResponse> submitOrder(
            @Field("purchase_id") int purchaseId,
            @Field("user_id") String userId,
            @Field("product_id") String productId,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("state") String state,
            @Field("address") String address,
            @Field("pincode") String pincode,
            @Field("color") String color,
            @Field("size") String size,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phone2,
            @Field("care_of") String careOf,
            @Field("post_office") String postOffice
    );

    /**
     * courseid and time are boxed Integers, so a null value omits that field from the form. For
     * example, courseId null with time 30 sends only userid and time=30.
     */
    @POST("post/classtimetable")
    @FormUrlEncoded
    Call<ModelPostTimeRemainingLiveClassResponse> postClassTimetable(
            @Field("userid") String userId,
            @Field("courseid") Integer courseId,
            @Field("time") Integer time
    );

    /**
     * test_series_id is a String and start an int. getTestMakerSeries lists the series, and
     * generateCtQuestions posts generation requests, both under Test_maker/.
     */
    @GET("Test_maker/test_section")
    Call<CTSectionResponseModel> getTestMakerSections(
            @Query("test_series_id") String testSeriesId,
            @Query("start") int start
    );

    /**
     * Signup data is passed as a map, so the form keys are set by the caller. A null key or value
     * throws before anything is sent.
     */
    @POST("post/userSignup")
    @FormUrlEncoded
    Call<SignUpResponse> userSignup(
            @FieldMap Map<String, String> params
    );

    @GET
    Call<StudyPassContentResponse> getStudyPassContentByUrl(
            @Url String url
    );

    @GET("get/get_previous_live_videos")
    Call<PreviousLiveVideoResponseModel> getPreviousLiveVideos(
            @QueryMap Map<String, String> params
    );

    /**
     * user_id and code are both sent as form fields. Either one is dropped from the form if null.
     */
    @POST("post/qr_code_validation")
    @FormUrlEncoded
    Call<StatusResponseModel> validateQrCode(
            @Field("user_id") String userId,
            @Field("code") String code
    );

    /**
     * get/courselist is declared by five methods: getCourseList, getCourseListByEndpoint,
     * getCourseListAll, getCourseListWithParams and getCoursesByExamId. They use three models, so
     * the endpoint's JSON must decode into CourseResponseModel, TeacherPaidCourseResponseModel and
     * ModelAllCourseResponse alike.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCourseList();

    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveTestAttempt(
            @Query("userid") String userId, @Query("test_id") String testId);

    @POST("post/doubtnut_view_answer")
    @FormUrlEncoded
    Call<InstantDoubtsAnswerResponse> viewDoubtnutAnswer(
            @Field("parent_id") String parentId, @Field("question_id") String questionId);

    /**
     * start is an int and always sent; user_id is dropped when null.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> getCombos(
            @Query("start") int start,
            @Query("user_id") String userId
    );

    /**
     * Same get/mycoursev2 path as getMyCourses, with an int exam_id added. Because exam_id is
     * primitive, it is always present in the query.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCourseByExam(
            @Query("userid") String userId,
            @Query("exam_id") int examId
    );

    /**
     * Sends an int start and an optional teacher id to the caller's url. A null teacherId leaves
     * only start in the appended query.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesWithTeacher(
            @Url String url,
            @Query("start") int start,
            @Query("bharatstudy_teacher_id") String teacherId
    );

    /**
     * getVideoCompletion reads completion for an item_id and item_type pair, and
     * toggleMarkAsComplete posts a JSON body. Both decode into VideoCompletionResponse.
     */
    @GET("get/getVideoCompletion")
    Call<VideoCompletionResponse> getVideoCompletion(
            @Query("item_id") String itemId,
            @Query("item_type") String itemType
    );

    @GET("get/coursenew_by_idv2")
    Call<FolderCourseResponseModel> getCourseNewById(
            @QueryMap Map<String, String> map
    );

    /**
     * Returns every purchase for one userid. generateInvoiceUrl then takes a single purchaseId,
     * sent under a camelCase key.
     */
    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> getAllPurchases(
            @Query("userid") String userId
    );

    /**
     * Posts to the same post/createorderv2 path as createOrderWithExtension but with a different
     * field set. This method sends upsell_items, upsell_prices, installment_no, currency and
     * bharatstudy_teacher_id, and it does not send is_extended.
     */
    @POST("post/createorderv2")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createOrder(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("refer_credits") String referCredits,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("currency") String currency,
            @Field("bharatstudy_teacher_id") String bharatstudyTeacherId,
            @Field("is_testpass_selected") String testPassSelectedFlag,
            @Field("test_pass_mandatory") String testpassMandatoryFlag
    );

    @GET("get/approved_testimonials")
    Call<TestimonialsResponseModel> getApprovedTestimonials(
            @Query("start") String start
    );

    /**
     * Reads with String start, userid and courseid. postClassTimetable posts to the sibling
     * post/classtimetable path and decodes into a different model.
     */
    @GET("get/classtimetable")
    Call<ModelTimeRemainingLiveClassResponse> getTimetable(
            @Query("start") String start,
            @Query("userid") String userId,
            @Query("courseid") String courseId
    );

    /**
     * mobile and type are both Strings; the value of type is passed through exactly as given.
     */
    @POST("post/resend_otp_with_call")
    @FormUrlEncoded
    Call<StatusResponseModel> resendOtpWithCall(
            @Field("mobile") String mobile,
            @Field("type") String type
    );

    @GET("get/bharatstudy_mycourse_by_teacherid")
    Call<CourseResponseModel> getBharatStudyCourses(
            @Query("userid") String userId,
            @Query("bharatstudy_teacher_id") String teacherId
    );

    /**
     * getAppSettingsV2 also decodes into DynamicTilesModel but takes no package_id. getAppSettings
     * uses the older get/appsettings path and TilesResponse.
     */
    @GET("get/getMobileAppConfigMetaData")
    Call<DynamicTilesModel> getMobileAppConfig(
            @Query("package_id") String packageId
    );

    @GET("get-trending-news")
    Call<TrendingNewsResponseModel> getTrendingNews();

    @GET("get/live_class")
    Call<NavigationLiveClassModel> getLiveClassByExam(
            @Query("start") int start,
            @Query("exam") String exam
    );

    /**
     * user_id is an int here, while most calls take user ids as Strings, so callers holding a
     * String id must parse it first.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelp(
            @Query("start") int start,
            @Query("user_id") int userId
    );

    /**
     * The form keys are sent exactly as written, in upper case, to a relative .php path under the
     * base URL. Any null argument is omitted from the form.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> generateChecksum(
            @Field("MID") String merchantId,
            @Field("ORDER_ID") String orderId,
            @Field("CUST_ID") String customerId,
            @Field("CHANNEL_ID") String channelId,
            @Field("TXN_AMOUNT") String amount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String callbackUrl,
            @Field("INDUSTRY_TYPE_ID") String industryTypeId
    );

    /**
     * getDiscountCoupon reaches a fixed path with named String parameters, while this variant
     * sends a free-form map to any url. Both decode into DiscountResponseModel.
     */
    @GET
    Call<DiscountResponseModel> getDiscountByUrl(
            @Url String url,
            @QueryMap Map<String, String> options
    );

    /**
     * The testSeriesId argument is sent under the plain query key id.
     */
    @GET("get/test_subjective_by_id")
    Call<SelectedSubjectiveTest> getTestSubjectiveById(
            @Query("id") String testSeriesId
    );

    /**
     * searchStore and searchItems both POST a SearchRequestModel to get/search, despite the get/
     * prefix. They decode the reply into different models: StoreSearchResponseModel here and
     * SearchResponseModel there.
     */
    @POST("get/search")
    Call<StoreSearchResponseModel> searchStore(
            @Body SearchRequestModel searchRequestModel
    );

    /**
     * Same shape as getRecordsByUrl and getClassesByUrl: a caller-supplied url plus a String query
     * map, decoded into AllRecordResponse.
     */
    @GET
    Call<AllRecordResponse> getAllRecordsByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    /**
     * start is a String here, so it can be omitted by passing null. exam_id and search are omitted
     * the same way.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrlSearch(
            @Url String url,
            @Query("start") String start,
            @Query("exam_id") String examId,
            @Query("search") String searchQuery
    );

    /**
     * getMyCourseStudyByUrl decodes into the same MyCourseStudyResponse from a caller-chosen
     * address.
     */
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getAllSubjectsFromLiveCourse(
            @QueryMap Map<String, String> options
    );

    /**
     * start is an int and always sent; category is dropped when null.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getNotes2List(
            @Query("start") int start,
            @Query("category") String category
    );

    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrlWithParams(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    /**
     * Shares post/add_free_purchase with addFreePurchaseWithAddress, which adds address_id. A null
     * coupon_code or pricing_plan_id is simply left out of the form.
     */
    @POST("post/add_free_purchase")
    @FormUrlEncoded
    Call<CustomResponse> addFreePurchase(
            @Field("item_type") String itemType,
            @Field("item_id") String itemId,
            @Field("coupon_code") String couponCode,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * userid is an int and always sent. getTestSeriesByUserUrl sends the same int plus a teacher
     * id to a caller-chosen url.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(
            @Query("userid") int userId
    );

    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUserUrl(
            @Url String url,
            @Query("userid") int userId,
            @Query("bharatstudy_teacher_id") String bharatstudyTeacherId
    );

    @GET("get/user_live_doubts")
    Call<VideoDoubtUserResponseModel> getUserLiveDoubts(
            @Query("user_id") String userId
    );

    /**
     * The token goes in the X-Recaptcha-Token header. When recaptchaToken is null, Retrofit omits
     * the header and still sends the request. getVideoDetailsWithRecaptcha does the same against a
     * caller-supplied url.
     */
    @GET("get/fetchVideoDetailsById")
    Call<VideoDetailsResponseModel> getVideoDetailsById(
            @QueryMap Map<String, String> params,
            @Header("X-Recaptcha-Token") String recaptchaToken
    );

    /**
     * The OMR counterpart getOmrTestAttemptWithUrls sends the same kind of map to test_omr/ and
     * decodes into the same TestAttemptServerResponseModel.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptWithUrls(
            @QueryMap Map<String, String> map
    );

    /**
     * parent_id is the only parameter; a null value sends the path with no query at all.
     */
    @GET("get/folder_courses")
    Call<FolderLevelCourseResponseModel> getFolderCourses(
            @Query("parent_id") String parentId
    );

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getCourseMultipleCategories();

    /**
     * The search text is URL-encoded as the search query value, so spaces and symbols in a ticker
     * name are escaped, not sent raw.
     */
    @GET("get-all-shares")
    Call<SearchSharesResponseModel> getAllShares(
            @Query("search") String searchQuery
    );

    /**
     * getTestTitleByIdByUrl decodes into the same model with the same kind of map, but sends it to
     * a caller-chosen address.
     */
    @GET("get/test_title_by_id")
    Call<TestTitleByIdResponseModel> getTestTitleById(
            @QueryMap Map<String, String> options
    );

    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(
            @Query("start") int start
    );

    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizUniqueExams();

    /**
     * get/course_by_id is also called by getSliderCourseById, which sends a map instead of a
     * single id and decodes into SliderCourseResponse.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(
            @Query("id") String courseId
    );

    /**
     * Quiz questions are reported with ReportQuizQuestionBodyModel to
     * Test_Series/report_question_quiz. Test questions use ReportQuestionRequestModel with
     * reportTestQuestion.
     */
    @POST("Test_Series/report_question_quiz")
    Call<StatusResponseModel> reportQuizQuestion(
            @Body ReportQuizQuestionBodyModel reportQuizQuestionBodyModel
    );

    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialUniqueCategories();

    /**
     * Returns OfflineCentersResponse. getZoomClassCourses then takes one of those categories as
     * zoomcategory and decodes into OfflineCenterCourseResponse.
     */
    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getZoomCategories();

    @GET("get/shorts")
    Call<ShortsResponseModel> getShorts(
            @Query("start") String start
    );

    /**
     * userid and app_category are form fields, and a null value drops that field. getAppCategories
     * reads the list from get/app_categories.
     */
    @POST("post/update_user_app_category")
    @FormUrlEncoded
    Call<AppCategoryPostResponseModel> updateUserAppCategory(
            @Field("userid") String userId,
            @Field("app_category") String appCategory
    );

    /**
     * sendOtpV2 takes the same phone and device_id pair on get/sendotpv2; both return
     * StatusResponseModel.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> sendOtp(
            @Query("phone") String phone,
            @Query("device_id") String deviceId
    );

    @POST("post/toggleMarkAsComplete")
    Call<VideoCompletionResponse> toggleMarkAsComplete(
            @Body JsonObject requestBody
    );

    /**
     * start is an int and always sent; userid and uniqueexam are dropped when null.
     * getQuizTitlesByCourse filters by courseid instead.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("uniqueexam") String uniqueExam
    );

    /**
     * The leading slash makes the path absolute on the base URL's host. Any path segment in the
     * base URL, for example a trailing api/, is dropped from this request.
     */
    @GET("/fss/generate-phone-book-presigned-url")
    Call<ContactS3GenerationResponse> getPhoneBookPresignedUrl();

    /**
     * Posts ReattemptTestModel to a fixed Test_Series path. reattemptTestByUrl posts the same
     * model to a caller-chosen url.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(
            @Body ReattemptTestModel reattemptTest
    );

    /**
     * Subcategories come back per category. getProductsByCategory then filters products by
     * category and subcategory together.
     */
    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getSubCategoriesByCategory(
            @Query("category") String category
    );

    /**
     * The one-word relative path config resolves against the base URL of whichever Retrofit
     * instance builds this service, so the call reaches the intended host only through an instance
     * whose base URL points there.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> getVimeoConfig();

    /**
     * The lookup value goes out as email_or_phone, so the server receives either an email or a
     * phone under one key.
     */
    @GET("get/check_user_exist")
    Call<CustomResponse> checkUserExists(
            @Query("email_or_phone") String emailOrPhone
    );

    @GET("get/get_deleted_disabled_items")
    Call<DeletedDisabledItemsResponseModel> getDeletedDisabledItems();

    /**
     * Same shape as getTestAttemptWithUrls, but the caller supplies the address.
     */
    @GET
    Call<TestAttemptServerResponseModel> getTestAttemptByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    /**
     * userid is a boxed Integer, so null removes the parameter and the request carries no query
     * string.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDt(
            @Query("userid") Integer userId
    );

    @POST
    @Streaming
    Call<ResponseBody> uploadFile(@Url String url, @Body JsonObject fileObj);

    @GET("Test_maker/get_test_series")
    Call<CTSeriesResponseModel> getTestMakerSeries();

    /**
     * getSlider has the same parameters: start is a String that is omitted when null, and userid
     * is an int that is always sent.
     */
    @GET("get/studypass_slider")
    Call<SliderResponse> getStudyPassSlider(
            @Query("start") String start,
            @Query("userid") int userId);

    /**
     * Form-encoded with a single comment_id field. Passing null would leave the form with no
     * fields at all.
     */
    @POST("doubt/remove_doubt_comment")
    @FormUrlEncoded
    Call<CustomResponse> removeDoubtComment(
            @Field("comment_id") String commentId
    );

    /**
     * maxResults is an int and is always sent. The key travels as a query parameter in the request
     * URL. The relative path search resolves against the instance's base URL.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutube(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("maxResults") int maxResults);

    /**
     * The live-doubt lookups go from getLiveDoubtExamSubTopics with no parameters, to this call
     * keyed by exam_id, to getLiveDoubtTopics keyed by subject_id.
     */
    @GET("get/livedoubt_sub_by_exam")
    Call<CourseLiveDoubtSubjectResponseModel> getLiveDoubtSubjects(
            @Query("exam_id") String examId
    );

    /**
     * Adds pageToken to the searchYoutube parameters. A null token drops that parameter, which
     * makes the request identical to searchYoutube's.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeWithPageToken(@Query("part") String part, @Query("key") String key, @Query("channelId") String channelId, @Query("order") String order, @Query("pageToken") String nextPageToken, @Query("maxResults") int maxResults);

    /**
     * getVideoQualitiesByUrl sends the same video_id key to a caller-chosen url and decodes into
     * the same QualityResponseModel.
     */
    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getLiveVideoQualities(
            @Query("video_id") String videoId
    );

    /**
     * An offline attempt is flattened into a String map of form fields. A null key or value throws
     * when the request is built.
     */
    @POST("post/offline_test")
    @FormUrlEncoded
    Call<GenericModel> submitOfflineTest(
            @FieldMap Map<String, String> offlineTestAttemptArrayModel
    );

    /**
     * getExamsList decodes into the same YoutubeClassExamListResponse from get/examslist.
     */
    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getFreeClassExams();

    /**
     * Returns a raw JsonObject, so the top-level value must be a JSON object. getJsonArrayByUrl
     * covers array replies.
     */
    @GET
    Call<JsonObject> getJsonByUrl(
            @Url String url
    );

    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getQuizTitlesByCourse(
            @Query("courseid") String courseId,
            @Query("userid") String userId,
            @Query("folder_wise_course") String folderWise
    );

    /**
     * Posts a ConfigurationModel. getConfiguration reads from get/configuration into a different
     * model, ConfigurationResponseModel.
     */
    @POST("post/post_configuration")
    Call<StatusResponseModel> postConfiguration(
            @Body ConfigurationModel configurationModel
    );

    /**
     * Both the request and the reply are raw JsonObjects, so neither side is checked against a
     * model by the interface.
     */
    @POST("post/generate_key_session")
    Call<JsonObject> generateKeySession(
            @Body JsonObject json
    );

    /**
     * getRecordedUpcomingCourseClasses sends the same start and courseid keys to a fixed path.
     * Here the caller picks the address.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingByUrl(
            @Url String url,
            @Query("start") String start,
            @Query("courseid") String courseId
    );

    @GET
    Call<MyCourseStudyResponse> getMyCourseStudyByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    @GET("get/getHlsQualtiesFromMediaId")
    Call<CustomResponse> getHlsQualities(
            @Query("media_id") String mediaId
    );

    @GET("get-featured-stocks")
    Call<FeaturedStocksResponseModel> getFeaturedStocks();

    /**
     * No parameters. Retrofit sends a zero-length body for this bodiless POST.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();

    @POST("post/teacher_rating")
    Call<CustomResponse> submitTeacherRating(
            @Body JsonObject body
    );

    /**
     * A reduced form of createOrder: there is no refer_credits, currency, teacher id or test-pass
     * field, and it posts to its own path.
     */
    @POST("post/createOrderForStudyPass")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createOrderForStudyPass(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * getPosts sends the same kind of String map to get/getposts and decodes into the same
     * FeedResponseModel.
     */
    @GET
    Call<FeedResponseModel> getFeedByUrl(
            @Url String url,
            @QueryMap Map<String, String> options
    );

    @GET("get/parent_folder_contents")
    Call<FolderCourseContentsResponseModel> getParentFolderContents(
            @QueryMap Map<String, String> options
    );

    @GET("get/courselistnewv2")
    Call<FolderCourseResponseModel> getCoursesNewV2(
            @Query("start") String start,
            @Query("exam_id") String examId
    );

    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfiguration();

    /**
     * getFeaturedCoursesNewV2 has no parameters and decodes into FolderCourseResponseModel instead
     * of CourseResponseModel.
     */
    @GET("get/featuredcourselist")
    Call<CourseResponseModel> getFeaturedCourses(
            @Query("start") String start
    );

    @GET
    Call<RankResponse> getRankByUrl(
            @Url String url,
            @QueryMap HashMap<String, Object> options
    );

    @GET("get/instructors")
    Call<FacultyResponseModel> getInstructors(
            @QueryMap Map<String, String> map
    );

    /**
     * Adds democode to the requestDemo field set and posts to the verification path.
     */
    @POST("post/request_demo_verification")
    @FormUrlEncoded
    Call<StatusResponseModel> requestDemoVerification(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("democode") String demoCode
    );

    /**
     * Sends a literal authorize header with the value false, plus the caller's Referer, which is
     * omitted when null. getTestAnalysisByUrl, getTestOmrByUrl, getQuestionsByUrl and the
     * JSON-with-referer fetches use the same fixed header.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<TestPaperModel> getTestPaper(
            @Url String url,
            @Header("Referer") String referer
    );

    /**
     * watch_time and current_position are Strings, so the caller decides their unit and
     * formatting. bulkUpdateVideoViews posts a batch as one JsonObject to a sibling path.
     */
    @POST("post/update_video_views_watch_time")
    @FormUrlEncoded
    Call<CustomResponse> updateVideoViewsWatchTime(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("video_id") String videoId,
            @Field("ytFlag") String ytFlag,
            @Field("watch_time") String watchTime,
            @Field("current_position") String currentPosition,
            @Field("folder_wise_course") String folderWise
    );

    /**
     * testtitleid is a boxed Integer, so null drops it from the appended query. getTestTermsV2
     * sends the same key to a fixed path.
     */
    @GET
    Call<TestTermsResponse> getTestTerms(
            @Url String url,
            @Query("testtitleid") Integer testTitleId);

    /**
     * Same path and body model as searchStore, decoded into SearchResponseModel. getEligibleItems
     * also POSTs to a get/ path and decodes into this model.
     */
    @POST("get/search")
    Call<SearchResponseModel> searchItems(
            @Body SearchRequestModel searchRequestModel
    );

    /**
     * marks is a double turned into text with toString, so 40 is sent as 40.0 and 12.5 as 12.5.
     * test_id is an int, and the two String parameters are omitted when null.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(
            @Query("test_id") int testId,
            @Query("user_id") String userId,
            @Query("marks") double marks,
            @Query("test_series_id") String testSeriesId
    );

    /**
     * The gd-prefixed variant of getCourseSubCategoriesByExam. Both take exam and decode into
     * CourseSubCategoryResponse.
     */
    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGdCourseSubCategories(
            @Query("exam") String exam
    );

    /**
     * Every field is a String and is dropped when null. itemid and itemtype must be formatted by
     * the caller, unlike createOrder, which takes them as ints.
     */
    @POST("post/emi_request")
    @FormUrlEncoded
    Call<StatusResponseModel> emiRequest(
            @Field("userid") String userId,
            @Field("itemid") String itemId,
            @Field("itemtype") String itemType,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("name") String name
    );

    @GET("get/folder_contentsv3")
    Call<AllRecordResponse> getFolderContentsV3(
            @QueryMap Map<String, String> options
    );

    @GET("get/sendotpv2")
    Call<StatusResponseModel> sendOtpV2(
            @Query("phone") String phone,
            @Query("device_id") String deviceId
    );

    /**
     * testseries_id is a String here. getTestSeriesSubjectsByUrl reaches the same model with an
     * Object map.
     */
    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(
            @Query("testseries_id") String testSeriesId
    );

    /**
     * getGoogleDriveCourseList returns the same GoogleDriveCourseListResponse without a teacher
     * filter.
     */
    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGdCoursesByTeacher(
            @Query("teacher_id") String teacherId
    );

    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> getCounsellingList();

    /**
     * Same header setup as getTestPaper, returning a raw JsonObject. The referer argument fills
     * the Referer header and is omitted when null.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<JsonObject> getJsonWithReferer(
            @Url String url,
            @Header("Referer") String referer
    );

    @GET
    Call<AllTopicResponse> getAllTopics(
            @Url String url,
            @QueryMap Map<String, String> options
    );

    /**
     * Combines client_api_url with the search parameters of getTestSeriesByUrlSearch. All four are
     * Strings, and each is omitted when null.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrlClient(
            @Url String url,
            @Query("client_api_url") String backendUrl,
            @Query("start") String start,
            @Query("exam_id") String examId,
            @Query("search") String searchQuery
    );

    /**
     * start is an int and always sent; language is dropped when null.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> getCurrentAffairsBytes(
            @Query("start") int start,
            @Query("language") String language
    );

    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getZoomClassCourses(
            @Query("zoomcategory") String zoomCategory
    );

    @POST("post/doubtnut_update_views")
    @FormUrlEncoded
    Call<InstantDoubtsUpdateViewResponseModel> updateInstantDoubtView(
            @Field("view_id") String viewId,
            @Field("engage_time") String engageTime,
            @Field("video_time") String videoTime
    );

    /**
     * postLiveDoubt posts its JsonObject to post/livedoubt_post. Both return CustomResponse and
     * take raw JSON with no model.
     */
    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(
            @Body JsonObject arr
    );

    /**
     * The map's entries become the query string, so a paging key or filter for company listings is
     * chosen by the caller.
     */
    @GET("get/get_stock_companies")
    Call<StockTrackerResponseModel> getStockCompanies(
            @QueryMap Map<String, String> options
    );

    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(
            @Query("product_id") String productId
    );

    /**
     * The search text is sent as term and URL-encoded by Retrofit.
     */
    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> searchTeacher(
            @Query("term") String searchQuery
    );

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> getNoteCategories();

    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> getCourseContentsByLiveStatus(
            @QueryMap Map<String, String> options
    );

    /**
     * Call<Object> leaves the decoded shape to the converter. With Gson that means maps, lists,
     * strings, booleans and doubles, so a JSON number 5 arrives as the Double 5.0 and callers must
     * cast.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<Object> getObjectByUrl(
            @Url String url,
            @Header("Referer") String referer
    );

    /**
     * The OMR end call posts a raw JsonObject. endTestAttempt posts a typed
     * UpdateTestAttemptRequestModel to the Test_Series version of the same end_test_attemptv4
     * path.
     */
    @POST("test_omr/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endOmrTestAttempt(
            @Body JsonObject jsonObject
    );

    /**
     * The same S3GenerationModel is also posted by generateTencentPresignedUrl to a fixed path.
     * Here the caller chooses the address, and both decode into S3GenerationResponce.
     */
    @POST
    Call<S3GenerationResponce> generateS3Url(
            @Url String url,
            @Body S3GenerationModel s3GenerationModel
    );

    @GET("get/exam_notes")
    Call<CaResponse> getExamNotes(
            @Query("start") String start
    );

    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(
            @Query("start") int start
    );

    /**
     * Same path as addFreePurchase, with address_id added. A null address id makes the request
     * identical to addFreePurchase's.
     */
    @POST("post/add_free_purchase")
    @FormUrlEncoded
    Call<CustomResponse> addFreePurchaseWithAddress(
            @Field("item_type") String itemType,
            @Field("item_id") String itemId,
            @Field("coupon_code") String couponCode,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("address_id") String addressId
    );

    @POST("post/doubtnut_ask")
    @FormUrlEncoded
    Call<InstantDoubtsResponse> askDoubtnut(
            @Field("image_url") String imageUrl
    );

    /**
     * getMpdDrmLinks sends the same kind of String map to the fixed get/get_mpd_drm_links path.
     */
    @GET
    Call<MpdDrmLinksResponse> getMpdDrmLinksByUrl(
            @Url String url,
            @QueryMap Map<String, String> params
    );

    @GET("get/appsettingsurlv2")
    Call<DynamicTilesModel> getAppSettingsV2();

    /**
     * getTestSeriesCategoriesWithUrl decodes into the same model and also sends client_api_url;
     * this variant sends only the url.
     */
    @GET
    Call<TestSeriesCategoriesResponse> getTestSeriesCategoriesByUrl(
            @Url String url
    );

    /**
     * amount is a boxed Long, so null drops it from the form, while itemType and itemId are ints
     * and always sent. The Long is written as plain digits with no decimal point; for example
     * 49900 is sent as 49900.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> createTransaction(
            @Field("amount") Long amount,
            @Field("email") String email,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("item_type") int itemType,
            @Field("item_id") int itemId,
            @Field("teacher_id") String teacherId,
            @Field("coupon_code") String couponCode,
            @Field("client") String client);

    /**
     * Every parameter is a String, including ids and is_cart_coupon, so each can be omitted by
     * passing null.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> getDiscountCoupon(
            @Query("coupon_code") String couponCode,
            @Query("user_id") String userId,
            @Query("item_type") String itemType,
            @Query("item_id") String itemId,
            @Query("pricing_plan_id") String pricingPlanId,
            @Query("installment_no") String installmentNo,
            @Query("is_cart_coupon") String isCartCoupon);

    @GET("get/getposts")
    Call<FeedResponseModel> getPosts(
            @QueryMap Map<String, String> map
    );

    /**
     * start is a String and is omitted when null. updateApiQuota posts quota usage back under the
     * form keys api and quota.
     */
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> getRandomApiKeys(
            @Query("start") String start
    );

    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(
            @Query("start") int start
    );

    @GET("get/productlist")
    Call<ProductResponse> getProductList(
            @Query("start") int start);

    /**
     * Same query set as getTestTitlesByCourseId, sent to a caller-chosen address. The three ints
     * are always present.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesByCourseByUrl(
            @Url String url,
            @Query("start") int start,
            @Query("courseid") int courseId,
            @Query("userid") int userId,
            @Query("folder_wise_course") String folderWise
    );

    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(
            @QueryMap Map<String, String> map
    );

    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getAllProductCategories();

    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCourseCategoriesById();

    /**
     * The batch travels as one JsonObject, so the per-item shape is set by the caller, not by form
     * keys as in updateVideoViewsWatchTime.
     */
    @POST("post/bulk_update_video_views_watch_time")
    Call<CustomResponse> bulkUpdateVideoViews(
            @Body JsonObject jsonObject);

    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getPurchasedLiveClassesByType(
            @QueryMap Map<String, String> map
    );

    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getCourseSubCategoriesByExam(
            @Query("exam") String exam
    );

    /**
     * get/course_by_teacher_id is also declared by getCoursesByTeacherId, which decodes the same
     * endpoint into CourseResponseModel instead of TeacherPaidCourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getPaidCoursesByTeacherId(
            @Query("teacher_id") String teacherId
    );

    /**
     * start is an int and always sent; the remaining three are Strings that drop out when null.
     * getTestSeriesCourseByUrl sends the same keys to a caller-chosen url.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getTestSeriesByCourse(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("folder_wise_course") String folderWise
    );

    /**
     * start, testseriesid, userid and subject_id are ints and are always sent, so a caller with no
     * subject filter still sends some subject_id value. Only search can be omitted by passing
     * null. getTestPdfs uses the same parameter set.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitleV2(
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subject_id") int subjectId,
            @Query("search") String searchQuery
    );

    @GET("purchases/generate-invoice-url")
    Call<PurchaseInvoiceResponse> generateInvoiceUrl(
            @Query("purchaseId") String purchaseId
    );


    /**
     * The phoneNumber argument is sent under the form key useredmail's counterpart useremail,
     * together with the new password and the OTP, all in the POST body.
     */
    @POST("post/changepasswordwithotpv3")
    @FormUrlEncoded
    Call<UpdateNameResponse> changePasswordWithOtp(
            @Field("useremail") String phoneNumber,
            @Field("newpassword") String newPassword,
            @Field("otp") String otp
    );

    /**
     * The pincode is a String, so leading zeros survive. An int parameter would drop them.
     */
    @GET("get/verify_pincode")
    Call<CustomResponse> verifyPincode(
            @Query("pincode") String pincode
    );

    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getProductsByCategory(
            @Query("category") String category,
            @Query("subcategory") String subCategory
    );

    /**
     * Takes raw JSON, so the notification fields are defined entirely by the caller's JsonObject.
     */
    @POST("post/sendAdminNotification")
    Call<CustomResponse> sendAdminNotification(
            @Body JsonObject jsonObject
    );

    @POST("post/update_video_rating")
    Call<CustomResponse> updateVideoRating(
            @Body JsonObject json
    );

    /**
     * start is an int and always sent. getNoteCategories supplies the category values from
     * get/notes_unique_categories.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getNotesList(
            @Query("start") int start,
            @Query("category") String category
    );

    /**
     * Same String query-map pattern and AllRecordResponse model as the other record listings.
     */
    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecentClasses(
            @QueryMap Map<String, String> options
    );

    @GET
    Call<CourseCategoriesModel> getCourseCategoriesByUrl(
            @Url String url
    );

    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportTestQuestion(
            @Body ReportQuestionRequestModel reportQuestionRequestModel
    );

    /**
     * updateLikeCount posts user_id, item_id and item_type to change a like. This call reads back
     * the liked items for one user_id.
     */
    @GET("get/get_user_liked_items")
    Call<UserLikedCourses> getUserLikedItems(
            @Query("user_id") String userId
    );

    @GET("Workshops/getWorkshopById")
    Call<WorkShopDetailsResponse> getWorkshopById(
            @Query("id") String workshopId
    );

    /**
     * Sends item_id and item_type. getTelegramLink sends course_id with the same item_type key, to
     * a different path and model.
     */
    @GET("telegram/fetchTelegramLink")
    Call<TelegramShareResponse> fetchTelegramLink(
            @Query(value = "item_id") String itemId,
            @Query(value = "item_type") String itemType);

    /**
     * All four fields are Strings and are omitted when null. broker_id and broker_type are sent
     * together with the item being purchased.
     */
    @POST("post/validate_broker_id_and_add_purchase")
    @FormUrlEncoded
    Call<CustomResponse> validateBrokerAndAddPurchase(
            @Field("item_type") String itemType,
            @Field("item_id") String itemId,
            @Field("broker_id") String brokerId,
            @Field("broker_type") String brokerType
    );

    /**
     * Every field is a String, so numeric values such as amount and quantity must be formatted by
     * the caller. Any null field is omitted from the form, so the whole address group can be left
     * out by passing nulls. rzp_key and base_url travel in the same body as the order details.
     */
    @POST("post/generatePaymentLink")
    @FormUrlEncoded
    Call<CustomResponse> generatePaymentLink(
            @Field("app_name") String appName,
            @Field("user_id") String userId,
            @Field("item_name") String itemName,
            @Field("item_id") String itemId,
            @Field("item_type") String itemType,
            @Field("submitted_phoneno") String submittedPhoneNo,
            @Field("amount") String amount,
            @Field("refer_credits") String referCredits,
            @Field("rzp_key") String rzpKey,
            @Field("base_url") String baseUrl,
            @Field("coupon_code") String couponCode,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("upsell_items") String upsellItems,
            @Field("upsell_prices") String upsellPrices,
            @Field("installment_no") String installmentNo,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("bharatstudy_teacher_id") String bharatstudyTeacherId,
            @Field("is_address_present") String isAddressPresent,
            @Field("address") String address,
            @Field("city") String city,
            @Field("pincode") String pincode,
            @Field("state") String state,
            @Field("landmark") String landmark,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phoneNumber2,
            @Field("post_office") String postOffice,
            @Field("is_extended") String isExtended,
            @Field("extended_validity") String extendedValidity,
            @Field("extended_validity_price") String extendedValidityPrice,
            @Field("care_of") String careOf,
            @Field("phone") String phone,
            @Field("email") String email
    );

    /**
     * Same path as getCourseById, but the whole map becomes the query, and the reply decodes into
     * SliderCourseResponse.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourseById(
            @QueryMap Map<String, String> map
    );

    @POST("post/update_profilev3")
    @FormUrlEncoded
    Call<StatusResponseModel> updateProfileV3(
            @FieldMap HashMap<String, String> data);

    /**
     * api names the quota and quota carries its value, both as Strings in the form body.
     */
    @POST("youtube/update_apiquota")
    @FormUrlEncoded
    Call<ApiQuotaModel> updateApiQuota(
            @Field("api") String updateQuotaName,
            @Field("quota") String updateQuotaValue
    );

    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourseClasses(
            @QueryMap Map<String, String> map
    );

    @GET("Test_Series/get_test_stats")
    Call<TestStatsResponse> getTestStats(
            @Query("test_id") String testId
    );

    /**
     * The ItemAccessRequestModel is serialized as the JSON body. The reply is the common
     * StatusResponseModel.
     */
    @POST("post/item_access_requests")
    Call<StatusResponseModel> createItemAccessRequest(
            @Body ItemAccessRequestModel itemAccessRequestModel
    );

    /**
     * photo is a String field in the form, not a multipart file, so the caller passes a link or
     * encoded text. Null fields are dropped.
     */
    @POST("post/help")
    @FormUrlEncoded
    Call<HelpResponseModel> submitHelp(
            @Field("email") String userEmail,
            @Field("reason") String reason,
            @Field("phone") String userPhone,
            @Field("issue") String issue,
            @Field("username") String userName,
            @Field("photo") String photo
    );

    /**
     * Mixes both request parts: the map's entries go into the URL query string, while userid,
     * quizid and answer go into the form body.
     */
    @POST("post/quizattempt")
    @FormUrlEncoded
    Call<QuizSolutionResponseModel> submitQuizAttempt(
            @QueryMap Map<String, String> map,
            @Field("userid") String userId,
            @Field("quizid") String quizId,
            @Field("answer") String answer
    );

    /**
     * createQrCode posts a JsonObject to one caller-chosen url, and this call reads the payment
     * status from another. Each takes its own address.
     */
    @GET
    Call<QRCodePaymentStatusResponseModel> getQrCodePaymentStatus(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    /**
     * Both start and quizid are ints and are always sent.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(
            @Query("start") int start,
            @Query("quizid") int quizId
    );

    @GET("get/faqs")
    Call<FAQResponseModel> getFaqs(
            @QueryMap Map<String, String> options
    );

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getTestSeriesLive(
            @Query("start") int start
    );

    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourseList();

    /**
     * getCurrentAffairsVideos decodes into the same EPSpecialResponse from a different path.
     */
    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getExamSpecial(
            @Query("start") String start
    );

    /**
     * Sends a typed body and a query map in one request. The map's entries go into the URL and the
     * model into the JSON body, so the same key could appear in both.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttempt(
            @Body UpdateTestAttemptRequestModel updateTestAttemptRequestModel,
            @QueryMap Map<String, String> params
    );

    /**
     * Same fixed authorize: false header and Referer handling as getTestPaper, decoded into
     * TestAnalysisModel.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<TestAnalysisModel> getTestAnalysisByUrl(
            @Url String url,
            @Header("Referer") String referer
    );

    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getCoursesByTeacherId(
            @Query("teacher_id") String teacherId
    );

    /**
     * searchTestSeries calls the same get/test_series path and adds a search parameter. Both
     * decode into TestSeriesResponseModel.
     */
    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeries(
            @Query("start") int start
    );

    @GET("get-top-gainers")
    Call<TopGainersResponseModel> getTopGainers();

    /**
     * The caller-addressed twin of reattemptTest; the body model is the same.
     */
    @POST
    Call<StatusResponseModel> reattemptTestByUrl(
            @Url String url,
            @Body ReattemptTestModel reattemptTest
    );

    @POST("post/changename")
    @FormUrlEncoded
    Call<UpdateNameResponse> changeName(
            @Field("userid") String userId,
            @Field("name") String name
    );

    /**
     * Raw JSON body. postLiveDoubtTimerEnd sends a similar raw payload to the
     * livedoubttimerend_post path.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(@Body JsonObject arr);

    /**
     * POSTs an EligibilityCalculatorModel to a get/ path and decodes into SearchResponseModel, the
     * same model as searchItems.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> getEligibleItems(
            @Body EligibilityCalculatorModel eligibilityCalculatorModel
    );

    @GET("get/freeclassmaterialsubjectapi")
    Call<YoutubeClassStudyResponse> getFreeClassSubjects(
            @QueryMap Map<String, String> map
    );

    /**
     * Sibling of getLiveUpcomingCourseClasses that also covers recorded classes and decodes into
     * LiveUpcomingRecordedResponse.
     */
    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedClasses(
            @QueryMap Map<String, String> map
    );

    /**
     * The OMR attempt check takes a free-form map. checkTestSeriesAttempts calls the Test_Series
     * path with a fixed int test_id and user_id. Both return AttemptTestModel.
     */
    @GET("test_omr/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempts(
            @QueryMap Map<String, String> map
    );

    /**
     * marks is a String here, so the caller's own formatting of the score is sent unchanged,
     * unlike the int and double marks of the other rank calls.
     */
    @GET("get/get_omr_test_rank")
    Call<OmrUserRankModel> getOmrTestRank(
            @Query("user_id") String userId,
            @Query("test_id") String testId,
            @Query("marks") String marks
    );

    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestSeriesAttempts(
            @Query("test_id") int testId,
            @Query("user_id") String userId
    );

    /**
     * getTeacherByCourse and getUpcomingCourseClassByCourseId both take a free-form map, so the
     * course id key is chosen by the caller.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getTeacherByCourse(
            @QueryMap Map<String, String> map
    );

    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingCourseClassByCourseId(
            @QueryMap Map<String, String> map
    );

    @GET("test_omr/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getOmrTestAttemptWithUrls(
            @QueryMap Map<String, String> map
    );

    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getYoutubeClassTopics(
            @QueryMap Map<String, String> options
    );

    @POST("doubt/remove_doubt")
    @FormUrlEncoded
    Call<CustomResponse> removeDoubt(
            @Field("doubt_id") String doubtId
    );

    /**
     * Parameter order does not matter to the request: the two headers are set from partnerId and
     * referer, id is appended to the url's query, and the fixed authorize: false header is added
     * as well.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<JsonObject> getJsonWithPartnerId(
            @Url String url,
            @Header("X-Partner-Id") String partnerId,
            @Query("id") String id,
            @Header("Referer") String referer
    );

    /**
     * Retrofit passes the full List<TestQuestionSolutionModel> type to the converter, so each
     * array element decodes into the model. The reply must be a top-level JSON array.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<List<TestQuestionSolutionModel>> getTestQuestionSolutions(
            @Url String url,
            @Header("Referer") String referer
    );

    /**
     * The header is spelled referer in lower case; HTTP header names are case-insensitive, so it
     * is the same header the other methods send as Referer. getSavedQuestions reads the saved list
     * with the same header.
     */
    @POST("Test_Series/toggleSaveQuestion")
    Call<ToggleSaveQuestionRes> toggleSaveQuestion(
            @Header("referer") String referer,
            @Body ToggleSaveQuestionReq json
    );

    @GET("get/blogsv2")
    Call<NewBlogsResponseModel> getBlogs(
            @Query("start") String start
    );

    @GET
    Call<TestSeriesCategoriesResponse> getTestSeriesCategoriesWithUrl(
            @Url String url,
            @Query("client_api_url") String backendUrl
    );

    /**
     * Unlike verifyOtp, the number goes under phone, and devicetoken is sent too. A null token
     * drops that key.
     */
    @GET("get/otpverifywithoutuser")
    Call<OTPSignInResponse> verifyOtpWithoutUser(
            @Query("phone") String phone,
            @Query("otp") String otp,
            @Query("device_id") String deviceId,
            @Query("devicetoken") String deviceToken
    );

    @GET("get/get_currency_conversion")
    Call<CurrencyConversionResponseModel> getCurrencyConversion();

    @GET("get/get_top_omr_test_scorers")
    Call<TopScorersResponseModel> getOmrTopScorers(
            @Query("test_id") String testId
    );

    /**
     * The map supplies the query, so the identifying keys for the client lookup are chosen by the
     * caller.
     */
    @GET("get/get_client_firebase_details")
    Call<FirebaseModelResponce> getClientFirebaseDetails(
            @QueryMap Map<String, String> options
    );

    @GET
    Call<QualityResponseModel> getVideoQualitiesByUrl(
            @Url String url,
            @Query("video_id") String videoId
    );

    /**
     * Same as getVideoDetailsById, but sent to a caller-chosen url. A null token omits the
     * X-Recaptcha-Token header.
     */
    @GET
    Call<VideoDetailsResponseModel> getVideoDetailsWithRecaptcha(
            @Url String url,
            @QueryMap Map<String, String> params,
            @Header("X-Recaptcha-Token") String recaptchaToken
    );

    /**
     * course_id and item_type are both Strings, and either is dropped when null. getTelegramByUrl
     * sends the same pair to a caller-chosen url.
     */
    @GET("get/telegram")
    Call<TelegramResponse> getTelegramLink(
            @Query(value="course_id") String courseId, @Query(value = "item_type") String itemType
    );

    @GET("Workshops/listWorkshops")
    Call<WorkShopResponse> getWorkshops();

    /**
     * endpoint is an ordinary query parameter on get/courselist, not part of the path.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getCourseListByEndpoint(
            @Query("endpoint") String endpoint
    );

    @GET("get/featuredcourselistnewv2")
    Call<FolderCourseResponseModel> getFeaturedCoursesNewV2();

    /**
     * userid and itemtype are boxed Integers, so null drops those fields; itemid is a String.
     * insertLeadsData also decodes into PaymentResponse.
     */
    @POST("post/purchaseapiv5")
    @FormUrlEncoded
    Call<PaymentResponse> purchase(
            @Field("userid") Integer userId,
            @Field("itemid") String itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") Integer itemType,
            @Field("amount") String amount,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("pricing_plan_id") String pricingPlanId);


    /**
     * start is a String and omitted when null. The exam ids returned here are what addDoubt sends
     * as exam_id.
     */
    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(
            @Query("start") String start);

    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingClassesByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    /**
     * Shares post/createorderv2 with createOrder but sends is_extended and none of the upsell,
     * installment, currency or teacher fields.
     */
    @POST("post/createorderv2")
    @FormUrlEncoded
    Call<RazorPayOrderModel> createOrderWithExtension(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("coupon_code") String couponCode,
            @Field("refer_credits") String referCredits,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("is_extended") String isExtended,
            @Field("pricing_plan_id") String pricingPlanId,
            @Field("is_testpass_selected") String testPassSelectedFlag,
            @Field("test_pass_mandatory") String testpassMandatoryFlag
    );

    /**
     * The caller-addressed version of getTestSeriesByCourse, with the same four keys and the same
     * int start.
     */
    @GET
    Call<CourseTestSeriesResponseModel> getTestSeriesCourseByUrl(
            @Url String url,
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("folder_wise_course") String folderWise
    );

    /**
     * quiz_id is an int and always sent. The other scorer calls take test_id as a String.
     */
    @GET(value = "get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> getTopQuizScorers(
            @Query("quiz_id") int quizId
    );

    @GET("get/courselist")
    Call<ModelAllCourseResponse> getCourseListAll();

    /**
     * The third method on get/mycoursev2, identical in request to getMyCourses but decoded into
     * CourseResponseModel.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCourseDetails(
            @Query("userid") String userId
    );

    /**
     * Array-returning twin of getJsonWithReferer, with the same fixed authorize: false header and
     * optional Referer.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<JsonArray> getJsonArrayWithReferer(
            @Url String url,
            @Header("Referer") String referer
    );

    @GET("get/featured_discounts_by_item")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscountsByItem(
            @QueryMap Map<String, String> map
    );


    /**
     * Decodes into AllRecordResponse, like the other class listings, filtered by whatever subject,
     * topic or concept keys the map carries.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getLiveCourseClassesBySubTopic(
            @QueryMap Map<String, String> map
    );

    /**
     * The QR payload is a raw JsonObject sent to the caller's url. getQrCodePaymentStatus reads
     * the outcome separately.
     */
    @POST
    Call<CreateQRCodeResponseModel> createQrCode(
            @Url String url,
            @Body JsonObject payload
    );

    @GET("get/linked_course_list")
    Call<CourseResponseModel> getLinkedCourses(
            @Query("start") String start
    );

    /**
     * Same shape as getLiveUpcomingClassesByUrl: a caller url plus a String map, decoded into
     * LiveUpcomingResponse.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingCoursesByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    @GET
    Call<FolderCourseResponseModel> getFolderCoursesByUrl(
            @Url String url,
            @QueryMap Map<String, String> options
    );

    /**
     * Sends the same five keys that canViewVideo sends as query parameters, but here as form
     * fields in a POST, and decodes into PostWatchVideoResponse.
     */
    @POST("post/watch_videov2")
    @FormUrlEncoded
    Call<PostWatchVideoResponse> watchVideo(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("live_course_id") String liveCourseId,
            @Field("ytFlag") String ytFlag,
            @Field("folder_wise_course") String folderWise
    );

    /**
     * The OMR reattempt takes raw JSON. reattemptTest and reattemptTestByUrl use the typed
     * ReattemptTestModel instead.
     */
    @POST("test_omr/reattempt_test")
    Call<CustomResponse> reattemptOmrTest(
            @Body JsonObject submitForm
    );

    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterialByType(
            @QueryMap Map<String, String> map
    );

    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopicsFromLiveCourse(
            @QueryMap Map<String, String> map
    );


    /**
     * userid is the only form field; the reply is the generic CustomResponse.
     */
    @POST("auth/getOneTimeToken")
    @FormUrlEncoded
    Call<CustomResponse> getOneTimeToken(
            @Field("userid") String userId
    );

    /**
     * Another authorize: false fetch with an optional Referer, decoded into TestOmrModel.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<TestOmrModel> getTestOmrByUrl(
            @Url String url,
            @Header("Referer") String referer
    );

    /**
     * start is an int and always sent. updateUserAppCategory stores the user's choice back under
     * app_category.
     */
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategories(
            @Query("start") int start,
            @Query("userid") String userId
    );

    @GET("get/freecourselistnew")
    Call<CourseResponseModel> getFreeCourseListNew(
            @Query("start") String start
    );

    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getZoomClasses(
            @Query("start") int start
    );

    /**
     * Like getTestQuestionSolutions, the generic List return type makes each array element decode
     * into QuestionResponseModel.
     */
    @GET
    @Headers(value = {"authorize: false"})
    Call<List<QuestionResponseModel>> getQuestionsByUrl(
            @Url String url,
            @Header("Referer") String referer
    );

    @GET("get/bharatstudy_mycourse_teacher_list")
    Call<StudyPassResponse> getBharatStudyTeacherList(
            @Query("userid") String userId
    );

    /**
     * Caller-addressed counterpart of getTestTitleById, decoded into the same
     * TestTitleByIdResponseModel.
     */
    @GET
    Call<TestTitleByIdResponseModel> getTestTitleByIdByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    @GET(value = "get/freecourselist")
    Call<CourseResponseModel> getFreeCourseList();

    @GET("get/livedoubt_topic_by_exam_sub")
    Call<CourseLiveDoubtTopicResponseModel> getLiveDoubtTopics(
            @Query("subject_id") String subjectId
    );

    /**
     * All three keys are Strings and are omitted when null; the timestamps decode into
     * ChapterDataResponseModel.
     */
    @GET("get/get_video_timestamps")
    Call<ChapterDataResponseModel> getVideoTimestamps(
            @Query("item_id") String itemId,
            @Query("item_type") String itemType,
            @Query("video_id") String videoId
    );

    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGdCourseCategoriesById();

    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductByTeacherId(
            @Query("teacher_id") String teacherId
    );

    /**
     * Third method with the url-plus-map shape decoded into AllRecordResponse, alongside
     * getRecordsByUrl and getAllRecordsByUrl.
     */
    @GET
    Call<AllRecordResponse> getClassesByUrl(
            @Url String url,
            @QueryMap Map<String, String> map
    );

    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getLiveUpcomingFreeCourseClasses(
            @QueryMap Map<String, String> map
    );

    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtExamResponseModel> getLiveDoubtExamSubTopics();

    /**
     * The query is fixed in the path itself, so every call sends start=-1 and the method takes no
     * arguments.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> getLiveCourseClasses();

    @GET("get/courselist")
    Call<CourseResponseModel> getCourseListWithParams(
            @QueryMap Map<String, String> map
    );

    /**
     * The GET counterpart of watchVideo, with the same five keys sent as query parameters and
     * decoded into VideoRestrictionResponseModel.
     */
    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> canViewVideo(
            @Query("user_id") String userId,
            @Query("course_id") String courseId,
            @Query("live_course_id") String liveCourseId,
            @Query("ytFlag") String ytFlag,
            @Query("folder_wise_course") String folderWise
    );

    /**
     * The request model is the JSON body, and the token goes in X-Recaptcha-Token. A null token
     * omits that header.
     */
    @POST("Test_maker/generate_questions")
    Call<CTGenerateQuesResponseModel> generateCtQuestions(
            @Body CTGenerateQuesRequestModel body,
            @Header("X-Recaptcha-Token") String recaptchaToken
    );

    @GET(value = "get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(
            @Query("start") int start
    );

    @GET(value = "get/mydemocourse")
    Call<DemoRequestResponseModel> getMyDemoCourse(
            @Query("userid") String userId
    );

    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamsList();

    @GET("get-share-details")
    Call<ShareDetailResponseModel> getShareDetails(
            @Query("ticker_id") String tickerId
    );

    @GET
    Call<AllConceptsResponse> getConceptsByUrl(
            @Url String url,
            @QueryMap Map<String, String> map);

    @GET
    Call<TelegramResponse> getTelegramByUrl(
            @Url String url,
            @Query(value="course_id") String courseId, @Query(value = "item_type") String itemType
    );

    @GET(value = "get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    @GET("get/cloningapps")
    Call<BlockedAppResponse> getBlockedApps();

    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingCourseClasses(
            @Query("start") String start,
            @Query("courseid") String courseId
    );

    /**
     * Fixed-path counterpart of getTestTerms; a null testTitleId leaves the query empty.
     */
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTermsV2(@Query("testtitleid") Integer testTitleId);

    @GET("Test_Series/getSavedQuestions")
    Call<GetSavedQuestionsRes> getSavedQuestions(@Header("referer") String referer);

    @GET("get/appsettings")
    Call<TilesResponse> getAppSettings();


    /**
     * Every field is a String and is dropped when null. getUserLikedItems reads the resulting
     * liked list.
     */
    @POST("post/update_like_count")
    @FormUrlEncoded
    Call<CustomResponse> updateLikeCount(
            @Field("user_id") String userId,
            @Field("item_id") String itemId,
            @Field("item_type") String itemType
    );

    /**
     * start is a String and dropped when null, while userid is an int and always sent, as in
     * getStudyPassSlider.
     */
    @GET("get/slider")
    Call<SliderResponse> getSlider(
            @Query("start") String start,
            @Query("userid") int userId);

    /**
     * The fifth method on get/courselist; exam_id is an int here, so it is always sent.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCoursesByExamId(
            @Query("exam_id") int examId
    );

    /**
     * itemid and itemtype are ints and always present; remarks is dropped when null.
     */
    @POST("post/insertleadsdata")
    @FormUrlEncoded
    Call<PaymentResponse> insertLeadsData(
            @Field("userid") String userId,
            @Field("itemid") int itemId,
            @Field("itemtype") int itemType,
            @Field("remarks") String remarks
    );

    @GET(value = "get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConcepts(
            @QueryMap Map<String, String> map
    );

    @GET("get/get_mpd_drm_links")
    Call<MpdDrmLinksResponse> getMpdDrmLinks(
            @QueryMap Map<String, String> map
    );

    @GET("get/pdfsection")
    Call<MaterialResponse> getPdfSection(
            @QueryMap Map<String, String> map);

    /**
     * Email and password travel as form fields in the body. devicetoken and mydeviceid use the
     * same keys as socialLogin.
     */
    @POST("post/userLogin")
    @FormUrlEncoded
    Call<SignInResponse> userLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Field("devicetoken") String deviceToken,
            @Field("mydeviceid") String deviceId
    );

    /**
     * Fixed-path counterpart of generateS3Url, taking the same S3GenerationModel and decoding into
     * S3GenerationResponce.
     */
    @POST("post/generateTencentPresignedUrl")
    Call<S3GenerationResponce> generateTencentPresignedUrl(
            @Body S3GenerationModel s3GenerationModel
    );

    /**
     * The same get/otpverify path as verifyOtp, adding devicetoken and auth_type. A null authType
     * makes the request equal to verifyOtp plus devicetoken.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtpWithAuthType(
            @Query("useremail") String phoneNumber,
            @Query("otp") String otp,
            @Query("device_id") String deviceId,
            @Query("devicetoken") String deviceToken,
            @Query("auth_type") String authType
    );

    /**
     * The Authorization header is set per call from the argument and omitted when null. mine is a
     * boolean and is written as true or false in the query.
     */
    @GET
    Call<ChannelDataResponse> getYoutubeChannels(
            @Url String url,
            @Header("Authorization") String authorization,
            @Query("part") String part,
            @Query("mine") boolean mine
    );

    @GET("get/test_series")
    Call<TestSeriesResponseModel> searchTestSeries(
            @Query("start") int start,
            @Query("search") String search
    );

    /**
     * The fully qualified return type names the same LiveUpcomingResponse class that is imported
     * above.
     */
    @GET("get/course_videos")
    Call<com.tornevo.core.model.LiveUpcomingResponse> getVideoList(
            @QueryMap Map<String, String> params
    );

    @GET("get/currentaffairs_daily")
    Call<com.tornevo.core.model.CaResponse> getCurrentAffairsDaily(
            @Query("start") String start
    );

    @GET("get/currentaffairs_videos")
    Call<EPSpecialResponse> getCurrentAffairsVideos(
            @Query("start") String start
    );

    /**
     * No parameters: the request carries no user id, so the attempts returned are decided on the
     * server side of this call.
     */
    @GET("Test_Series/my_test_attempts")
    Call<com.tornevo.core.model.MyTestAttemptsResponseModel> getMyTestAttempts();

    /**
     * Same parameter set as getTestTitleV2. The four ints are always sent, and search is dropped
     * when null.
     */
    @GET("get/test_pdfs")
    Call<com.tornevo.core.model.TestPdfResponseModel> getTestPdfs(
            @Query("start") int start,
            @Query("testseriesid") int testSeriesId,
            @Query("userid") int userId,
            @Query("subject_id") int subjectId,
            @Query("search") String searchQuery
    );

    /**
     * test_id and user_id are Strings and are omitted when null, unlike checkTestSeriesAttempts,
     * which takes an int test_id.
     */
    @GET("test_omr/test_attempts")
    Call<com.tornevo.core.model.TestOmrResultResponseModel> getOmrTestAttempts(
            @Query("test_id") String testId,
            @Query("user_id") String userId
    );
}
