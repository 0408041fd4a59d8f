package app.callback;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * A screen of PDF notes: a category's notes page by page, or the categories.
 */
public interface NotesCategoryView extends BaseView {
    void loading(boolean isLoading);

    void setNotes(List<PDFNotesDynamicListDataModel> notes);

    void setUniqueCategories(List<StudyModel> uniqueCategories);
}
