/*
 * Serves as the mod's entry point: it loads the configuration once at construction and then hooks
 * command registration onto the game event bus.
 */
package obrivia.simplehomes;

import obrivia.simplehomes.commands.ModCommands;
import obrivia.simplehomes.config.ConfigManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("dreamcraftnetworkssimplehomes")
public class main {
    public static final String MODID = "dreamcraftnetworkssimplehomes";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    /**
     * NeoForge passes the mod event bus here, and it is left unused.
     */
    public main(IEventBus modEventBus) {
        // Load config on startup
        ConfigManager.loadConfig();

        // Register command registration event
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);

        LOGGER.info("Simple Homes loaded");
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }
}
