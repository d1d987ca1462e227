package jc.com.optics.tachistoskop.v2;

import jc.lib.container.queue.JcQueue;
import jc.lib.session.JcSettings;
import jc.lib.thread.JcThread;

/** Mathematische funktion, erhöht einen gegebenen Wert tatsächlich... */
public final class FunctionT {

	/** Zeit zwischen update steps */
	public static final int			UPDATE_TIME_MS	= 300;

	/** Liste mit allen aktiven funktionen */
	private static final JcQueue<FunctionT>	_functions		= new JcQueue<FunctionT>();

	/**
	 * Stoppt alle funktionen
	 */
	public static void stopAllRunningFunctions() {
		for (final FunctionT f : _functions)
			f.stop();
	}

	private final float	mStartVal;
	private final float	mTargetVal;
	private final float	mDurationSec;
	private final float	mStep;

	private volatile boolean	mMayRun			= true;
	private float			mCurrentValue;

	/**
	 * @param pStartVal
	 *          Startwert, von wo aus erhöht werden soll.
	 * @param pTargetVal
	 *          Zielwert, bis wohin erhöht werden soll.
	 * @param pDurationSec
	 *          Dauer, in welcher Zielwert erreicht werden soll
	 */
	public FunctionT(float pStartVal, float pTargetVal, float pDurationSec) {
		mStartVal = pStartVal;
		mTargetVal = pTargetVal;
		mDurationSec = pDurationSec;
		mCurrentValue = mStartVal;

		// This is the change per update tick. For example, start 100, target 400 and duration 10 s
		// give (300 / 10) * 300 / 1000 = 9 per 300 ms. increment holds the value at the target.
		mStep = (((mTargetVal - mStartVal) / pDurationSec) * UPDATE_TIME_MS / 1000f);

		// Every instance starts its own thread as soon as it is constructed. The queue
		// registration lets stopAllRunningFunctions reach it.
		JcThread.start("Function", new Runnable() {

			@Override
			public void run() {
				runLoop();
			}
		});
		_functions.addItem(this);
	}

	/**
	 * Stoppt diese Funktion
	 */
	public void stop() {
		mMayRun = false;
	}

	/**
	 * @return Den Wert, den diese Funktion aktuell hat
	 */
	public float getValue() {
		return mCurrentValue;
	}

	public void increment() {
		mCurrentValue += mStep;
		if (mStep > 0 ? mCurrentValue > mTargetVal : mCurrentValue < mTargetVal) mCurrentValue = mTargetVal;
	}

	/** Erhöhungs-Funktion, welche den Wert regelmäßig erhöht, bis sie gestoppt wird. */
	protected void runLoop() {
		// Each pass adds one step and then waits UPDATE_TIME_MS, so a stop takes effect up to one
		// interval later.
		while (mMayRun) {
			increment();
			JcThread.sleep(UPDATE_TIME_MS);
		}
		// A function removes itself from the queue once its loop ends.
		_functions.removeItem(this);
	}

	/** Speichert die Konfig dieser Funktion in pSettings */
	public static void save(JcSettings pSettings, String pTag, FunctionT pFunction) {
		if (pFunction == null) return;
		pSettings.saveFloat(pTag + "-start", pFunction.mStartVal);
		pSettings.saveFloat(pTag + "-target", pFunction.mTargetVal);
		pSettings.saveFloat(pTag + "-duration", pFunction.mDurationSec);
	}

}
