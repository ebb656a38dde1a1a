// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.vertex;

/** No vertex buffers here: only the type. */
public class RectangleVertexBuffer {
}
