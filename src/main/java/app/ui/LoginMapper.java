package app.ui;

import com.talvaro.data.model.requests.LoginRequest;

import io.reactivex.functions.Function;

import java.lang.reflect.Proxy;

import app.ui.rW;
import o.rW$3;
import app.ui.sb;

/**
 * Maps a LoginRequest to the GameApi login call, creating the shared GameApi proxy first when
 * needed. The input must be a LoginRequest.
 */
public final class LoginMapper implements Function {

    private UserRepository owner;

    public LoginMapper(UserRepository owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) throws Exception {
        LoginRequest request = (LoginRequest) o;
        if (ApiClient.apiService == null) {
            rW client = ApiClient.createApiRetrofit();
            sb.ˋ(GameApi.class);
            ApiClient.apiService = (GameApi) Proxy.newProxyInstance(GameApi.class.getClassLoader(),
                    new Class[]{GameApi.class}, new rW$3(client, GameApi.class));
        }
        return ApiClient.apiService.login(request);
    }
}
