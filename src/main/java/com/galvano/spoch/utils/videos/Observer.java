/*
 * Callback interface with one method, called to report a change.
 */
package com.galvano.spoch.utils.videos;

public interface Observer {
	public abstract void onChanged();
}
