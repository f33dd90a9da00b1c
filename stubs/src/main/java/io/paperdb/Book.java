// Stand-in for PaperDB (io.paperdb), which no registry serves: one book is a directory holding one
// JSON file per key (the value's class name on the first line). Only the members the app calls.
package io.paperdb;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Book {
    private static final Gson GSON = new Gson();
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new RuntimeException("Couldn't create directory " + dir);
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(key)), StandardCharsets.UTF_8)) {
            w.write(value.getClass().getName());
            w.write('\n');
            w.write(GSON.toJson(value));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8))) {
            String type = r.readLine();
            StringBuilder json = new StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) > 0) {
                json.append(buf, 0, n);
            }
            return (T) GSON.fromJson(json.toString(), Class.forName(type));
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Couldn't read " + key, e);
        }
    }

    public synchronized void destroy() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }
}
