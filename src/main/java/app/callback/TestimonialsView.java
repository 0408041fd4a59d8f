/*
 * Testimonials callback that receives the list to show, and a confirmation with no payload after a
 * testimonial is posted.
 */
package app.callback;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

public interface TestimonialsView extends BaseView {
    /**
     * The approved testimonials.
     */
    void setTestimonials(List<TestimonialsDataModel> testimonialList);

    void successfullyPostedTestimonial();
}
