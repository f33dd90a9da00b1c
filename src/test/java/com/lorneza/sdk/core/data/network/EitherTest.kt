package com.lorneza.sdk.core.data.network

import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.ResponseFailure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class EitherTest {
    private val right: Either<Failure, Int> = Either.Right(2)
    private val left: Either<Failure, Int> = Either.Left(ResponseFailure.Empty)

    @Test
    fun foldAndAsyncFoldCallOnlyTheBranchOfTheirSide() = runBlocking {
        assertEquals("value 2", right.fold({ "failure $it" }, { "value $it" }))
        assertEquals("failure", left.fold({ "failure" }, { "value $it" }))
        assertEquals(3, right.asyncFold({ -1 }, { it + 1 }))
        assertEquals(-1, left.asyncFold({ -1 }, { it + 1 }))
    }

    @Test
    fun mapTransformsRightAndKeepsLeft() {
        assertEquals(Either.Right("2!"), right.map { "$it!" })
        assertSame(left, left.map { "$it!" })
    }
}
