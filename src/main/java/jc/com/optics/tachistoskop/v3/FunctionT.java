package jc.com.optics.tachistoskop.v3;

import jc.lib.container.queue.JcQueue;
import jc.lib.session.JcSettings;
import jc.lib.thread.JcThread;

/**
 * Value that moves by a fixed step per increment, either on its own thread or when the caller
 * calls increment, until it reaches the target value.
 */
public final class FunctionT {

	/**
	 * Pause between two increments of the thread loop.
	 */
	public static final int UPDATE_TIME_MS = 300;

	private final static JcQueue<FunctionT> _functions = new JcQueue<>();

	/**
	 * Only clears each flag; a loop ends after its current sleep, up to UPDATE_TIME_MS later.
	 */
	public static void stopAllRunningFunctions() {
		for (final FunctionT f : _functions) {
			f.stop();
		}
	}

	private final float mStartVal;
	private final float mTargetVal;
	private final float mDurationSec;
	private final float mStep;

	private float mCurrentValue;

	// Schleife startet:
	// - wenn pCreateThread = true -> im Funktionskonstruktor
	// - sonst muss der Aufrufer increment() selbst auslösen
	private volatile boolean mMayRun = true;

	public FunctionT(float pStartVal, float pTargetVal, float pDurationSec, boolean pCreateThread) {
		mStartVal = pStartVal;
		mTargetVal = pTargetVal;
		mDurationSec = pDurationSec;

		mCurrentValue = mStartVal;
		// Schrittweite je Schleifendurchlauf von UPDATE_TIME_MS
		mStep = (mTargetVal - mStartVal) / mDurationSec * UPDATE_TIME_MS / 1000;

		if (pCreateThread) {
			final Runnable loopRunner = new Runnable() {

				@Override
				public void run() {
					runLoop();
				}
			};
			JcThread.start("Function", loopRunner);
			// Only a function with a thread is registered; the end of runLoop removes it again.
			_functions.addItem(this);
		}
	}

	public void stop() {
		mMayRun = false;
	}

	public float getValue() {
		return mCurrentValue;
	}

	public void increment() {
		mCurrentValue += mStep;
		if (mStep > 0 ? mCurrentValue > mTargetVal : mCurrentValue < mTargetVal) mCurrentValue = mTargetVal;
	}

	protected void runLoop() {
		while (mMayRun) {
			increment();
			JcThread.sleep(UPDATE_TIME_MS);
		}
		_functions.removeItem(this);
	}

	/**
	 * Keys match those FunctionPanel loads; a null function writes nothing.
	 */
	public static void save(JcSettings pSettings, String pTag, FunctionT pFunction) {
		if (pFunction == null) return;
		pSettings.saveFloat(pTag + "-start", pFunction.mStartVal);
		pSettings.saveFloat(pTag + "-target", pFunction.mTargetVal);
		pSettings.saveFloat(pTag + "-duration", pFunction.mDurationSec);
	}

}
