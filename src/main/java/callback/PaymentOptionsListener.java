package callback;

import com.tornevo.core.model.CourseModel;

/**
 * Told which course's payment options to show, and the lead a payment step leaves.
 */
public interface PaymentOptionsListener {
    void paymentOptions(CourseModel model);

    void insertLead(String message);
}
