/*
 * Drives the settings and tools screens through Robolectric against the test server. One test
 * saves a language and checks that the app restarts in it. The other opens the tools list and
 * follows a tool to its web page.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.WebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class PreferenceAndToolsTest extends AppTest {

    @Test
    public void aNewLanguageIsKeptAndTheAppStartsAgainInIt() {
        MainActivity activity = startSettings();
        waitFor(() -> activity.findViewById(R.id.save_language) != null);
        ((Spinner) activity.findViewById(R.id.language_spinner)).setSelection(1);
        activity.findViewById(R.id.save_language).performClick();

        assertEquals("hi", prefs().getString("language", null));
        assertTrue(activity.isFinishing());
        // Robolectric records started activities rather than launching them, so the restart intent
        // is taken from the shadow and built by hand to check the new instance's locale.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aToolOpensItsPageFromTheServer() {
        MainActivity activity = startMain();
        waitFor(() -> activity.findViewById(R.id.gridlist) != null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tools));
        waitFor(() -> activity.findViewById(R.id.tools_recycler) != null);
        RecyclerView tools = activity.findViewById(R.id.tools_recycler);
        // A RecyclerView makes no view holders until it is measured and laid out. The fixed 1080
        // by 1920 size gives rows that findViewHolderForAdapterPosition can return, including
        // position 2, the last of the three.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 1080, 1920);
        assertEquals(3, tools.getAdapter().getItemCount());

        tools.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WebViewFragment);
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals(server.url() + "tools/pomodoro", shadowOf(page).getLastLoadedUrl());
    }
}
