/*
 * Event object carrying one connection-progress code; setState returns itself for chaining.
 */
package com.pelvevik.setup.event;

public class NetWorkInfo {

	public int state ;

	public NetWorkInfo setState(int state) {
		this.state = state;
		return this;
	}
}
