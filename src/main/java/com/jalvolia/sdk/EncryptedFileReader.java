/*
 * Reads a whole file into memory and decrypts it with AesCipher under the given key. The file
 * comes either from a File path or from the app's private storage through Context.openFileInput.
 * Each decrypt method calls its matching read method, and that method opens a stream, passes it to
 * readStream and closes it in a finally block even when reading throws. The height and width
 * fields are set only by the two-argument constructor, and the static methods do not use them.
 */
package com.jalvolia.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class EncryptedFileReader {
    public int height;
    public int width;

    EncryptedFileReader() {
    }

    private static byte[] readFile(File fileToRead) throws IOException {
        FileInputStream stream = new FileInputStream(fileToRead);
        try {
            return readStream(stream);
        } finally {
            stream.close();
        }
    }

    static byte[] readInternalFile(Context context, String filename) throws Exception {
        FileInputStream stream = context.openFileInput(filename);
        try {
            return readStream(stream);
        } finally {
            stream.close();
        }
    }

    private static byte[] readStream(FileInputStream stream) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The buffer is sized to the whole file, so one read usually fills it, and each write
        // copies only the count that read returns.
        byte[] buffer = new byte[((int) stream.getChannel().size())];
        // Loops until available reports zero; an empty file gives a zero-length buffer and an
        // empty result.
        while (stream.available() > 0) {
            byteStream.write(buffer, 0, stream.read(buffer));
        }
        return byteStream.toByteArray();
    }

    static byte[] decryptFile(File f, byte[] key) throws Exception {
        byte[] encrypted = readFile(f);
        return new AesCipher(key).decrypt(encrypted);
    }

    static byte[] decryptInternalFile(Context context, String filename, byte[] key) throws Exception {
        byte[] encrypted = readInternalFile(context, filename);
        return new AesCipher(key).decrypt(encrypted);
    }

    EncryptedFileReader(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
