// Stand-in for Brigadier's parsed command: its source and argument values.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }
}
