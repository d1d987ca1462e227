/*
 * Exception holding a reason text, which getLocalizedMessage returns, while getMessage stays null.
 */
package jc.com.optics.tachistoskop.v2;

public class ConfigException extends Exception {

	private static final long		serialVersionUID	= 7608058860849848565L;
	private final String	mReason;

	public ConfigException(String pReason) {
		mReason = pReason;
	}

	@Override
	public String getLocalizedMessage() {
		return mReason;
	}

}
