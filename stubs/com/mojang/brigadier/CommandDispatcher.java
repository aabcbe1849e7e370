// Stand-in for Brigadier's command dispatcher: one literal, then one argument.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, RequiredArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal(), command.argument());
    }

    /**
     * Accepts only literal plus one word; other counts give a usage error.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        RequiredArgumentBuilder<S> argument = commands.get(words[0]);
        if (argument == null) {
            throw new CommandSyntaxException("Unknown command: " + words[0]);
        }
        if (words.length != 2) {
            throw new CommandSyntaxException("Usage: " + words[0] + " <" + argument.name() + ">");
        }
        String value = argument.type().parse(words[1]);
        return argument.command().run(new CommandContext<>(source, Map.of(argument.name(), value)));
    }

    /**
     * Brigadier's takes ParseResults and returns a future; this takes raw text and returns a list.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", 2);
        RequiredArgumentBuilder<S> argument = commands.get(words[0]);
        return argument == null || argument.provider() == null || words.length < 2 ? List.of()
            : argument.provider().getSuggestions(new CommandContext<>(source, Map.of()), new SuggestionsBuilder(words[1], new ArrayList<>())).join();
    }
}
