// Stand-in for Minecraft's server: a world folder and the three vanilla dimensions.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldFolder) {
    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.id());
    }

    /**
     * Only vanilla dimensions load here; others give null, as in Minecraft.
     */
    public ServerLevel getLevel(ResourceKey<Level> key) {
        List<String> loaded = List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end");
        return loaded.contains(key.location().toString()) ? new ServerLevel(key) : null;
    }
}
