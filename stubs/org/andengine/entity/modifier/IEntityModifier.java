// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	@Override
	public IEntityModifier deepCopy();

	public interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
