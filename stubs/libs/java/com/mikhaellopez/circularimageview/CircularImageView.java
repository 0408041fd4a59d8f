// Stand-in for circularimageview (com.mikhaellopez.circularimageview), which no registry serves: a round image view, handed on to circleimageview.
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircularImageView extends CircleImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
