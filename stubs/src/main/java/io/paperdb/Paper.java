// Stand-in for PaperDB (io.paperdb), which no registry serves: named books of key/value objects
// kept as JSON files under the app's files directory. Only the members the app calls.
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class Paper {
    private static File root;
    private static final Map<String, Book> BOOKS = new HashMap<>();

    private Paper() {
    }

    public static synchronized void init(Context context) {
        root = new File(context.getFilesDir(), "io.paperdb");
    }

    public static synchronized Book book(String name) {
        if (root == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        Book book = BOOKS.get(name);
        if (book == null) {
            book = new Book(new File(root, name));
            BOOKS.put(name, book);
        }
        return book;
    }
}
