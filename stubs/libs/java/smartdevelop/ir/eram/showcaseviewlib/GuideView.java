// Stand-in for the showcase guide library (ShowCaseView, not served by any registry): a box over the
// screen with the guide's title and text, pointing at nothing; a tap anywhere dismisses it.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import guide.DismissType;
import guide.GuideGravity;
import guide.PointerType;

public class GuideView extends FrameLayout {
    public GuideGravity mGravity = GuideGravity.auto;
    public DismissType dismissType = DismissType.outside;
    public PointerType pointerType = PointerType.circle;
    /**
     * The target, gravity and pointer type are kept but never drawn, whereas the library
     * highlights the target view and points at it.
     */
    private final View target;
    private final TextView title;
    private final TextView content;

    public GuideView(Context context, View target, Spannable contentSpan) {
        super(context);
        this.target = target;
        setBackgroundColor(0x99000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(32, 32, 32, 32);
        title = new TextView(context);
        content = new TextView(context);
        if (contentSpan != null) {
            content.setText(contentSpan);
        }
        box.addView(title);
        box.addView(content);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Any tap dismisses the guide whatever dismissType says, whereas the library dismisses it
        // outside the box, anywhere, on the target or on the box, as that type selects.
        setOnClickListener(v -> dismiss());
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void show() {
        Activity activity = activityOf(getContext());
        if (activity == null || getParent() != null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds a guide over a target view with its gravity, dismiss and pointer types and its text.
     */
    public static class Builder {
        private final Context context;
        private View targetView;
        private GuideGravity gravity = GuideGravity.auto;
        private DismissType dismissType = DismissType.outside;
        private PointerType pointerType = PointerType.circle;
        private String contentText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setGravity(GuideGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            this.pointerType = pointerType;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public GuideView build() {
            GuideView guide = new GuideView(context, targetView, null);
            guide.mGravity = gravity;
            guide.dismissType = dismissType;
            guide.pointerType = pointerType;
            guide.setTitle(null);
            guide.setContentText(contentText);
            return guide;
        }
    }
}
