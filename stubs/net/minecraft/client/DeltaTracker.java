// Stand-in for Minecraft 26.2's client: the frame timing handed to HUD elements.
package net.minecraft.client;

public final class DeltaTracker {
}
