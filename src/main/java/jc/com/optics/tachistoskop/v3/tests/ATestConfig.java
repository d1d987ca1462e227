/*
 * Base type for a test's settings, filled in by ATestConfigPanel.transferConfig.
 */
package jc.com.optics.tachistoskop.v3.tests;

public abstract class ATestConfig {
}
