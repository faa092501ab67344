package com.caltalin.component.net;

/**
 * The network component: hands out a new call object for each request.
 */
public abstract class CaltalinNetComponent {

    public abstract INetCall netCall();
}
