// Stand-in for Minecraft 26.2's client: kinds of input a key mapping binds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }
}
