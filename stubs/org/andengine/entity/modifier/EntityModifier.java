// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public abstract class EntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public EntityModifier() {
	}

	public EntityModifier(final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
	}
}
