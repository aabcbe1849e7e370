// Stand-in for Brigadier's argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public record RequiredArgumentBuilder<S>(String name, StringArgumentType type, SuggestionProvider<S> provider, Command<S> command) {
    /**
     * Returns a copy; Brigadier's builder changes itself and returns this.
     */
    public RequiredArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
        return new RequiredArgumentBuilder<>(name, type, provider, command);
    }

    public RequiredArgumentBuilder<S> executes(Command<S> command) {
        return new RequiredArgumentBuilder<>(name, type, provider, command);
    }
}
