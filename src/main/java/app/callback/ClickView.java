/*
 * Click callback that carries the clicked view, a string and the item's position.
 */
package app.callback;

import android.view.View;

public interface ClickView extends BaseView {
    void onClick(View view, String s, int position);
}
