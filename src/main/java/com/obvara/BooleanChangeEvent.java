/*
 * Event that carries the dispatcher whose flag changed, kept both as the EventObject source and in
 * a typed field returned by getDispatcher.
 */
package com.obvara;

import java.util.EventObject;

public class BooleanChangeEvent extends EventObject {
	private static final long serialVersionUID = -5714791496920651022L;
	
	public BooleanChangeEvent(BooleanChangeDispatcher dispatcher) {
		// EventObject rejects a null source with IllegalArgumentException, so the dispatcher must
		// be non-null.
		super(dispatcher);
        this.dispatcher = dispatcher;
	}

	private final BooleanChangeDispatcher dispatcher;

    public BooleanChangeDispatcher getDispatcher() {
        return this.dispatcher;
    }

}
