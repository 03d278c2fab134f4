package file;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Implementation of {@link java.io.FilenameFilter} checking if the file name starts with specific
 * prefix.
 */
public final class FileNameFilter implements FilenameFilter {

    public final String prefix;

    public FileNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix);
    }

}
