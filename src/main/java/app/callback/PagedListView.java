package app.callback;

import com.tornevo.core.model.CurrentAffairBytesModel;

import java.util.List;

/**
 * A list that loads page after page: the next page is asked for, a page arrives, or the call fails.
 */
public interface PagedListView {
    void loadMore(int totalItemsCount, int page);

    void setBytes(List<CurrentAffairBytesModel> list);

    void setLayoutForApiError(String message);
}
