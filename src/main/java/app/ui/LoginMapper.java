/*
 * Turns a LoginRequest from upstream into the login Single of the shared GameApi proxy, building
 * that proxy on first use; any other input type fails with ClassCastException.
 */
package app.ui;

import com.talvaro.data.model.requests.LoginRequest;

import io.reactivex.functions.Function;

import java.lang.reflect.Proxy;


public final class LoginMapper implements Function {

    private UserRepository owner;

    public LoginMapper(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) throws Exception {
        LoginRequest request = (LoginRequest) o;
        // Built once and kept in the static field that the repository's other GameApi calls read,
        // so whichever caller comes first creates it with createApiRetrofit.
        if (BitmapDrawableDecoder.apiService == null) {
            ProxyFactory client = BitmapDrawableDecoder.createApiRetrofit();
            Checks.validateServiceInterface(GameApi.class);
            BitmapDrawableDecoder.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new ServiceInvocationHandler(client, GameApi.class));
        }
        return BitmapDrawableDecoder.apiService.login(request);
    }
}
