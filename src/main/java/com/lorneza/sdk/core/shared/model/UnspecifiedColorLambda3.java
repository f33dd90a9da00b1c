/*
 * Shared Compose function of a Composer and an Integer that returns Color.Unspecified: invoke
 * unboxes the integer, invokeColor reads the packed colour value as a long, and ColorBoxing wraps
 * it as a Color.
 */
package com.lorneza.sdk.core.shared.model;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

public final class UnspecifiedColorLambda3 implements Function2<Composer, Integer, Color> {

	public static final UnspecifiedColorLambda3 INSTANCE = new UnspecifiedColorLambda3();

	UnspecifiedColorLambda3() {
	}

	@Override // kotlin.jvm.functions.Function2
	public Color invoke(Composer composer, Integer num) {
		// The Integer is unboxed with intValue, so a null argument throws a NullPointerException.
		return ColorBoxing.boxColor(invokeColor(composer, num.intValue()));
	}

	// Always yields Color.Unspecified inside its own replaceable group.
	public final long invokeColor(Composer composer, int i) {
		// The start and end calls must stay paired around the read, since an unmatched group
		// leaves the composer's slot table unbalanced.
		composer.startReplaceableGroup(615399252);
		long unspecified_0d7_KjU = ColorBoxing.getUnspecifiedColor();
		composer.endReplaceableGroup();
		return unspecified_0d7_KjU;
	}
}
