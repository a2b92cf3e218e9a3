// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** The texture manager: keeps the atlases that were loaded. */
public class g {
    public final List<Object> loaded = new ArrayList<Object>();
}
