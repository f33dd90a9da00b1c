package com.lorneza.sdk.core.shared.extension

import kotlinx.coroutines.Job

/**
 * True once every job of the list has completed (normally, failed or cancelled); an empty list is
 * completed.
 */
fun List<Job>.isCompleted(): Boolean = all { it.isCompleted }
