// Stand-in for Minecraft 26.2's client: the game's GLFW window and its size.
package com.mojang.blaze3d.platform;

public record Window(long handle, int width, int height) {
}
