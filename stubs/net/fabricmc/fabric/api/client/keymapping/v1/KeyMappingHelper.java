// Stand-in for Fabric API: registers a mod's key mapping with the client.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        KeyMapping.register(keyMapping);
        return keyMapping;
    }
}
