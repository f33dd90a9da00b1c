/*
 * Builds a JSON Patch from the difference between two account snapshots and sends it to the
 * repository. Both snapshots go through toRequest, are serialized by Jackson and diffed with
 * zjsonpatch's JsonDiff. Each diff entry is then mapped by its op field to a PatchInfo, and
 * entries whose op does not map are dropped. A serialization or diff error, or an empty patch
 * list, returns Left(InvalidPatchValue) without calling the repository; otherwise the repository's
 * result is returned unchanged.
 */
package com.lorneza.sdk.auth.domain.usecase.account

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.flipkart.zjsonpatch.JsonDiff
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.repository.AccountRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.request.PatchInfo
import com.lorneza.sdk.core.data.network.request.PatchOp
import com.lorneza.sdk.core.data.network.request.toPatchOp
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.RequestFailure
import com.lorneza.sdk.core.domain.Success
import timber.log.Timber
import javax.inject.Inject

/**
 * Use case to update account details.
 *
 * @property repository [AccountRepository].
 */
class UpdateAccountUseCase @Inject constructor(
    private val repository: AccountRepository
) {

    /**
     * Converts a patch value for PatchInfo. JSON null becomes Kotlin null, an object becomes a
     * Map, and any other node becomes its asText string, so a number 5 is sent as "5".
     */
    private fun getJsonValue(jsonNode: JsonNode): Any? = if (jsonNode.isNull) {
        null
    } else {
        val mapper = ObjectMapper()
        if (jsonNode.isObject) {
            mapper.convertValue(jsonNode, object : TypeReference<Map<String, Any>>() {})
        } else {
            jsonNode.asText()
        }
    }

    /**
     * Create new account patch payload calculating the difference between two [AccountData] instances.
     */
    suspend fun execute(sourceAccount: AccountData, targetAccount: AccountData): Either<Failure, Success> = with(
        Pair(sourceAccount.toRequest(), targetAccount.toRequest())
    ) {
        val (firstPayload, secondPayload) = this
        val objectMapper = ObjectMapper()

        // Serializing and diffing run inside runCatching, so a Jackson or diff exception becomes
        // the Left below instead of escaping execute.
        val result = runCatching {
            val firstJson = objectMapper.readTree(objectMapper.writeValueAsString(firstPayload))
            val secondJson = objectMapper.readTree(objectMapper.writeValueAsString(secondPayload))

            JsonDiff.asJson(firstJson, secondJson)
        }

        if (result.isFailure) return Either.Left(RequestFailure.InvalidPatchValue)

        val patch = result.getOrThrow()
        Timber.d("Patch: $patch")

        val patchCollection = mutableListOf<PatchInfo>()

        // For example, if the payloads differ only in a text field name, the diff has one replace
        // entry with path /name, which becomes PatchInfo.Replace("/name", newText).
        patch.forEach {
            // A missing op field, or an op that toPatchOp maps to null, gives null; that entry is
            // skipped by the let below.
            val patchItem = when (it.get("op")?.asText()?.toPatchOp()) {
                PatchOp.ADD -> {
                    val path = it["path"].asText()
                    val value = getJsonValue(it["value"])

                    PatchInfo.Add(path, value)
                }

                PatchOp.REMOVE -> {
                    val path = it["path"].asText()

                    PatchInfo.Remove(path)
                }

                PatchOp.REPLACE -> {
                    val path = it["path"].asText()
                    val value = getJsonValue(it["value"])

                    PatchInfo.Replace(path, value)
                }

                // Copy and move entries carry a source path in from instead of a value.
                PatchOp.COPY -> {
                    val path = it["path"].asText()
                    val from = it["from"].asText()

                    PatchInfo.Copy(path, from)
                }

                PatchOp.MOVE -> {
                    val path = it["path"].asText()
                    val from = it["from"].asText()

                    PatchInfo.Move(path, from)
                }

                null -> null
            }

            patchItem?.let { _patchItem ->
                patchCollection.add(_patchItem)
            }
        }

        Timber.d("Patch to apply: $patchCollection}")

        // Identical snapshots give an empty diff, so this reports InvalidPatchValue rather than
        // sending an empty update.
        if (patchCollection.isEmpty()) {
            return Either.Left(RequestFailure.InvalidPatchValue)
        }

        // The repository's Either is returned as the result of execute.
        repository.updateAccountDetails(patchCollection)
    }
}
