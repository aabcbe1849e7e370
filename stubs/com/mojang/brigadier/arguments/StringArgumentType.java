// Stand-in for Brigadier's string argument, single-word form only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    /**
     * A missing argument gives null; Brigadier throws IllegalArgumentException.
     */
    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }

    public String parse(String word) throws CommandSyntaxException {
        if (!word.matches("[A-Za-z0-9_.+-]+")) {
            throw new CommandSyntaxException("Invalid word: " + word);
        }
        return word;
    }
}
