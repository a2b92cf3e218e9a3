// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.a.b.a;

/** The atlas builder. */
public class a_2 {
}
