package com.ixnotec.vlib.io;

import java.io.File;

public class FileUtils {

    /**
     * Creates missing parent directories of the path, never the file itself; existing paths are
     * skipped.
     */
    public static void makeDirectories(File file)
    {
        if(!file.exists()) {
            String fn = file.getPath();
            int separatorIndex = fn.lastIndexOf(File.separatorChar);
            // a bare file name has no parent directory to create
            if (separatorIndex < 0) return;
            File dir = new File(fn.substring(0, separatorIndex));
            dir.mkdirs();
        }
    }

}
