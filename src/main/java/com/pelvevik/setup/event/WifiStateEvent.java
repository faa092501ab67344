/*
 * Event object carrying one Wi-Fi radio or scan code; setState returns itself for chaining.
 */
package com.pelvevik.setup.event;

public class WifiStateEvent {

	public int state ;

	public WifiStateEvent setState(int state) {
		this.state = state;
		return this;
	}
}
