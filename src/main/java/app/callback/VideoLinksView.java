/*
 * Adds to BaseView a fetch call for an AllRecordModel and two setVideoLinks overloads, one taking
 * a Request and one a raw List, chosen by the static type of the second argument.
 */
package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Request;

import java.util.List;

public interface VideoLinksView extends BaseView {
    void fetchVimeoUrls(final AllRecordModel item);
    void setVideoLinks(final AllRecordModel item, final Request data);
    void setVideoLinks(final AllRecordModel item, final List vimeoLinkList);
}
