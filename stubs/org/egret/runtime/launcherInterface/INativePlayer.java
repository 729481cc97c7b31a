// Stand-in for the Egret native player's interface: only what MainActivity uses.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    // A named interface that the game calls with a string.
    interface INativeInterface {
        void callback(String message);
    }
}
