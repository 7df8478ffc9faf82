package io.files;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class FileTextReader {

    public static String readUtf8 (File file) throws IOException {
        return readWithCharset (file, Charset.forName ("UTF-8"));
    }

    public static String readWithCharset (File file, Charset charset) throws IOException {


        // The buffer is sized from the file length at call time. If the file has fewer bytes by
        // the time it is read, readFully throws EOFException.
        byte[] buff = new byte[(int) file.length ()];

        FileInputStream fin = new FileInputStream (file);

        DataInputStream in = new DataInputStream (fin);

        in.readFully (buff);

        // A null charset falls back to UTF-8. This check runs only after the bytes are already
        // read.
        if (charset == null) charset = Charset.forName ("UTF-8");

        fin.close ();
        in.close ();

        return new String (buff, charset);
    }


}
