package app.ui;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The process's one Volley request queue, made on first use with the application context.
 */
final class VolleyHelper {
    private static RequestQueue queue;

    private VolleyHelper() {
    }

    static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
