/*
 * Wraps a File in a ResourceHolder by handing it to the parent constructor.
 */
package app.ui;

import java.io.File;

public final class FileResource extends ResourceHolder<File> {
    public FileResource(File resource) {
        super(resource);
    }
}
