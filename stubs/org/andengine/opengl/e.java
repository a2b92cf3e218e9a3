// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl;

/** The vertex buffer object manager. */
public class e {
}
