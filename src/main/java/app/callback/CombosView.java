/*
 * Adds to BaseView a ComboModel list setter and a no-connection layout callback.
 */
package app.callback;

import com.tornevo.core.model.ComboModel;

import java.util.List;

public interface CombosView extends BaseView {
    void setCombos(List<ComboModel> item);

    void setLayoutForNoConnection();
}
