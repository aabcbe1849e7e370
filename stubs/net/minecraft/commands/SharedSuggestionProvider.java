// Stand-in for Minecraft's suggestion helpers.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    /**
     * Yields a list; Minecraft's yields CompletableFuture<Suggestions>.
     */
    static CompletableFuture<List<String>> suggest(Iterable<String> names, SuggestionsBuilder builder) {
        String typed = builder.remaining().toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (name.toLowerCase(Locale.ROOT).startsWith(typed)) {
                builder.suggest(name);
            }
        }
        return builder.buildFuture();
    }
}
