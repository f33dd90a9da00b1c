/*
 * Declares R_2, an empty final class with no declared members.
 */
package com.microsoft.appcenter.analytics;

public final class R_2 {
}
