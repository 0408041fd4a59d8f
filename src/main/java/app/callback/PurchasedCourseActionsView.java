/*
 * Actions on purchased courses: select a course, extend its validity, open a URL directly or fetch
 * one from the API, cancel a subscription at a list position, or report a cancellation with an
 * error flag and a message.
 */
package app.callback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedCourseModel;

public interface PurchasedCourseActionsView extends BaseView {
    void setSelectedCourse(CourseModel model);

    void extendValidity(PurchasedCourseModel model);

    void fetchUrlFromApi(String url);

    void openWebView(String url);

    void cancelSubscription(MyPurchaseModel model, int position);

    void cancelledSubscription(boolean isError, String message);
}
