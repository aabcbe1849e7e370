/*
 * Registers the player-only commands /sethome, /deletehome and /tphome, each taking a single-word
 * home name, and routes each to a handler that resolves the calling player and delegates storage
 * to HomesManager. Every handler, and the tab-completion for the delete and teleport commands,
 * goes through HomesManager, which re-reads the homes file on each call, so completions and
 * results always reflect what is on disk. Handlers report through chat and return 1 on success or
 * 0 on any rejection, which Brigadier passes back as the command result.
 */
package obrivia.simplehomes.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import obrivia.simplehomes.config.ConfigManager;
import obrivia.simplehomes.config.HomesManager;

import java.util.Collection;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ModCommands {

    /**
     * Offers the caller's saved home names as completions; getPlayerOrException throws for
     * non-player sources such as the console, and each request loads the homes file from disk.
     */
    private static final SuggestionProvider<CommandSourceStack> HOME_SUGGESTIONS = (context, builder) -> {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.getPlayerOrException();
        MinecraftServer server = source.getServer();
        Collection<String> homeNames = HomesManager.getPlayerHomes(server, player.getUUID()).keySet();
        return SharedSuggestionProvider.suggest(homeNames, builder);
    };

    /**
     * StringArgumentType.word() accepts one unquoted word, so home names cannot contain spaces;
     * /sethome has no suggestions because a new name is expected.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("sethome")
            .then(Commands.argument("homename", StringArgumentType.word())
                .executes(ctx -> setHome(ctx.getSource(), StringArgumentType.getString(ctx, "homename")))));

        dispatcher.register(Commands.literal("deletehome")
            .then(Commands.argument("homename", StringArgumentType.word())
                .suggests(HOME_SUGGESTIONS)
                .executes(ctx -> deleteHome(ctx.getSource(), StringArgumentType.getString(ctx, "homename")))));

        dispatcher.register(Commands.literal("tphome")
            .then(Commands.argument("homename", StringArgumentType.word())
                .suggests(HOME_SUGGESTIONS)
                .executes(ctx -> tpHome(ctx.getSource(), StringArgumentType.getString(ctx, "homename")))));
    }

    /**
     * getPlayerOrException rejects non-player sources before any storage is touched.
     */
    private static int setHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        MinecraftServer server = source.getServer();

        // Check limits if not op
        if (!source.hasPermission(2)) {
            Map<String, HomesManager.HomeData> homes = HomesManager.getPlayerHomes(server, player.getUUID());
            // Re-setting an existing name only overwrites it, so it is allowed at the cap; with a
            // cap of 3 and homes a, b, c, /sethome a succeeds while /sethome d is refused.
            if (!homes.containsKey(homeName) && homes.size() >= ConfigManager.MAX_HOMES) {
                source.sendFailure(Component.literal("You have reached the maximum number of homes (" + ConfigManager.MAX_HOMES + ")."));
                return 0;
            }
        }

        // Stores the exact double position and the dimension ID string, such as
        // "minecraft:overworld", that tpHome later parses back into a level key.
        HomesManager.HomeData home = new HomesManager.HomeData(
            player.getX(),
            player.getY(),
            player.getZ(),
            player.level().dimension().location().toString()
        );

        HomesManager.setPlayerHome(server, player.getUUID(), homeName, home);
        // The true flag also relays the message to operators and the server log.
        source.sendSuccess(() -> Component.literal("Home '" + homeName + "' set at " + home.x + ", " + home.y + ", " + home.z + " in " + home.dimension), true);
        return 1;
    }

    private static int deleteHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        MinecraftServer server = source.getServer();

        // removePlayerHome returns false without writing when the name is absent, so nothing
        // changes on a failed delete.
        if (!HomesManager.removePlayerHome(server, player.getUUID(), homeName)) {
            source.sendFailure(Component.literal("Home '" + homeName + "' does not exist."));
            return 0;
        }

        source.sendSuccess(() -> Component.literal("Home '" + homeName + "' deleted."), true);
        return 1;
    }

    private static int tpHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        MinecraftServer server = source.getServer();

        HomesManager.HomeData home = HomesManager.getHome(server, player.getUUID(), homeName);

        if (home == null) {
            source.sendFailure(Component.literal("Home '" + homeName + "' does not exist."));
            return 0;
        }

        // The stored string is turned back into a dimension key; server.getLevel returns null when
        // no such level exists on this server, for example a dimension from a mod that is no
        // longer installed.
        ResourceLocation dimLoc = ResourceLocation.parse(home.dimension);
        if (dimLoc == null) {
             source.sendFailure(Component.literal("Invalid dimension ID: " + home.dimension));
             return 0;
        }
        ResourceKey<Level> dimKey = ResourceKey.create(Registries.DIMENSION, dimLoc);

        ServerLevel targetLevel = server.getLevel(dimKey);
        if (targetLevel == null) {
             source.sendFailure(Component.literal("Dimension not loaded: " + home.dimension));
             return 0;
        }

        // Keeps the player's current yaw and pitch, since only position and dimension are saved.
        player.teleportTo(targetLevel, home.x, home.y, home.z, player.getYRot(), player.getXRot());
        source.sendSuccess(() -> Component.literal("Teleported to home '" + homeName + "'."), true);
        return 1;
    }
}
