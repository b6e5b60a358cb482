/*
 * Wires the plugin on enable: it writes the default config, loads death bans, builds the strength,
 * item and revive kit managers, registers the kit recipe, and then registers one listener that
 * shares the kit, ban and strength managers.
 */
package beanie.beanie.strengthsmps1;

import beanie.beanie.strengthsmps1.Listeners.ReviveKitListener;
import beanie.beanie.strengthsmps1.Managers.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class StrengthSMPS1 extends JavaPlugin {

    @Override
    public void onEnable() {
        // The recipe reads config.yml, so the default one is written first.
        saveDefaultConfig();

        DeathBanManager deathBanManager = new DeathBanManager(this);
        deathBanManager.loadData();
        StrengthManager strengthManager = new StrengthManager(this);
        ReviveKitManager reviveKitManager = new ReviveKitManager(this, new StrengthItemManager(this), deathBanManager);
        reviveKitManager.registerRecipe();

        Bukkit.getPluginManager().registerEvents(new ReviveKitListener(reviveKitManager, deathBanManager, strengthManager), this);
    }
}
