/*
 * Float value that starts at a start value and grows by a fixed step on each increment.
 * getLinearValue computes the same sequence directly, without changing state.
 */
package jc.com.optics.tachistoskop.v3;

import jc.lib.session.JcSettings;

public final class Counter {

	private final float mStartVal;
	private final float mStep;

	private float mCurrentValue;

	public Counter(float pStartVal, float pStep) {
		mStartVal = pStartVal;
		mStep = pStep;

		mCurrentValue = mStartVal;
	}

	public float getValue() {
		return mCurrentValue;
	}

	public void increment() {
		mCurrentValue += mStep;
	}

	public static void save(JcSettings pSettings, String pTag, Counter pCounter) {
		if (pCounter == null) return;
		pSettings.saveFloat(pTag + "-start", pCounter.mStartVal);
		// The step is stored under the "-target" key, the same key names that CounterPanel reads
		// and writes.
		pSettings.saveFloat(pTag + "-target", pCounter.mStep);
	}

	/**
	 * Computes start plus pLen steps, e.g. start 2, step 0.5, pLen 4 gives 4.0.
	 */
	public float getLinearValue(int pLen) {
		return (mStartVal + pLen * this.mStep);
	}

	
}
