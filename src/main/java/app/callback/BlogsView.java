/*
 * Screen callback that receives a typed list of new blog entries to show.
 */
package app.callback;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.List;

public interface BlogsView extends BaseView {
    void setNewBlogs(List<NewBlogsDataModel> blogs);
}
