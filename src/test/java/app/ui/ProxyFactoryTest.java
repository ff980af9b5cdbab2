package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.talvaro.data.model.requests.LaunchApiRequest;
import com.talvaro.data.model.responses.ApkUpdateResponse;
import com.talvaro.stub.BackendStub;
import com.talvaro.stub.UpdateEndpoints;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;

import o.rW$3;
import org.junit.After;
import org.junit.Test;

/**
 * The service proxy against the backend stand-in, reached through the talvaro.backend setting.
 */
public class ProxyFactoryTest {
    private final BackendStub stub;

    public ProxyFactoryTest() throws Exception {
        stub = BackendStub.start(0);
        System.setProperty(BackendUrl.PROPERTY, stub.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        stub.stop();
    }

    @Test
    public void updateCheckReachesTheStandIn() {
        // Built as BitmapDrawableDecoder.createApiRetrofit builds it.
        ProxyFactory.Builder builder = new ProxyFactory.Builder().baseUrl("https://api.backend.example/");
        builder.converterFactories.add(new GsonConverter(new Gson()));
        builder.callAdapterFactories.add(new RxCallAdapter(Schedulers.io()));
        GameApi api = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                new Class[]{GameApi.class}, new rW$3(builder.build(), GameApi.class));
        LaunchApiRequest request = new LaunchApiRequest();
        request.reqName = "ZCHECK_API";

        ApkUpdateResponse upToDate = api.checkApkUpdate(request).blockingGet();
        assertEquals(1, upToDate.status);
        assertNull(upToDate.errorCode);
        assertEquals("ZCHECK_API", stub.requestsTo(UpdateEndpoints.ZCHECK).get(0).json(LaunchApiRequest.class).reqName);

        stub.area(UpdateEndpoints.class).update = UpdateEndpoints.Offer.FORCED;
        ApkUpdateResponse forced = api.checkApkUpdate(request).blockingGet();
        assertEquals("410", forced.errorCode);
        assertEquals(stub.url() + "/" + UpdateEndpoints.APK_PATH, forced.apkUrl);
    }

    @Test
    public void onlyExampleHostsArePointedAtTheSetting() {
        assertEquals(stub.url() + "/events.arcade.example/notification?a=1",
                BackendUrl.rewrite("https://events.arcade.example/notification?a=1"));
        assertEquals("https://youtu.be/x", BackendUrl.rewrite("https://youtu.be/x"));
        System.clearProperty(BackendUrl.PROPERTY);
        assertEquals("https://api.backend.example/zcheck", BackendUrl.rewrite("https://api.backend.example/zcheck"));
    }
}
