/*
 * The one method that a dialog or prompt calls with no arguments.
 */
package com.cymetec.client.common;

/**
 * What a dialog or a prompt runs when the player answers it.
 */
public interface Callback {
    void execute();
}
