// Stand-in for Fabric API: the client's end-of-tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final EndTickEvent END_CLIENT_TICK = new EndTickEvent();

    public interface EndTick {
        void onEndTick(Minecraft client);
    }

    public static final class EndTickEvent {
        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) {
            listeners.add(listener);
        }

        /**
         * Fabric fires events through invoker(), while this stub fires them with invoke.
         */
        public void invoke(Minecraft client) {
            for (EndTick listener : listeners) listener.onEndTick(client);
        }
    }
}
