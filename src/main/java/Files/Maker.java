/*
 * Single enum instance that writes text to a file. createFile opens a buffered writer on the path,
 * replacing any existing content. write adds text and an optional line separator, and close
 * flushes and releases the writer, so calls must come in that order.
 */
package Files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public enum Maker {
    file;

    public File fil;
    public FileWriter f;
    public BufferedWriter bf;

    public Calendar rightNow = Calendar.getInstance();

    public void createFile(String pat) {
        try {
            f = new FileWriter(new File(pat));
            bf = new BufferedWriter(f);
        }
        catch (IOException e) {

        }
    }

    public void write(String text, boolean newLine) {
        try {
            bf.write(text);

            if (newLine) {
                bf.newLine();
            }
        }
        catch (IOException e) {

        }
    }

    public void close() {
        try {
            bf.close();
        }
        catch (IOException e) {

        }
    }
}
