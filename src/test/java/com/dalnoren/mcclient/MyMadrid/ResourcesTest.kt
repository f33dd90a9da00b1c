package com.dalnoren.mcclient.MyMadrid

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource step: aapt's R and resources apk reach the app, and the numeric ids the code uses keep naming their resources. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun numericIdsInTheCodeNameResourcesOfTheirType() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("dimen", res.getResourceTypeName(2131165305))
        assertEquals("string", res.getResourceTypeName(2131951718))
        assertEquals(R.string.filter_all, 2131951718)
        assertEquals("All", res.getString(2131951718))
    }
}
