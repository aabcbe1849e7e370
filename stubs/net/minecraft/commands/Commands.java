// Stand-in for Minecraft's command builder helpers.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    /**
     * Then replaces its single argument; Brigadier adds further children.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return new LiteralArgumentBuilder<>(name, null);
    }

    public static RequiredArgumentBuilder<CommandSourceStack> argument(String name, StringArgumentType type) {
        return new RequiredArgumentBuilder<>(name, type, null, null);
    }
}
