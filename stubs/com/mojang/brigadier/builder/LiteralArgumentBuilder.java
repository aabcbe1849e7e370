// Stand-in for Brigadier's command name node, followed by one argument.
package com.mojang.brigadier.builder;

public record LiteralArgumentBuilder<S>(String literal, RequiredArgumentBuilder<S> argument) {
    /**
     * Replaces the argument; Brigadier adds children.
     */
    public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S> argument) {
        return new LiteralArgumentBuilder<>(literal, argument);
    }
}
