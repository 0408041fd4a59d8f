/*
 * Adds to BaseView raw-List setters for workshops and sessions and a WorkShopItems details setter.
 */
package app.callback;

import com.tornevo.core.model.WorkShopItems;

import java.util.List;

public interface WorkshopView extends BaseView {
    void setWorkshops(List list);

    void setWorkShopDetails(WorkShopItems item);

    void setWorkShopSessions(List sessionModelList);
}
