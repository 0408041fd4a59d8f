// Stand-in for the support library's ViewCompat (support-v4, which graphview 4.2.2 calls): hands on to the platform's View.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
