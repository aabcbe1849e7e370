// Stand-in for Minecraft's registry keys, the dimension registry only.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Registries {
    public static final ResourceKey<Level> DIMENSION = new ResourceKey<>(null, ResourceLocation.parse("dimension"));
}
