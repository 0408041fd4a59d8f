/*
 * Adds to BaseView a FirebaseModelResponce setter, a String status callback and a raw-List quality
 * setter.
 */
package app.callback;

import com.tornevo.core.model.FirebaseModelResponce;

import java.util.List;

public interface FirebaseView extends BaseView {
    void setFirebase(FirebaseModelResponce model);

    void isLive(String status);

    void setQuality(List model);
}
