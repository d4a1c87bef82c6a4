/*
 * Binder stub that passes the IObjectWrapper interface's fully qualified name to BaseStub and adds
 * no behavior of its own.
 */
package dynamite;

import com.google.vr.dynamite.client.IObjectWrapper;

import binder.BaseStub;

public class ObjectWrapperStub extends BaseStub implements IObjectWrapper {

	public ObjectWrapperStub() {
		super("com.google.vr.dynamite.client.IObjectWrapper");
	}
}
