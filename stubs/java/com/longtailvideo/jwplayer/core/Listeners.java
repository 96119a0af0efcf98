// Part of the JW Player stand-in: the listener lists behind the tree's ListenerRegistry, one per overload's listener type.
package com.longtailvideo.jwplayer.core;

import com.longtailvideo.jwplayer.core.bridge.ListenerRegistry;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Listeners implements InvocationHandler {
    private final Map<Class<?>, Set<Object>> lists = new ConcurrentHashMap<>();

    public final ListenerRegistry registry = (ListenerRegistry) Proxy.newProxyInstance(
            ListenerRegistry.class.getClassLoader(), new Class<?>[] {ListenerRegistry.class}, this);

    private Set<Object> list(Class<?> type) {
        return lists.computeIfAbsent(type, t -> new CopyOnWriteArraySet<>());
    }

    @SuppressWarnings("unchecked")
    public <T> Iterable<T> of(Class<T> type) {
        return (Iterable<T>) list(type);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "addListener":
                list(method.getParameterTypes()[0]).add(args[0]);
                return null;
            case "removeListener":
                boolean removed = list(method.getParameterTypes()[0]).remove(args[0]);
                return method.getReturnType() == boolean.class ? removed : null;
            case "reportError":
                for (VideoPlayerEvents.OnErrorListener l : of(VideoPlayerEvents.OnErrorListener.class)) l.onError((String) args[0]);
                return null;
            default:
                return method.invoke(this, args);
        }
    }
}
