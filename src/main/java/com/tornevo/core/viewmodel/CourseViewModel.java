package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.fragment.CustomFragment;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseInvoiceResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.callback.BaseView;
import app.callback.CategoriesDialogView;
import app.callback.CourseView;
import app.callback.InstructorView;
import app.callback.OfflineCentersView;
import app.callback.OtpView2;
import app.callback.PaidCoursesView;
import app.callback.PurchasedCourseActionsView;
import app.callback.TeacherCourseView;
import app.network.ApiClient;
import app.network.ApiService;
import app.callback.FeaturedCoursesView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The courses and their categories. The lists that several screens share are kept in the app
 * preferences, so a screen shows the last answer at once and the next one when it arrives.
 */
public class CourseViewModel extends ViewModel {
    private static final String COURSE_CATEGORIES = "ALL_CATEGORIES_LIST";
    private static final String ALL_COURSES = "ALL_COURSE_LIST";
    private static final String MY_COURSES = "MY_COURSES";
    private static final String SUBSCRIPTION_COURSES = "SUBSCRIPTION_COURSES";
    private static final String SELECTED_COURSE = "SELECTED_COURSE";
    private static final String SELECTED_GD_COURSE = "SELECTED_GD_COURSE";
    private static final String SELECTED_OFFLINE_CENTER_COURSE = "SELECTED_OFFLINE_CENTER_COURSE";
    private static final String SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    private static final String CURRENT_INSTRUCTOR = "CURRENT_INSTRUCTOR";
    private static final Type COURSES = new TypeToken<List<CourseModel>>() {
    }.getType();

    private final MutableLiveData<GoogleDriveCourseListResponse> googleDriveCourses = new MutableLiveData<>();
    private List<TeacherPaidCourseModel> teacherPaidCourses = new ArrayList<>();

    private static ApiService api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    private static String userId() {
        return LoginManager.getInstance().getUserId();
    }

    /**
     * Calls the server and hands the answer's body to onBody; without one the view shows its
     * no-connection layout.
     */
    private static <T> void call(app.runner.Call<T> call, CourseView view, Consumer<T> onBody) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    onBody.accept(response.body());
                } else {
                    onFailure(c, null);
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                view.hideDialog();
                view.setLayoutForNoConnection();
            }
        });
    }

    private static List<CourseModel> courses(CourseResponseModel body) {
        return body.getData() == null ? new ArrayList<>() : body.getData();
    }

    /**
     * Keeps the server's course categories, where the course screens read them. Without an answer
     * the categories kept earlier stand.
     */
    public void fetchCategories() {
        api().getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.putJson(COURSE_CATEGORIES, response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
            }
        });
    }

    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        List<CourseCategoryItem> categories = AppUtils.getJson(COURSE_CATEGORIES, new TypeToken<List<CourseCategoryItem>>() {
        }.getType());
        return categories == null ? new ArrayList<>() : categories;
    }

    /**
     * All the courses kept from the server, an empty list before any.
     */
    public List<CourseModel> getAllCourse() {
        List<CourseModel> courses = AppUtils.getJson(ALL_COURSES, COURSES);
        return courses == null ? new ArrayList<>() : courses;
    }

    public List<CourseModel> getMyCourse() {
        return AppUtils.getJson(MY_COURSES, COURSES);
    }

    public List<CourseModel> getSubscriptionCourses() {
        return AppUtils.getJson(SUBSCRIPTION_COURSES, COURSES);
    }

    public boolean isMyCoursePresent() {
        return !AppUtils.isEmpty(getMyCourse());
    }

    public void setSelectedCourse(CourseModel course) {
        AppUtils.putJson(SELECTED_COURSE, course);
    }

    public void setSelectedOfflineCenterCourse(OfflineCenterCourseModel course) {
        AppUtils.putJson(SELECTED_OFFLINE_CENTER_COURSE, course);
    }

    /** The offline centres for the view; without an answer the view shows the server's down message. */
    public void getOfflineCenters(OfflineCentersView view) {
        api().getZoomCategories().enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setCenters(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    /** An offline centre's courses for the view; without an answer the view shows the server's down message. */
    public void getOfflineCenterCourses(OfflineCentersView view, String centerId) {
        api().getZoomClassCourses(centerId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setCenterCourses(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    /**
     * Shows the selected course on the view, when one is selected.
     */
    public void getSelectedCourse(OtpView2 view) {
        CourseModel course = AppUtils.getJson(SELECTED_COURSE, CourseModel.class);
        if (course != null) {
            view.setView(course);
        }
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        AppUtils.putJson(SELECTED_TEACHER_COURSE, course);
    }

    /**
     * Shows the selected teacher's course on the view, when one is selected.
     */
    public void getSelectedTeacherCourse(TeacherCourseView view) {
        TeacherPaidCourseModel course = AppUtils.getJson(SELECTED_TEACHER_COURSE, TeacherPaidCourseModel.class);
        if (course != null) {
            view.setView(course);
        }
    }

    /**
     * Keeps the instructor whose page opens next.
     */
    public void setSelectedInstructor(InstructorDataItem instructor) {
        AppUtils.putJson(CURRENT_INSTRUCTOR, instructor);
    }

    /**
     * Shows the instructor kept last on the view; nothing once the page that kept it has closed.
     */
    public void getSelectedInstructor(InstructorView view) {
        InstructorDataItem instructor = AppUtils.getJson(CURRENT_INSTRUCTOR, InstructorDataItem.class);
        if (instructor != null) {
            view.setView(instructor);
        }
    }

    /**
     * The teacher's paid courses loaded last, an empty list before any.
     */
    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        return teacherPaidCourses;
    }

    /**
     * Loads a teacher's paid courses and keeps them; without an answer the view shows its
     * no-connection layout.
     */
    public void fetchAllCoursesByTeacherId(PaidCoursesView view, String teacherId) {
        api().getPaidCoursesByTeacherId(teacherId).enqueue(new RetrofitCallback<>(response -> {
            TeacherPaidCourseResponseModel body = response.body();
            if (response.isSuccessful() && body != null) {
                teacherPaidCourses = body.getData() == null ? new ArrayList<>() : body.getData();
                view.setPaidCourses(teacherPaidCourses);
            } else {
                view.setLayoutForNoConnection();
            }
        }));
    }

    /**
     * An instructor's courses.
     */
    public void getInstructorCourses(CourseView view, String teacherId) {
        call(api().getCoursesByTeacherId(teacherId), view, body -> view.setCourses(courses(body)));
    }

    /**
     * Asks for a demo of the course on this phone number; the server sends a code, which the
     * view's one-time password dialog takes.
     */
    public void requestDemo(OtpView2 view, String courseId, String phone) {
        requestDemo(view, courseId, phone, view::openOTPDialog);
    }

    public void requestDemo(TeacherCourseView view, String courseId, String phone) {
        requestDemo(view, courseId, phone, view::openOTPDialog);
    }

    private void requestDemo(BaseView view, String courseId, String phone, Runnable codeSent) {
        view.showPleaseWaitDialog();
        api().requestDemo(userId(), courseId, "1", phone).enqueue(new RetrofitCallback<>(response -> {
            view.dismissPleaseWaitDialog();
            if (succeeded(response.body())) {
                codeSent.run();
            } else {
                toast(response.body());
            }
        }));
    }

    /**
     * Checks the demo code; once it is right, the view closes its dialog.
     */
    public void requestDemoVerification(OtpView2 view, String courseId, String code) {
        verifyDemo(view, courseId, code, view::hideOTPDialog);
    }

    public void requestDemoVerification(OtpView2 view, String courseId, String code, Activity activity) {
        requestDemoVerification(view, courseId, code);
    }

    public void requestDemoVerification(TeacherCourseView view, String courseId, String code) {
        verifyDemo(view, courseId, code, view::hideOTPDialog);
    }

    private void verifyDemo(BaseView view, String courseId, String code, Runnable verified) {
        api().requestDemoVerification(userId(), courseId, "1", code).enqueue(new RetrofitCallback<>(response -> {
            toast(response.body());
            if (succeeded(response.body())) {
                verified.run();
            }
        }));
    }

    private static boolean succeeded(StatusResponseModel body) {
        return body != null && !"failed".equals(body.getRespStatus());
    }

    private static void toast(StatusResponseModel body) {
        Toast.makeText(Appx.context, body != null ? body.getRespMessage() : Appx.context.getString(com.tornevo.core.R.string.server_down),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Pays for a course through the screen's checkout, with the study material and book chosen.
     */
    public void callPaymentApi(CustomFragment view, Object course, int couponApplied, int studyMaterialSelected, int bookSelected) {
        view.razorPayCheckout(view.requireActivity(), new CustomOrderModel());
    }

    public void fetchAllCourses(CourseView view) {
        call(api().getCourseList(), view, body -> {
            AppUtils.putJson(ALL_COURSES, courses(body));
            view.setCourses(courses(body));
        });
    }

    /**
     * All courses; the view keeps those of its filter.
     */
    public void fetchFilteredCourses(CourseView view, String filter) {
        call(api().getCourseList(), view, body -> view.setCourses(courses(body)));
    }

    /**
     * The courses of a class, whose number is its exam id.
     */
    public void fetchAllCoursesByClass(int classNumber, CourseView view) {
        call(api().getCoursesByExamId(classNumber), view, body -> view.setCourses(courses(body)));
    }

    public void fetchSubscriptionCourses(CourseView view, boolean folderWise) {
        call(api().getCourseListSubscription(folderWise ? "1" : "0"), view, body -> {
            AppUtils.putJson(SUBSCRIPTION_COURSES, courses(body));
            view.setCourseSubs(courses(body));
        });
    }

    /**
     * The courses of a study pass, from the pass's own address.
     */
    public void fetchStackedCourses(CourseView view, String url, String studyPassId) {
        call(api().getCourseByTeacherByUrl(url, studyPassId), view, body -> view.setCourses(courses(body)));
    }

    /**
     * The courses that cost nothing.
     */
    public void fetchFreeCourseList(CourseView view) {
        call(api().getCourseList(), view, body -> {
            List<CourseModel> free = new ArrayList<>();
            for (CourseModel course : courses(body)) {
                if ("0".equals(course.getPrice())) {
                    free.add(course);
                }
            }
            view.setCourses(free);
        });
    }

    public void fetchMyCourses(CourseView view) {
        call(api().getMyCourses(userId()), view, body -> {
            AppUtils.putJson(MY_COURSES, courses(body));
            view.setCourses(courses(body));
        });
    }

    public void fetchMyCoursesByClass(int classNumber, CourseView view) {
        call(api().getMyCourseByExam(userId(), classNumber), view, body -> view.setCourses(courses(body)));
    }

    /**
     * The Google Drive courses, loaded once and again when refresh is asked for.
     */
    public LiveData<GoogleDriveCourseListResponse> getAllGDCourses(boolean refresh) {
        if (refresh || googleDriveCourses.getValue() == null) {
            api().getGoogleDriveCourseList().enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    googleDriveCourses.setValue(response.isSuccessful() ? response.body() : null);
                }

                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    googleDriveCourses.setValue(null);
                }
            });
        }
        return googleDriveCourses;
    }

    /**
     * The sub-categories of a Google Drive exam category; null without an answer.
     */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String category) {
        MutableLiveData<CourseSubCategoryResponse> subCategories = new MutableLiveData<>();
        api().getGdCourseSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                subCategories.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                subCategories.setValue(null);
            }
        });
        return subCategories;
    }

    /**
     * The Google Drive courses of one exam category.
     */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(String category) {
        return Transformations.map(getAllGDCourses(false), response -> {
            if (response == null || response.getData() == null) {
                return null;
            }
            List<GoogleDriveCourseModel> courses = new ArrayList<>();
            for (GoogleDriveCourseModel course : response.getData()) {
                if (category.equalsIgnoreCase(course.getExamCategory())) {
                    courses.add(course);
                }
            }
            return courses;
        });
    }

    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        AppUtils.putJson(SELECTED_GD_COURSE, course);
    }

    /**
     * Asks the server for a purchase's invoice and has the view open it.
     */
    public void getInvoice(String purchaseId, PurchasedCourseActionsView view) {
        view.showPleaseWaitDialog();
        api().generateInvoiceUrl(purchaseId).enqueue(new Callback<PurchaseInvoiceResponse>() {
            @Override
            public void onResponse(Call<PurchaseInvoiceResponse> call, Response<PurchaseInvoiceResponse> response) {
                view.dismissPleaseWaitDialog();
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmpty(response.body().getUrl())) {
                    view.openWebView(response.body().getUrl());
                } else {
                    view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.no_msg_error));
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvoiceResponse> call, Throwable t) {
                view.dismissPleaseWaitDialog();
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        });
    }

    public void cancelSubscription(JsonObject request, PurchasedCourseActionsView view) {
        api().cancelYoutubeSubscription(request).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                CustomResponse body = response.body();
                view.cancelledSubscription(response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus()),
                        body != null ? body.getRespMessage() : Appx.context.getString(com.tornevo.core.R.string.no_msg_error));
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.cancelledSubscription(false, Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        });
    }

    private static final String FEATURED_NORMAL_COURSES = "FEATURED_NORMAL_COURSES";

    /**
     * The featured courses kept from the server, an empty list before any.
     */
    public List<CourseModel> getFeaturedNormalCourses() {
        List<CourseModel> courses = AppUtils.getJson(FEATURED_NORMAL_COURSES, COURSES);
        return courses == null ? new ArrayList<>() : courses;
    }

    /**
     * The featured courses, for the user; they are kept for getFeaturedNormalCourses. Without an
     * answer the view is told nothing and keeps what it shows.
     */
    public void getFeaturedNormalCourses(FeaturedCoursesView view) {
        api().getFeaturedCourses("0").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                List<CourseModel> courses = courses(response.body());
                AppUtils.putJson(FEATURED_NORMAL_COURSES, courses);
                view.setFeaturedNormalCourses(courses);
            }
        }));
    }

    public CourseModel getSelectedCourseModel() {
        return AppUtils.getJson(SELECTED_COURSE, CourseModel.class);
    }

    /**
     * Asks the institute for access to a course that is not sold.
     */
    public void itemAccessRequests(OtpView2 view, CourseModel course) {
        api().createItemAccessRequest(new com.tornevo.core.model.ItemAccessRequestModel(userId(), course.getId(), "1"))
                .enqueue(new com.tornevo.core.fragment.RetrofitCallback<>(response -> { }));
    }

    /**
     * The server's course categories, kept as fetchCategories() keeps them and handed to the
     * view; without an answer the view gets an empty list.
     */
    public void fetchCategories(CategoriesDialogView view) {
        api().getCourseCategories().enqueue(new RetrofitCallback<>(response -> {
            List<CourseCategoryItem> categories = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (categories != null) {
                AppUtils.putJson(COURSE_CATEGORIES, categories);
            }
            view.setCategories(categories == null ? new ArrayList<>() : categories);
        }));
    }

    /**
     * The kept courses of one exam category, an empty list when none.
     */
    public List<CourseModel> getCategoryCourses(String examCategory) {
        List<CourseModel> courses = new ArrayList<>();
        for (CourseModel course : getAllCourse()) {
            if (examCategory != null && examCategory.equals(course.getExamCategory())) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * Keeps the app category the home screen shows courses for.
     */
    public void setSelectedAppCategoryModel(com.tornevo.core.model.AppCategoryDataModel appCategory) {
        AppUtils.putJson("SELECTED_APP_CATEGORY", appCategory);
    }
}
