package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.LikedCoursesData;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TestimonialsResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.BaseView;
import app.callback.DiscountsView;
import app.callback.InstructorsView;
import app.callback.LikeDislikeView;
import app.callback.SliderView2;
import app.callback.SliderView3;
import app.callback.StudyPassListView;
import app.network.ApiClient;
import app.network.ApiService;
import app.callback.TestimonialsView;
import app.callback.WorkshopView;
import config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account and app-wide data that the screens share: the configuration, the currencies and
 * the user's currency, and the account itself.
 */
public class DashboardViewModel extends ViewModel {
    private static final String CURRENCIES = "currencies";
    private static final String CURRENCY = "currency";
    private static final String SLIDER_DATA = "SLIDER_LIST";
    private static final String USER_LIKED_COURSES = "USER_LIKED_COURSES";
    private static final String STACK_LIST = "STACK_LIST";

    private CourseModel brokerCourseModel;

    public ConfigurationModel getConfigurationModel() {
        return AppConfig.getConfig();
    }

    /**
     * The currencies kept from the server, or null when none are.
     */
    public List<String> getCurrencies() {
        return AppUtils.getJson(CURRENCIES, new TypeToken<List<String>>() {
        }.getType());
    }

    public String getCurrency() {
        return AppUtils.getSharedPreferences(Appx.context).getString(CURRENCY, null);
    }

    public void setCurrency(String currency) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString(CURRENCY, currency).apply();
    }

    /**
     * Loads the home slider, or the study pass slider, from the server and keeps it for
     * getSliderData, then tells the view. Without an answer the view gets the slides kept earlier.
     */
    public void fetchSliderData(SliderView3 view, boolean studyPass) {
        ApiService api = ApiClient.getInstance(Appx.context).getApi();
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        (studyPass ? api.getStudyPassSlider("-1", userId) : api.getSlider("-1", userId)).enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.putJson(SLIDER_DATA, response.body().getData());
                }
                view.setSlider();
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                view.setSlider();
            }
        });
    }

    /**
     * The slides kept from the server, an empty list before any.
     */
    public List<SliderModel> getSliderData() {
        List<SliderModel> slides = AppUtils.getJson(SLIDER_DATA, new TypeToken<List<SliderModel>>() {
        }.getType());
        return slides == null ? new ArrayList<>() : slides;
    }

    /**
     * Asks the server to disable the signed-in account; once it has, the view logs out.
     */
    public void disableAccount(BaseView view) {
        view.showPleaseWaitDialog();
        ApiClient.getInstance(Appx.context).getApi().disableUserAccount().enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.dismissPleaseWaitDialog();
                CustomResponse body = response.body();
                if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) {
                    view.logout();
                } else {
                    Toast.makeText(Appx.context, body != null ? body.getRespMessage() : Appx.context.getString(R.string.server_down), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.dismissPleaseWaitDialog();
                Toast.makeText(Appx.context, R.string.server_down, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The items the user has liked from this device.
     */
    public List<LikedCoursesData> getUserLikedCourses() {
        List<LikedCoursesData> liked = AppUtils.getJson(USER_LIKED_COURSES, new TypeToken<List<LikedCoursesData>>() {
        }.getType());
        return liked == null ? new ArrayList<>() : liked;
    }

    /**
     * Likes the item; once the server has counted it, it is kept as liked and the view told.
     */
    public void getUpdateLikeCount(LikeDislikeView view, String itemId, String itemType) {
        ApiClient.getInstance(Appx.context).getApi().updateLikeCount(LoginManager.getInstance().getUserId(), itemId, itemType)
                .enqueue(new RetrofitCallback<>(response -> {
                    CustomResponse body = response.body();
                    if (response.isSuccessful() && body != null && !"failed".equals(body.getRespStatus())) {
                        List<LikedCoursesData> liked = getUserLikedCourses();
                        liked.add(new LikedCoursesData(itemId, itemType));
                        AppUtils.putJson(USER_LIKED_COURSES, liked);
                        view.setLikeDislike(body.getRespMessage());
                    } else {
                        view.setLayoutForNoResult(body != null ? body.getRespMessage() : Appx.context.getString(R.string.server_down));
                    }
                }));
    }

    /**
     * The discounts offered on a course; none without an answer.
     */
    public void getFeaturedDiscountsByCourseId(DiscountsView view, String courseId, Boolean folderCourse) {
        ApiClient.getInstance(Appx.context).getApi().getFeaturedDiscountsByCourse(Collections.singletonMap("courseid", courseId))
                .enqueue(new RetrofitCallback<>(response -> {
                    FeaturedDiscountsResponseModel body = response.body();
                    List<FeaturedDiscountDataModel> discounts = response.isSuccessful() && body != null ? body.getData() : null;
                    view.setFeaturedDiscounts(discounts == null ? new ArrayList<>() : discounts);
                }));
    }

    /**
     * Tells the server the user looked at an item's demo.
     */
    public void postDemoLeads(String itemId, String itemType, String leadType) {
        JsonObject lead = new JsonObject();
        lead.addProperty("userid", LoginManager.getInstance().getUserId());
        lead.addProperty("itemid", itemId);
        lead.addProperty("itemtype", itemType);
        lead.addProperty("lead_type", leadType);
        ApiClient.getInstance(Appx.context).getApi().submitDemoLeads(lead).enqueue(new RetrofitCallback<>(response -> {
        }));
    }

    /**
     * The institute's instructors from start on; without an answer the view shows its no-result
     * message.
     */
    public void getInstructors(InstructorsView view, int start) {
        ApiClient.getInstance(Appx.context).getApi().getTeachers(String.valueOf(start)).enqueue(new RetrofitCallback<>(response -> {
            InstructorResponseModel body = response.body();
            if (response.isSuccessful() && body != null) {
                List<InstructorDataItem> instructors = body.getData() == null ? new ArrayList<>() : body.getData();
                AppUtils.putJson(INSTRUCTORS, instructors);
                view.setInstructors(instructors);
            } else {
                view.setLayoutForNoResult(Appx.context.getString(R.string.server_down));
            }
        }));
    }

    /**
     * The course being bought through a broker, kept while the broker's dialog is open.
     */
    public CourseModel getBrokerCourseModel() {
        return brokerCourseModel;
    }

    public void setBrokerCourseModel(CourseModel course) {
        brokerCourseModel = course;
    }

    /**
     * The study pass slides; with keep they also become the slider data that getSliderData reads.
     * Without an answer the view gets none.
     */
    public void fetchStudyPassSlider(SliderView2 view, boolean keep) {
        int userId = Integer.parseInt(LoginManager.getInstance().getUserId());
        ApiClient.getInstance(Appx.context).getApi().getStudyPassSlider("-1", userId).enqueue(new RetrofitCallback<>(response -> {
            SliderResponse body = response.body();
            List<SliderModel> slides = response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>();
            if (keep && !slides.isEmpty()) {
                AppUtils.putJson(SLIDER_DATA, slides);
            }
            view.setSlider(slides);
        }));
    }

    /**
     * A page of the study passes from start on; the first page is kept for getCachedStackList.
     * Without an answer the view gets an empty page.
     */
    public void getStackList(StudyPassListView view, int start) {
        ApiClient.getInstance(Appx.context).getApi().getStudyPassTeachers(String.valueOf(start)).enqueue(new RetrofitCallback<>(response -> {
            StudyPassResponse body = response.body();
            ArrayList<StudyPassDataModel> passes = new ArrayList<>();
            if (response.isSuccessful() && body != null && body.getData() != null) {
                passes.addAll(body.getData());
                if (start == 0) {
                    AppUtils.putJson(STACK_LIST, passes);
                }
            }
            view.setStudyPassList(passes);
        }));
    }

    /**
     * The first page of study passes kept from the server, or null when none is.
     */
    public List<StudyPassDataModel> getCachedStackList() {
        return AppUtils.getJson(STACK_LIST, new TypeToken<ArrayList<StudyPassDataModel>>() {
        }.getType());
    }

    private static final String TESTIMONIALS = "TESTIMONIALS";

    /**
     * The institute's social links from the configuration, an empty list when it has none.
     */
    public List<SocialLinksModel> getSocialLinks() {
        ConfigurationModel configuration = getConfigurationModel();
        return configuration == null || configuration.getSocialLinks() == null ? new ArrayList<>() : configuration.getSocialLinks();
    }

    /**
     * The testimonials kept from the server, or null when none are.
     */
    public List<TestimonialsDataModel> getCachedTestimonials() {
        return AppUtils.getJson(TESTIMONIALS, new TypeToken<List<TestimonialsDataModel>>() {
        }.getType());
    }

    /**
     * The first page of approved testimonials; they are kept for getCachedTestimonials. Without
     * an answer the view is told nothing and keeps what it shows.
     */
    public void getTestimonials(TestimonialsView view) {
        ApiClient.getInstance(Appx.context).getApi().getApprovedTestimonials("0").enqueue(new RetrofitCallback<>(response -> {
            TestimonialsResponseModel body = response.body();
            if (response.isSuccessful() && body != null) {
                List<TestimonialsDataModel> testimonials = body.getData() == null ? new ArrayList<>() : body.getData();
                AppUtils.putJson(TESTIMONIALS, testimonials);
                view.setTestimonials(testimonials);
            }
        }));
    }

    /** The linked courses for the view; without an answer the view shows the server's down message. */
    public void getLinkedCourses(app.callback.LinkedCourseView view) {
        ApiClient.getInstance(Appx.context).getApi().getLinkedCourses("0").enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setLinkedCourse(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    /** The workshops for the view; without an answer the view shows the server's down message. */
    public void getWorkshops(WorkshopView view) {
        ApiClient.getInstance(Appx.context).getApi().getWorkshops().enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null) {
                view.setWorkshops(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    /** One workshop in full, then its sessions, for the view; without an answer the view shows the server's down message. */
    public void getWorkshop(WorkshopView view, String workshopId) {
        ApiClient.getInstance(Appx.context).getApi().getWorkshopById(workshopId).enqueue(new RetrofitCallback<>(response -> {
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                view.setWorkShopDetails(response.body().getData());
                ApiClient.getInstance(Appx.context).getApi().listWorkshopSessions(workshopId).enqueue(new RetrofitCallback<>(sessions -> {
                    if (sessions.isSuccessful() && sessions.body() != null) {
                        view.setWorkShopSessions(sessions.body().getData() == null ? new ArrayList<>() : sessions.body().getData());
                    } else {
                        view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
                    }
                }));
            } else {
                view.setLayoutForNoResult(Appx.context.getString(com.tornevo.core.R.string.server_down));
            }
        }));
    }

    private static final String INSTRUCTORS = "INSTRUCTORS";

    /**
     * The instructors kept from the server's last answer, an empty list before any.
     */
    public List<InstructorDataItem> getAllInstructors() {
        List<InstructorDataItem> instructors = AppUtils.getJson(INSTRUCTORS, new TypeToken<List<InstructorDataItem>>() {
        }.getType());
        return instructors == null ? new ArrayList<>() : instructors;
    }

    /**
     * The app categories kept from the server, or null when none are.
     */
    public List<com.tornevo.core.model.AppCategoryDataModel> getSavedAppCategoryModel() {
        return AppUtils.getJson("APP_CATEGORIES", new TypeToken<List<com.tornevo.core.model.AppCategoryDataModel>>() {
        }.getType());
    }

    /**
     * The app's categories for the signed-in user; they are kept for getSavedAppCategoryModel and
     * handed to the view. Without an answer the view is told nothing.
     */
    public void getAppCategories(app.callback.UserCategoriesView view) {
        ApiClient.getInstance(Appx.context).getApi().getAppCategories(0, LoginManager.getInstance().getUserId()).enqueue(new RetrofitCallback<>(response -> {
            com.tornevo.core.model.AppCategoryResponseModel body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) {
                AppUtils.putJson("APP_CATEGORIES", body.getData());
                view.setUserAppCategories(body.getData());
            }
        }));
    }

    /**
     * The courses whose downloads the user has unchecked; none at first.
     */
    public com.tornevo.core.model.UnCheckedDisabledIdsModel getUnCheckedDisabledIds() {
        com.tornevo.core.model.UnCheckedDisabledIdsModel ids = AppUtils.getJson("UNCHECKED_DISABLED_IDS", com.tornevo.core.model.UnCheckedDisabledIdsModel.class);
        return ids == null ? new com.tornevo.core.model.UnCheckedDisabledIdsModel() : ids;
    }

    /**
     * Checks the course's downloads again, or unchecks them.
     */
    public void setCheckedIds(boolean checked, String courseId) {
        com.tornevo.core.model.UnCheckedDisabledIdsModel ids = getUnCheckedDisabledIds();
        ids.getNormal_courses().remove(courseId);
        if (!checked) ids.getNormal_courses().add(courseId);
        AppUtils.putJson("UNCHECKED_DISABLED_IDS", ids);
    }
}
