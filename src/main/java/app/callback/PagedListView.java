/*
 * Paged list callback that carries a load-more request, the received items, or an API error
 * message.
 */
package app.callback;

import java.util.List;

public interface PagedListView extends BaseView {
    void loadMore(int currentPage, int totalItemsCount);

    void setBytes(List list);

    void setLayoutForApiError(String errorMessage);
}
