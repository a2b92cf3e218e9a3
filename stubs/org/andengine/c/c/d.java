// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.c;

/** What a scene can register for touches. */
public interface d {
}
