/*
 * Receives the mpd DRM link list as a raw ArrayList.
 */
package app.callback;

import java.util.ArrayList;

public interface DrmLinksView extends BaseView {
    void setMpdDrmLinks(ArrayList mpdDrmLinks);
}
