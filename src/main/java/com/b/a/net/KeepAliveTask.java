/*
 * Runnable that, while the manager stays connected, ticks every 200 ms and sends keepAlivePacket
 * once keepAliveCounter passes 5, about every sixth tick; exceptions are swallowed.
 */
package com.b.a.net;

final class KeepAliveTask implements Runnable {
    final NetworkManager manager;

    KeepAliveTask(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        while (this.manager.connected) {
            try {
                NetworkManager mgr = this.manager;
                if (mgr.keepAliveCounter > 5) {
                    mgr.send(mgr.keepAlivePacket);
                    mgr.keepAliveCounter = 0;
                }

                mgr.keepAliveCounter++;
                Thread.sleep(200);
            } catch (Exception ignored) {

            }
        }
    }
}
