package app.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The handler of a service proxy (Proxy.newProxyInstance(.., new ServiceInvocationHandler(client,
 * Api.class))): each interface method call becomes a request through client; Object's own methods
 * act on this handler.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final ProxyFactory client;
    private final Class<?> service;

    public ServiceInvocationHandler(ProxyFactory client, Class<?> service) {
        this.client = client;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return client.invoke(method, args != null ? args : new Object[0]);
    }

    @Override
    public String toString() {
        return "proxy of " + service.getName();
    }
}
