/*
 * Adds to BaseView a GeneralModel profile setter and a no-data callback.
 */
package app.callback;

import com.tornevo.core.model.GeneralModel;

public interface ProfileView extends BaseView {
    void setProfile(GeneralModel profile);

    void noData();
}
