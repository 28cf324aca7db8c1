package me.ralreria.onlyonesleeping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class OnlyOneSleepingTest {
    static final Path CONFIG = Paths.get("plugins/OnlyOneSleeping/config.yml");
    static final String ON = "§aOnlyOneSleeping has been enabled\n";
    static final String OFF = "§cOnlyOneSleeping has been disabled\n";

    /**
     * The config must be on disk before Server.main reads it while loading the plug-in; System.out
     * is restored in finally even if the plug-in throws, but System.in stays replaced.
     */
    static String run(String config, String lines) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.write(CONFIG, config.getBytes("UTF-8"));
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            Server.main(new String[] {"../classes"});
        } finally {
            System.setOut(out);
        }
        return console.toString("UTF-8");
    }

    @Test
    void enableFillsTheConfig() throws Exception {
        // With an empty script only the enable and disable lines appear; the saved file must hold
        // all seven keys and keep the supplied 20.
        assertEquals(ON + OFF, run("ActionBarDuration: 20", ""));
        Map<?, ?> saved = new Yaml().load(new String(Files.readAllBytes(CONFIG), "UTF-8"));
        assertEquals(7, saved.size());
        assertEquals(20, saved.get("ActionBarDuration"));
    }

    @Test
    void oneSleeperSkipsTheNight() throws Exception {
        // At 12999 the sleep only prints the time, the cancelled unsafe entry at 13000 changes
        // nothing, and the next sleep sets the time to 0.
        String lines = "join bob time 12999 sleep bob time 13000 unsafe bob sleep bob";
        String text = "§cbob §ewent to sleep. Have a sweet dream!\ntime 0\n" + OFF;
        assertEquals(ON + "time 12999\ntime 13000\n[chat] " + text, run("", lines));
        assertEquals(ON + "time 12999\ntime 13000\n[action bar to bob for 60 ticks] " + text, run("Message: false\nActionBar: true", lines));
    }

    @Test
    void percentageSkipsTheNightThenCountsAgain() throws Exception {
        String chat = "[chat] §c2 §eplayer went to sleep. Have a sweet dream!\ntime 0\n";
        // Two of four sleepers (b and c) skip the night; c never wakes, yet the second skip counts
        // only a and d.
        assertEquals(ON + "time 13000\ntime 13000\ntime 13000\n" + chat + "time 0\ntime 13000\n" + chat + OFF, run("AllowPercentageMinimumPlayersToSleep: true",
                "join a join b join c join d time 13000 sleep a wake a sleep b sleep c wake b time 13000 sleep a sleep d"));
    }

    @Test
    void percentageWithChatAndActionBarSendsChatOnceAndNamesThePlayer() throws Exception {
        // With both outputs on, the action bar comes first, chat appears once, and %player%
        // becomes the name.
        assertEquals(ON + "[action bar to bob for 60 ticks] bob\n[chat] bob\ntime 0\n" + OFF, run("AllowPercentageMinimumPlayersToSleep: true\n"
                + "ActionBar: true\nMessageWhenPercentageOfPlayersAreSleepingAtTheMoment: '%player%'", "join bob time 13000 sleep bob"));
    }
}
