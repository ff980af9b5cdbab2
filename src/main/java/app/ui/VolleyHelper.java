package app.ui;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The process's one Volley request queue, made and started on first use: a disk cache in the app's
 * cache folder and HttpURLConnection for the network.
 */
final class VolleyHelper {
    private static RequestQueue queue;

    private VolleyHelper() {
    }

    static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
