/*
 * Stand-in for the Ximalaya open SDK's XmPlayerException (the SDK is served by no registry): why
 * the player could not play a sound.
 */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {

    public XmPlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
