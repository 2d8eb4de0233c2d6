/*
 * Wraps the given file string in a new NoSuchFileException through one static factory method.
 */
package app.files;

import java.nio.file.NoSuchFileException;

public abstract class FileErrors {

    public static NoSuchFileException newNoSuchFileException(String file) {
        return new NoSuchFileException(file);
    }
}
