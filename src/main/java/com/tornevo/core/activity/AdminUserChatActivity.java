package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.AdminUserChatFragment;

/**
 * The chat with the institute, as a course's enquiry opens it.
 */
public class AdminUserChatActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new AdminUserChatFragment());
    }
}
