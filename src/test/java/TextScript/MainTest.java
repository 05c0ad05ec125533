/*
 * Tests TextScript.Main end to end by starting it as a separate process whose working folder is a
 * fresh temporary directory for each test. A test may first write list.txt there, then checks the
 * trimmed printed output and, after warnings, warn.txt, so Main must read and write both files
 * relative to its working folder.
 */
package TextScript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    /**
     * Joined with the platform line separator so that it equals Main's four printed lines once the
     * output is trimmed.
     */
    static final String USAGE = String.join(System.lineSeparator(),
            "Usage: Java -jar JHandler.jar [-t] [text]",
            "Usage: Java -jar JHandler.jar [-w] [user] [+/-]",
            "Usage: Java -jar JHandler.jar [-c] [user]",
            "Usage: Java -jar JHandler.jar [-b] [text]");

    @TempDir
    Path dir;

    // starts TextScript.Main in a new JVM in the temporary folder and returns what it printed
    String run(String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("TextScript.Main");
        command.addAll(List.of(args));
        // Merging stderr into stdout means usage or error text is captured whichever stream Main
        // uses.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a full pipe buffer from stalling the child; trim
        // drops the trailing newline.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    void list(String... words) throws Exception {
        // Creates or overwrites list.txt with one word per line.
        Files.write(dir.resolve("list.txt"), List.of(words));
    }

    @Test
    void textWithListedWordPrintsOneElseZero() throws Exception {
        list("bad");
        assertEquals("1", run("-t", "you", "are", "bad"));
        assertEquals("0", run("-t", "all", "good"));
    }

    @Test
    void backwardsWordPrintsOne() throws Exception {
        list("bad");
        assertEquals("1", run("-b", "dab"));
    }

    @Test
    void warningsAreSummedSavedAndPrinted() throws Exception {
        // Names match without regard to case and keep the first spelling, so 2 + 3 - 1 gives the
        // single entry Bob:4.
        run("-w", "Bob", "2");
        run("-w", "bob", "3");
        run("-w", "BOB", "-1");
        assertEquals(List.of("Bob:4"), Files.readAllLines(dir.resolve("warn.txt")));
        assertEquals("4", run("-c", "bOB"));
        // A user with no entry prints -1.
        assertEquals("-1", run("-c", "nobody"));
    }

    @Test
    void wrongArgumentsPrintUsage() throws Exception {
        assertEquals(USAGE, run("-w", "Bob", "many"));
        assertEquals(USAGE, run("-c"));
    }

    @Test
    void lookAlikesAndMarksStillMatch() throws Exception {
        list("bad", "idiot");
        assertEquals("1", run("-t", "b4d"));
        assertEquals("1", run("-t", "1d10t"));
        assertEquals("1", run("-t", "b.a.d"));
    }

    @Test
    void missingFilesAreMadeEmpty() throws Exception {
        // The temporary folder starts empty, so neither file exists before this call.
        assertEquals("0", run("-t", "hello"));
        assertEquals(0, Files.size(dir.resolve("list.txt")));
        assertEquals(0, Files.size(dir.resolve("warn.txt")));
    }
}
