/*
 * Section selection callback that shows sections, swaps a selected section model, answers whether
 * a section is selected, warns at the maximum selection, and enables the next button.
 */
package app.callback;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

public interface TestSectionSelectionView extends BaseView {
    void setView(List list);

    void showMaximumSelectionMessage(boolean maxRestrict);

    void swapSelectedTestSectionModel(TestSectionServerModel model);

    boolean isSectionSelected(TestSectionServerModel testSectionServerModel);

    void activateNextButton(boolean isTrue);
}
