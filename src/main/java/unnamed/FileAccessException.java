/*
 * Reports a file-system failure about the given file, with no second file and no reason text.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

import org.jetbrains.annotations.NotNull;

public final class FileAccessException extends FileSystemException {
    public FileAccessException(@NotNull File file) {
        super(file, null, null, 6, null);
    }
}
