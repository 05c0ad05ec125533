/*
 * Command-line text filter. init loads banned words from list.txt and per-user warning counts from
 * warn.txt into static collections, and main then dispatches on the flag letters in the first
 * argument. The text checks normalise the input in different ways, and all of them pass it to
 * check, which sets the shared flags to 1 when any banned word matches. -w rewrites warn.txt with
 * updated counts and -c prints one user's count. Any exception, including missing arguments,
 * prints the usage lines.
 */
package TextScript;

import Files.Maker;
import Files.Reader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Main {

    public static String credits = "Made by Sample -> Sample#0000";
    public static String sentence = "";
    /**
     * Shared result of every check: it starts at 0 and is only ever set to 1, so a later check
     * cannot clear an earlier match.
     */
    public static int flags = 0;
    public static HashMap<String, String> lookAlikes = new HashMap<String, String>();
    public static HashMap<String, Integer> warn = new HashMap<String, Integer>();
    public static ArrayList<String> words = new ArrayList<String>();

    public static void init() {
        // list.txt must be loaded before any check runs; each of its lines becomes one entry of
        // words.
        Reader.r.openFile("list.txt");
        Reader.r.readFile();
        Reader.r.close();

        Reader.r.openFile("warn.txt");
        Reader.r.readWarn();
        Reader.r.close();

        // substitutions that turn look-alike characters back into letters
        lookAlikes.put("4", "a");
        lookAlikes.put("5", "s");
        lookAlikes.put("$", "s");
        lookAlikes.put("@", "a");
        lookAlikes.put("0", "o");
        lookAlikes.put("1", "i");
        lookAlikes.put("!", "i");
        lookAlikes.put("l", "i");
        lookAlikes.put("/", "i");
        lookAlikes.put("3", "e");
        lookAlikes.put("8", "b");
    }

    public static void main(String[] args) {
        init();

        try {
            // contains is used rather than equals, so a first argument such as -tb runs both
            // modes, and both append to the same sentence: "-tb hi" checks "hi " and then "hi hi
            // ".
            if (args[0].contains("-t")) {
                for (int i = 1;i<args.length;i++) {
                    sentence += args[i]+" ";
                }
                checkOne(sentence, false);
                print(flags);
            }

            if (args[0].contains("-w")) {
                String usr = args[1];
                int add = Integer.valueOf(args[2]);

                if (doExist(usr)) {
                    updateWarn(usr, add);
                }
                else {
                    warn.put(usr, add);
                }

                // The whole map is written back, recreating warn.txt with one name:count line per
                // user.
                Maker.file.createFile("warn.txt");
                for (String s : warn.keySet()) {
                    Maker.file.write(s+":"+warn.get(s), true);
                }
                Maker.file.close();
            }

            if (args[0].contains("-c")) {
                String usr = args[1];
                print(getWarns(usr));
            }

            if (args[0].contains("-b")) {
                for (int i = 1;i<args.length;i++) {
                    sentence += args[i]+" ";
                }
                checkThree(sentence, false);
                print(flags);
            }
        } catch(Exception e){
            System.out.println("Usage: Java -jar JHandler.jar [-t] [text]");
            System.out.println("Usage: Java -jar JHandler.jar [-w] [user] [+/-]");
            System.out.println("Usage: Java -jar JHandler.jar [-c] [user]");
            System.out.println("Usage: Java -jar JHandler.jar [-b] [text]");
        }

    }

    public static boolean doExist(String usr) {
        for (String s : warn.keySet()) {
            if (usr.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static void updateWarn(String user, int value) {
        // Resolves the stored capitalisation so that replace hits the existing key: with Bob
        // stored at 2, updateWarn("bob", -1) stores Bob at 1.
        String usr = getOfficialName(user);
        int currentWarn = getWarns(usr);

        int end = (currentWarn+value);
        warn.replace(usr, end);
    }

    public static String getOfficialName(String usr) {
        for (String s : warn.keySet()) {
            if (usr.equalsIgnoreCase(s)) {
                return s;
            }
        }
        return null;
    }

    public static int getWarns(String usr) {
        for (String s : warn.keySet()) {
            if (usr.equalsIgnoreCase(s)) {
                return warn.get(s);
            }
        }
        // -1 marks an unknown user, and -c prints it as is.
        return -1;
    }

    public static void print(Object o) {
        System.out.println(o);
    }

    public static void check(String s) {
        String c = s.toLowerCase();
        for (String f : words) {
            // This is a substring match, so a banned word inside a longer word also sets the flag.
            if (c.contains(f)) {
                flags = 1;
            }
        }
    }

    public static void checkOne(String s, boolean skip) {
        String clear = s.toLowerCase();

        for (String g : lookAlikes.keySet()) {
            // Order follows HashMap iteration. Because l maps to i, a real l is also rewritten, so
            // "hello" is checked as "heiio".
            clear = clear.replace(g, lookAlikes.get(g));
        }

        check(clear);

        // checkTwo starts again from the original s rather than from the substituted text, and it
        // runs only when nothing has matched yet and skip is false.
        if (flags == 0) {
            if (!skip) {
                checkTwo(s, false);
            }
        }
    }

    /**
     * Strips separator characters without the look-alike substitutions, so "b.a_d" is checked as
     * "bad".
     */
    public static void checkTwo(String s, boolean skip) {

        HashMap<String, String> m = new HashMap<String, String>();
        m.put(".", "");
        m.put("_", "");
        m.put("|", "");
        m.put("!", "");
        m.put("*", "");
        m.put("~", "");

        String clear = s.toLowerCase();

        for (String g : m.keySet()) {
            clear = clear.replace(g, m.get(g));
        }

        check(clear);
    }

    public static void checkThree(String s, boolean skip) {
        // checks the text written backwards
        String build = "";
        // Builds the reversed string one character at a time, so "dab" becomes "bad"; the plain,
        // look-alike and stripping checks then all run on it.
        for (int i = s.length();i>0;i--) {
            build += String.valueOf(s.charAt(i-1));
        }

        check(build);

        // skip is true so checkOne does not chain into checkTwo, which is called directly on the
        // next line.
        checkOne(build, true);
        checkTwo(build, true);
    }

}
