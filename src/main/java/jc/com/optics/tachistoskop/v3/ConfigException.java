/*
 * Checked exception that carries a configuration error text, which getLocalizedMessage returns as
 * the message shown to the user.
 */
package jc.com.optics.tachistoskop.v3;

public class ConfigException extends Exception {

	private static final long serialVersionUID = 7608058860849848565L;

	private final String mReason;

	public ConfigException(String pReason) {
		mReason = pReason;
	}

	@Override
	public String getLocalizedMessage() {
		return mReason;
	}

}
