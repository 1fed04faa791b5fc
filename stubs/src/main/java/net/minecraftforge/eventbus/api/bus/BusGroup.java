// Stand-in for Forge's event bus group and buses.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class BusGroup {
    private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> bus(Class<T> eventType) {
        return (EventBus<T>) buses.computeIfAbsent(eventType, type -> new EventBus<>());
    }

    public static class EventBus<T> extends ArrayList<Consumer<T>> {
        public void addListener(Consumer<T> listener) { add(listener); }
        public void post(T event) { forEach(listener -> listener.accept(event)); }
    }
}
