// Stand-in for Minecraft's world level, known by its dimension only.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public interface Level {
    ResourceKey<Level> dimension();
}
