// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
}
