/*
 * Receives the list of FAQ models to display.
 */
package app.callback;

import com.tornevo.core.model.FAQDataModel;

import java.util.List;

public interface FaqView extends BaseView {
    void setFAQs(List<FAQDataModel> quiz);
}
