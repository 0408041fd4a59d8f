package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.R;

/**
 * The row that invites the user to ask the institute about a course in the chat.
 */
public final class ChatEnquiryBinding {
    public final View root;
    public final TextView enquiryText;
    public final LinearLayout enquiryButton;

    private ChatEnquiryBinding(View root) {
        this.root = root;
        enquiryText = root.findViewById(R.id.enquiry_text);
        enquiryButton = root.findViewById(R.id.enquiry_button);
    }

    /**
     * Laid out for parent, which the caller adds it to.
     */
    public static ChatEnquiryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChatEnquiryBinding(inflater.inflate(R.layout.layout_chat_enquiry, parent, false));
    }
}
