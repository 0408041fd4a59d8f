package app.callback;

import java.util.List;

public interface TestimonialsView extends BaseView {
    /**
     * Raw List: the element type is unchecked by the compiler.
     */
    void setTestimonials(List testimonialList);

    void successfullyPostedTestimonial();
}
