// Stand-in for Forge's config events.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;

public abstract class ModConfigEvent {
    private final ModConfig config;

    protected ModConfigEvent(ModConfig config) { this.config = config; }
    public ModConfig getConfig() { return config; }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
        public static BusGroup.EventBus<Loading> getBus(BusGroup group) { return group.bus(Loading.class); }
    }

    public static class Reloading extends ModConfigEvent {
        public Reloading(ModConfig config) { super(config); }
        public static BusGroup.EventBus<Reloading> getBus(BusGroup group) { return group.bus(Reloading.class); }
    }
}
