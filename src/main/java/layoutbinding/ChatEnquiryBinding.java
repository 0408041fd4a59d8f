package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The row that invites the user to ask the institute about a course in the chat. The root is
 * also rootLayout, enquiryText text, and enquiryButton button.
 */
public final class ChatEnquiryBinding {
    public final View root;
    public final View rootLayout;
    public final TextView enquiryText;
    public final TextView text;
    public final LinearLayout enquiryButton;
    public final LinearLayout button;

    private ChatEnquiryBinding(View root) {
        this.root = rootLayout = root;
        enquiryText = text = root.findViewById(R.id.enquiry_text);
        enquiryButton = button = root.findViewById(R.id.enquiry_button);
    }

    /**
     * Laid out for parent, which the caller adds it to.
     */
    public static ChatEnquiryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChatEnquiryBinding(inflater.inflate(R.layout.layout_chat_enquiry, parent, false));
    }
}
