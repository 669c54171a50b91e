/*
 * Stand-in for the networktools Ping library (com.stealthcopter.networktools), which is not
 * served: it pings the address with InetAddress.isReachable on a background thread, and reports
 * each result, then the end, to its listener on that thread.
 */
package com.stealthcopter.networktools;

import java.net.InetAddress;

public class Ping {
    /**
     * Plain values instead of the library's PingResult and PingStats.
     */
    public interface PingListener {
        void onResult(String address, boolean isReachable, float timeTakenMs);

        void onFinished(int transmitted, int received);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int times = 1;
    private int delayMillis = 1000;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public Ping setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public Ping doPing(final PingListener listener) {
        new Thread(() -> {
            try {
                InetAddress ip = InetAddress.getByName(address);
                int received = 0;
                for (int i = 0; i < times; i++) {
                    if (i > 0)
                        Thread.sleep(delayMillis);
                    long start = System.nanoTime();
                    // Only Java's isReachable, which without privilege tries TCP port 7; the
                    // library first runs the system ping command.
                    boolean reachable = ip.isReachable(timeOutMillis);
                    if (reachable)
                        received++;
                    listener.onResult(address, reachable, (System.nanoTime() - start) / 1e6f);
                }
                listener.onFinished(times, received);
            } catch (Exception e) {
                listener.onError(e);
            }
        }).start();
        return this;
    }
}
