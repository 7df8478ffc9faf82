/*
 * Writes text to a file, first making sure its parent folder exists.
 */
package fileio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes whole files, creating the parent folders first.
 */
public class FileUtil {

    public static void writeString(File file, String text, Charset charset) throws IOException {
        File parent = file.getParentFile();
        // mkdirs returns false when it creates nothing, so the isDirectory test keeps an existing
        // folder from counting as a failure; a path with no parent skips the check.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // Files.write creates the file or truncates it, so any old content is replaced.
        Files.write(file.toPath(), text.getBytes(charset));
    }

    public static void writeStringToFile(File file, String text) throws IOException {
        writeString(file, text, StandardCharsets.UTF_8);
    }
}
