// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.a.a.a;

import java.io.File;

/** A texture source for an image file. */
public class b {
    public final File file;

    private b(File file) {
        this.file = file;
    }

    public static b a(File file) {
        return new b(file);
    }
}
