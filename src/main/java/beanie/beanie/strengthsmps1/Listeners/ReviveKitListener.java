/*
 * Turns a right-click with a Revive Kit into a revive menu, then handles clicks inside that menu.
 * A main-hand right-click on a kit cancels the item's normal use and asks the kit manager to open
 * a menu of death-banned players. A click in that menu is mapped through the holder's slot map to
 * a player's UUID. That player is removed from the death-ban list, has their strength reset and is
 * announced to the server, while one kit is taken from the clicker's main hand.
 */
package beanie.beanie.strengthsmps1.Listeners;

import beanie.beanie.strengthsmps1.Managers.DeathBanManager;
import beanie.beanie.strengthsmps1.Managers.ReviveGuiHolder;
import beanie.beanie.strengthsmps1.Managers.ReviveKitManager;
import beanie.beanie.strengthsmps1.Managers.StrengthManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ReviveKitListener implements Listener {

    private final ReviveKitManager reviveKitManager;
    private final DeathBanManager deathBanManager;
    private final StrengthManager strengthManager;

    public ReviveKitListener(ReviveKitManager reviveKitManager, DeathBanManager deathBanManager, StrengthManager strengthManager) {
        this.reviveKitManager = reviveKitManager;
        this.deathBanManager = deathBanManager;
        this.strengthManager = strengthManager;
    }

    @EventHandler
    public void onReviveKitUse(PlayerInteractEvent event) {
        // Interact events fire once per hand, so keeping only the main hand stops one right-click
        // from opening the menu twice.
        if (event.getHand() != EquipmentSlot.HAND) return;
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        if (!reviveKitManager.isReviveKitItem(item)) return;

        // Cancelling stops the held item's normal interaction, so only the menu opens.
        event.setCancelled(true);
        reviveKitManager.openReviveGui(player);
    }

    @EventHandler
    public void onReviveGuiClick(InventoryClickEvent event) {
        // Only inventories created with a ReviveGuiHolder are handled here; clicks in any other
        // inventory pass through untouched.
        if (!(event.getInventory().getHolder() instanceof ReviveGuiHolder holder)) return;

        // Cancelled before any other check, so nothing can be taken from or moved in the menu,
        // even on empty slots or in the clicker's own inventory area.
        event.setCancelled(true);

        int slot = event.getRawSlot();
        // Empty slots and raw slots outside the menu have no entry and give null. The ban check
        // skips stale entries for players who are no longer banned since the menu was opened.
        UUID targetUuid = holder.getSlotMap().get(slot);
        if (targetUuid == null || !deathBanManager.isDeathBanned(targetUuid)) return;

        Player clicker = (Player) event.getWhoClicked();

        // Revive the player
        deathBanManager.revivePlayer(targetUuid);

        // Reset their strength
        strengthManager.resetStrength(targetUuid);

        // Consume one Revive Kit from the clicker's held item
        ItemStack mainHand = clicker.getInventory().getItemInMainHand();
        // The held item is checked again because it can change between opening the menu and
        // clicking a player.
        if (reviveKitManager.isReviveKitItem(mainHand)) {
            mainHand.setAmount(mainHand.getAmount() - 1);
        }

        // Get the player's name for the announcement
        OfflinePlayer revivedPlayer = Bukkit.getOfflinePlayer(targetUuid);
        String revivedName = revivedPlayer.getName();

        // Announce revival
        reviveKitManager.announceRevival(revivedName);

        // Close the GUI
        clicker.closeInventory();
    }
}
