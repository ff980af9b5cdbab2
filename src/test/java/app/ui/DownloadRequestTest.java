package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvaro.stub.BackendStub;
import com.talvaro.stub.StubReply;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The downloader against the backend stand-in: the file lands under its name, the callbacks come in
 * order on the main thread, and a missing file fails the request.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRequestTest {
    private BackendStub stub;
    private final List<String> events = new ArrayList<>();
    private File dir;

    @Before
    public void setUp() throws Exception {
        stub = BackendStub.start(0);
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private DownloadRequest start(String path, int id) {
        DownloadParams params = new DownloadParams(stub.url() + "/" + path, dir.getAbsolutePath(), id + ".zip");
        params.id = id;
        DownloadRequest request = new DownloadRequest(params);
        request.listener = progress -> events.add("progress " + progress.currentBytes + "/" + progress.totalBytes);
        request.start(new StatusCallback() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!events.contains("disconnected") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return request;
    }

    @Test
    public void downloadSavesTheFileAndReportsProgress() throws Exception {
        byte[] body = new byte[70_000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        stub.handle("files/7.zip", request -> StubReply.bytes("application/zip", body));

        DownloadRequest request = start("files/7.zip", 7);

        assertEquals("connected", events.get(0));
        assertEquals("progress 70000/70000", events.get(events.size() - 2));
        assertEquals("disconnected", events.get(events.size() - 1));
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "7.zip").toPath()));
        assertFalse(new File(dir, "7.zip.temp").exists());
        assertEquals(DownloadState.COMPLETED, request.state);
        assertFalse(DownloadRegistry.getInstance().requests.containsKey(7));
    }

    @Test
    public void missingFileFailsTheRequest() {
        DownloadRequest request = start("files/8.zip", 8);

        assertTrue(events.contains("disconnected"));
        assertEquals(DownloadState.FAILED, request.state);
        assertFalse(new File(dir, "8.zip").exists());
        assertFalse(new File(dir, "8.zip.temp").exists());
    }
}
