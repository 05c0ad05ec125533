/*
 * Single enum instance that loads text files into Main's shared collections. openFile prepares a
 * Scanner, readFile or readWarn then consumes it line by line, and close releases it before the
 * next file is opened. When the Scanner cannot open the path, an empty file is created at it
 * instead.
 */
package Files;

import TextScript.Main;

import java.io.File;
import java.util.Calendar;
import java.util.Scanner;

public enum Reader {
    r;

    public Scanner reader;

    public Calendar rightNow = Calendar.getInstance();
    public void openFile(String path) {
        try {
            reader = new Scanner(new File(path));
        }
        catch (Exception e) {
            // file is missing: create an empty one instead
            Maker.file.createFile(path);
            Maker.file.close();
        }
    }

    public void readWarn() {
        try {
            while (reader.hasNext()) {
                // Each line is read as name:count, so "bob:3" stores bob mapped to 3; reading
                // stops at the first line without a colon or a number.
                String[] read = reader.nextLine().split(":");
                Main.warn.put(read[0], Integer.valueOf(read[1]));
            }
        }
        catch (Exception e) {

        }
    }

    public void readFile() {
        try {
            while (reader.hasNext()) {
                Main.words.add(reader.nextLine());
            }
        }
        catch (Exception e) {

        }
    }

    public void close() {
        if (reader != null) {
            reader.close();
        }
    }
}
