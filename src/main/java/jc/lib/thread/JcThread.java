package jc.lib.thread;

public class JcThread {

	/** runs pRunnable on a new thread named pName */
	public static void start(final String pName, final Runnable pRunnable) {
		new Thread(pRunnable, pName).start();
	}

	/** sleeps pMs milliseconds; an interruption only ends the sleep early */
	public static void sleep(final int pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) {
			// swallowed: the caller goes on as after a full sleep
		}
	}

}
