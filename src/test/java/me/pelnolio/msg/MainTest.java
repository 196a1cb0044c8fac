/*
 * Tests the messaging plug-in end to end: each test enables a fresh Main over a temporary data
 * folder with Alice, Bob and Carl online, drives it through command executors and click events,
 * and checks both the lines players were sent and what reached config.yml, lang.yml and data.yml
 * on disk. Alice alone holds promsg.admin and promsg.colors, which the permission and colour cases
 * rest on.
 */
package me.pelnolio.msg;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.pelnolio.msg.gui.configeditor;
import me.pelnolio.msg.gui.main1;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File dir;
    Main plugin;
    Player alice = new Player("Alice", "promsg.admin", "promsg.colors");
    Player bob = new Player("Bob");
    Player carl = new Player("Carl");

    @BeforeEach
    void start() {
        plugin = new Main();
        // The data folder must be set before onEnable, which writes config.yml, lang.yml and
        // data.yml into it.
        plugin.setDataFolder(dir);
        plugin.onEnable();
        Bukkit.getOnlinePlayers().addAll(Arrays.asList(alice, bob, carl));
    }

    @AfterEach
    void stop() {
        // Bukkit's player list and plug-in manager are static, so this instance's listeners are
        // dropped and the list emptied before the next test's plug-in starts.
        Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.getOnlinePlayers().clear();
    }

    void run(Player p, String line) {
        // Splits on single spaces: "msg Bob &chi there" gives command msg with arguments Bob, &chi
        // and there.
        String[] w = line.split(" ");
        PluginCommand command = plugin.getCommand(w[0]);
        command.getExecutor().onCommand(p, command, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    /** What the player was sent since the last call, colours stripped. */
    List<String> said(Player p) {
        List<String> out = new ArrayList<String>();
        for (String m : p.getMessages()) out.add(ChatColor.stripColor(m));
        p.getMessages().clear();
        return out;
    }

    InventoryClickEvent click(Player p, int slot) {
        InventoryClickEvent e = new InventoryClickEvent(p, p.getOpenInventory(), slot);
        Bukkit.getPluginManager().callEvent(e);
        return e;
    }

    YamlConfiguration file(String name) {
        // Read fresh from disk, so assertions see only what the plug-in has saved, not its
        // in-memory state.
        return YamlConfiguration.loadConfiguration(new File(dir, name));
    }

    @Test
    void startWritesTheFilesBindsTheCommandsAndKeepsAnEditedConfig() throws Exception {
        for (String name : new String[] {"pmsg", "msg", "r", "ignore", "unignore", "ignorelist"}) {
            assertNotNull(plugin.getCommand(name).getExecutor(), name);
        }
        for (String name : new String[] {"config.yml", "lang.yml", "data.yml"}) {
            assertTrue(new File(dir, name).exists(), name);
        }
        // Restarts over the same folder with a config.yml holding only save-replys; the edit must
        // survive and colors-in-msg must come back from the bundled defaults.
        stop();
        Files.write(new File(dir, "config.yml").toPath(), "save-replys: true\n".getBytes());
        start();
        assertTrue(file("config.yml").getBoolean("save-replys"));
        assertEquals("true", file("config.yml").getString("colors-in-msg"));
    }

    @Test
    void msgDeliversBothLinesAndSetsTheReplyTarget() {
        // Alice holds promsg.colors, so her &c becomes a colour code that said strips; Bob lacks
        // it, so his &c arrives as text.
        run(alice, "msg Bob &chi there");
        assertEquals(Collections.singletonList("[Alice -> me] hi there"), said(bob));
        assertEquals(Collections.singletonList("[me -> Bob] hi there"), said(alice));
        // data.yml records, under the recipient, who last wrote to them, which is the target of
        // their /r.
        assertEquals("Alice", file("data.yml").getString("players.Bob"));
        run(bob, "msg Alice &chi");
        assertEquals(Collections.singletonList("[Bob -> me] &chi"), said(alice));
    }

    @Test
    void msgAndReplyChecks() {
        run(alice, "msg Bob");
        run(alice, "msg Dave hi");
        run(alice, "r");
        run(alice, "r hi");
        run(alice, "msg Bob hi");
        Bukkit.getOnlinePlayers().remove(alice);
        run(bob, "r hi");
        // One line per call above, in order: missing message, offline Dave, /r without text, /r
        // with no target yet, then a delivered message. Alice then leaves, so Bob's reply finds
        // its target offline.
        assertEquals(Arrays.asList("Invalid Usage: /msg [Player] [Message]", "That player is not online.",
                "Invalid Usage: /r [Message]", "You have nobody to reply to.", "[me -> Bob] hi"), said(alice));
        assertEquals(Arrays.asList("[Alice -> me] hi", "That player is not online."), said(bob));
    }

    @Test
    void replyReachesTheLastSenderAndPointsBack() {
        run(alice, "msg bob hi");
        said(alice);
        run(bob, "r hello back");
        assertEquals(Collections.singletonList("[Bob -> me] hello back"), said(alice));
        assertEquals("Bob", file("data.yml").getString("players.Alice"));
    }

    @Test
    void ignoresBlockMessagesBothWays() {
        // Both first write to each other, so each has a reply target and the /r lines below reach
        // the ignore check.
        run(alice, "msg Bob hi");
        run(bob, "msg Alice hi");
        run(alice, "ignore bob");
        said(alice);
        said(bob);
        run(bob, "msg alice hi");
        run(bob, "r hi");
        run(alice, "msg Bob hi");
        run(alice, "r hi");
        // Being ignored blocks both /msg and /r from Bob, and ignoring blocks both from Alice,
        // each side getting its own message.
        assertEquals(Arrays.asList("That player is ignoring you.", "That player is ignoring you."), said(bob));
        assertEquals(Arrays.asList("You are ignoring that player.", "You are ignoring that player."), said(alice));
    }

    @Test
    void ignoreListAndUnignoreLastAcrossAReload() {
        run(alice, "ignore");
        run(alice, "ignore Dave");
        run(alice, "ignore Bob");
        run(alice, "pmsg reload");
        run(alice, "ignorelist");
        run(alice, "unignore");
        run(alice, "unignore Dave");
        run(alice, "unignore bob");
        run(alice, "pmsg reload");
        run(alice, "ignorelist");
        // The reload between ignoring and listing shows the list is kept. The unignore reply
        // repeats the name as typed. The final listing prints only its heading.
        assertEquals(Arrays.asList("Invalid Usage: /ignore [Player]", "That player is not online.",
                "You are now ignoring Bob.", "ProMSG has been reloaded.", "Ignored players:", "- Bob",
                "Invalid Usage: /unignore [Player]", "That player is not online.",
                "You are no longer ignoring bob.", "ProMSG has been reloaded.", "Ignored players:"), said(alice));
    }

    @Test
    void reloadReadsEditedTextAndNeedsAdmin() throws Exception {
        // Editing lang.yml on disk and then reloading shows that reload rereads the messages; Bob
        // lacks promsg.admin and is refused.
        YamlConfiguration lang = file("lang.yml");
        lang.set("reload", "Fresh");
        lang.save(new File(dir, "lang.yml"));
        run(alice, "pmsg reload");
        run(bob, "pmsg reload");
        assertEquals(Collections.singletonList("Fresh"), said(alice));
        assertEquals(Collections.singletonList("You do not have permission to do that."), said(bob));
    }

    @Test
    void menuOpensTheEditorWhoseButtonsToggleTheConfig() {
        // Any argument but reload, or none as in the next test, opens the main menu.
        run(alice, "pmsg anything");
        assertEquals(main1.inventory_name, alice.getOpenInventory().getTitle());
        // Slot 13 holds the editor item; the click is cancelled because the open window carries
        // the menu title.
        assertTrue(click(alice, 13).isCancelled());
        assertEquals(configeditor.inventory_name, alice.getOpenInventory().getTitle());
        // Slot 12 toggles save-replys, saves it and redraws the button with its status in the
        // lore.
        click(alice, 12);
        assertTrue(file("config.yml").getBoolean("save-replys"));
        assertTrue(alice.getOpenInventory().getItem(12).getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('&', "&7Status: &8true")));
        click(alice, 12);
        assertFalse(file("config.yml").getBoolean("save-replys"));
        // Slot 16 toggles colors-in-msg, after which even Alice's &c arrives as text.
        click(alice, 16);
        assertFalse(file("config.yml").getBoolean("colors-in-msg"));
        run(alice, "msg Bob &chi");
        assertEquals(Collections.singletonList("[Alice -> me] &chi"), said(bob));
        click(alice, 32);
        assertEquals(main1.inventory_name, alice.getOpenInventory().getTitle());
    }

    @Test
    void clicksOnEmptySlotsOrOtherInventoriesChangeNothing() {
        run(alice, "pmsg");
        click(alice, 0);
        assertEquals(main1.inventory_name, alice.getOpenInventory().getTitle());
        // This inventory has the editor's items but the default title; the listener matches by
        // title only, so the click is neither cancelled nor acted on.
        alice.openInventory(Bukkit.createInventory(null, 36));
        alice.getOpenInventory().setContents(configeditor.GUI(alice).getContents());
        assertFalse(click(alice, 12).isCancelled());
        assertFalse(file("config.yml").getBoolean("save-replys"));
    }

    @Test
    void quitForgetsTheReplyTargetUnlessSaveReplys() {
        run(alice, "msg Bob hi");
        run(bob, "msg Alice hi");
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(bob));
        // Quitting with save-replys off drops the quitter's reply target from data.yml.
        assertFalse(file("data.yml").contains("players.Bob"));
        // Set in memory without saving, so the quit handling is shown to read the live
        // configuration.
        plugin.getConfig().set("save-replys", true);
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(alice));
        assertEquals("Bob", file("data.yml").getString("players.Alice"));
    }
}
