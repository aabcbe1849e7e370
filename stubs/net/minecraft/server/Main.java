// Stand-in for the dedicated server: loads the mod as the loader does and runs one player's typed commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.Scanner;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    /**
     * Unlike Minecraft's server entry point, this one reads args as name, x, y, z, dimension and
     * an optional op flag. It runs each stdin line as that player's command and prints the
     * position after every line. A line ending in a tab prints suggestions instead.
     */
    public static void main(String[] args) {
        new obrivia.simplehomes.main(BusBuilder.builder().build());
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(args[4])));
        ServerPlayer player = new ServerPlayer(UUID.nameUUIDFromBytes(("OfflinePlayer:" + args[0]).getBytes(UTF_8)),
            level, Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        CommandSourceStack source = new CommandSourceStack(server, player, args.length > 5 && args[5].equals("op") ? 2 : 0, System.out::println);

        Scanner input = new Scanner(System.in, UTF_8);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                if (line.endsWith("\t")) {
                    System.out.println("Suggestions: " + dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 1), source));
                } else {
                    dispatcher.execute(line, source);
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
            System.out.println(args[0] + " is at " + player.getX() + ", " + player.getY() + ", " + player.getZ() + " in " + player.level().dimension().location());
        }
    }
}
