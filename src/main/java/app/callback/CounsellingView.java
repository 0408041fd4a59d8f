/*
 * Adds to BaseView one setter for a list of CounsellingDataModel items.
 */
package app.callback;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

public interface CounsellingView extends BaseView{
    void setCounsellingData(List<CounsellingDataModel> list);
}
