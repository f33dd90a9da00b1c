package co.evrato.sdk.launcherkit.data

import co.evrato.sdk.core.Core
import java.net.URL

/**
 * The embed URL of a project's experiences: the project URL when the project was configured
 * with one, else the project's page on its host.
 */
object FetchServiceImpl {
    fun getEmbedUrl(core: Core, completion: (Result<URL>) -> Unit) {
        val options = core.options
        completion(runCatching { options.projectURL ?: URL("https://${options.host}/${options.projectUUID}") })
    }
}
