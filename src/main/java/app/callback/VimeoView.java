/*
 * Adds to BaseView a fetch call and a link setter, both keyed by a FreeClassModel, the setter also
 * taking a Request.
 */
package app.callback;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Request;

public interface VimeoView extends BaseView{
    void fetchVimeoUrls(FreeClassModel model);
    void setVideoLinks(FreeClassModel model, Request request);
}
