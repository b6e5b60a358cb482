/*
 * Drives the plugin through the stub Bukkit host. Each test writes data files into a temporary
 * server folder, enables the plugin with Bukkit.load, joins players and issues console-style
 * commands. It then checks whether events were cancelled, what files were written and what each
 * player saw. Warnings are caught through a filter on the logger named after the plugin.
 */
package beanie.beanie.strengthsmps1;

import static org.bukkit.Bukkit.command;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import beanie.beanie.strengthsmps1.Managers.DeathBanManager;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StrengthSMPS1Test {

    /**
     * Player UUIDs are derived from the name, so these match players who later join with the same
     * names.
     */
    static final UUID STEVE = new Player("Steve").getUniqueId();
    static final UUID ALEX = new Player("Alex").getUniqueId();
    /**
     * The expected GUI text: a title and nine slots, with Steve and Alex in ban-file order and the
     * rest empty.
     */
    static final String GUI = "opens \"Death-Banned Players\" [1 x Steve, 1 x Alex, -, -, -, -, -, -, -]";

    @TempDir
    Path server;
    /**
     * The filter returns the result of add, which is true, so records still get logged after being
     * collected here.
     */
    final List<String> warnings = new ArrayList<>();
    // Held, so that its filter stays.
    final Logger logger = Logger.getLogger("StrengthSMPS1");

    Path data(String file) throws Exception {
        // Creates the plugin's data folder under the temporary server folder and returns the path
        // of the named file inside it.
        return Files.createDirectories(server.resolve("plugins/StrengthSMPS1")).resolve(file);
    }

    JavaPlugin enable() throws Exception {
        // Set before loading, so warnings logged during onEnable are caught; a later call replaces
        // the filter but keeps the same list.
        logger.setFilter(record -> warnings.add(record.getMessage()));
        return Bukkit.load(server.toFile());
    }

    // Steve and Alex banned; Bob holds a crafted kit.
    Player bobWithKit() throws Exception {
        // Written before enable, because the plugin loads bans only while it is enabling.
        Files.writeString(data("death-ban-data.yml"), "banned:\n  " + STEVE + ": Steve\n  " + ALEX + ": Alex\n");
        enable();
        Player bob = Bukkit.join("Bob");
        command("craft Bob strengthsmps1:revive_kit_recipe");
        return bob;
    }

    static boolean cancelled(Event event) throws Exception {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void enablingLoadsBansAndAListenerThatOpensTheGuiOnMainHandRightClicksWithAKit() throws Exception {
        Player bob = bobWithKit();
        assertTrue(Files.exists(data("config.yml")));
        ItemStack kit = bob.getInventory().getItemInMainHand();
        // Off-hand, left-click and non-kit interactions are left alone. Only a main-hand
        // right-click with the kit is cancelled, and together with the use command it opens the
        // GUI twice.
        assertFalse(cancelled(new PlayerInteractEvent(bob, RIGHT_CLICK_AIR, kit, OFF_HAND)));
        assertFalse(cancelled(new PlayerInteractEvent(bob, LEFT_CLICK_BLOCK, kit, HAND)));
        assertFalse(cancelled(new PlayerInteractEvent(bob, RIGHT_CLICK_AIR, new ItemStack(Material.HEART_OF_THE_SEA), HAND)));
        assertTrue(cancelled(new PlayerInteractEvent(bob, RIGHT_CLICK_BLOCK, kit, HAND)));
        command("use Bob");
        assertEquals(List.of(GUI, GUI), bob.getSeen());
    }

    @Test
    void recipeCellsFollowConfigAndDisabledLeavesNoRecipe() throws Exception {
        // No "enabled" key, so the recipe is on. Cells E to I are missing.
        Files.writeString(data("config.yml"), "recipe:\n  revive-kit:\n    top-left: diamond_block\n    top: AIR\n"
                + "    top-right: DIAMOND_BLOK\n    left: STRENGTH_ITEM\n");
        NamespacedKey key = new NamespacedKey(enable(), "revive_kit_recipe");
        assertEquals("{A=MaterialChoice[material=DIAMOND_BLOCK], D=ExactChoice[item=1 x Strength]}",
                Bukkit.getRecipe(key).getChoiceMap().toString());
        assertEquals(6, warnings.size());
        assertTrue(warnings.get(0).startsWith("Invalid material 'DIAMOND_BLOK' for recipe slot 'C'"));

        // Enabling again clears the host's recipes, so a null lookup shows that no recipe was
        // added.
        Files.writeString(data("config.yml"), "recipe:\n  revive-kit:\n    enabled: false\n");
        enable();
        assertNull(Bukkit.getRecipe(key));
    }

    @Test
    void clickingASkullRevivesThatPlayerAndAnEmptySlotNobody() throws Exception {
        // Alex's existing entry must survive the save that adds Steve's entry.
        Files.writeString(data("strength-data.yml"), "strength:\n  " + ALEX + ": 5\n");
        Player bob = bobWithKit();
        Player steve = Bukkit.join("Steve");
        command("use Bob");
        var gui = bob.getOpenInventory();
        // Slot 5 is an empty GUI slot: the click is cancelled and nothing else happens, as the
        // unchanged seen list shows.
        assertTrue(cancelled(new InventoryClickEvent(bob, 5)));
        assertEquals(List.of(GUI), bob.getSeen());

        // Slot 0 holds Steve: his ban is removed, his strength is reset to 0, the kit is used up,
        // and the message and sound reach everyone online.
        command("click Bob 0");
        assertEquals("banned:\n  " + ALEX + ": Alex\n", Files.readString(data("death-ban-data.yml")));
        assertEquals("strength:\n  " + ALEX + ": 5\n  " + STEVE + ": 0\n", Files.readString(data("strength-data.yml")));
        assertEquals(Material.AIR, bob.getInventory().getItemInMainHand().getType());
        List<String> revived = List.of("Steve has been Revived.", "hears ENTITY_ENDER_DRAGON_GROWL");
        assertEquals(revived, steve.getSeen());
        assertEquals(List.of(GUI, revived.get(0), revived.get(1), "closes the inventory"), bob.getSeen());

        // A GUI opened earlier still lists Steve.
        bob.openInventory(gui);
        command("click Bob 0");
        // The click on the earlier GUI brings Steve no second message or sound.
        assertEquals(revived, steve.getSeen());
    }

    @Test
    void malformedDeathBanKeysAreSkipped() throws Exception {
        Files.writeString(data("death-ban-data.yml"), "banned:\n  not-a-uuid: Nobody\n  " + ALEX + ": Alex\n");
        // Enabling already loaded the bans once, so this second load repeats the warning, which
        // makes two.
        DeathBanManager bans = new DeathBanManager(enable());
        bans.loadData();
        assertEquals(Map.of(ALEX, "Alex"), bans.getDeathBannedPlayers());
        assertEquals(Collections.nCopies(2, "Invalid UUID in death-ban-data.yml: not-a-uuid"), warnings);
    }
}
