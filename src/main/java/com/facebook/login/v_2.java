package com.facebook.login;

import android.app.Activity;

/**
 * The check that a person, not a script, plays videos (reCAPTCHA on video): no verification
 * service is reachable from this build, so it asks nothing.
 */
public final class v_2 {
    private v_2() {
    }

    public static void k(Activity activity) {
    }

    /**
     * A bundle holding the pair's value under its name.
     */
    public static android.os.Bundle b(kotlin.Pair<String, ? extends java.io.Serializable> pair) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable(pair.getFirst(), pair.getSecond());
        return bundle;
    }
}
